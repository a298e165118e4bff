/*
 * Screen that shows one story from a JSON array asset. Intent extras give the asset path ("1"),
 * the web view's base URL ("0") and the starting index ("2"). Previous and next step the index
 * with wraparound and reload. Each load re-reads the whole array, takes the story's "title" and
 * asset "url", and renders that HTML file. The screen also holds a banner and an interstitial ad,
 * and leaving by back or home shows the interstitial if it has loaded.
 */
package org.zalbetro.thuocloban;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdsHelper;

public class DisplayStory extends AppCompatActivity implements OnClickListener
{
	private AQuery query;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	
	private int index;
	private int count;
	private String baseUrl;
	private String dataPath;
	private String title;

	/**
	 * Shows the interstitial only if it has finished loading, and finishes the screen either way.
	 */
	private void closeWithAd()
	{
		if (interstitialAd.isLoaded())
			interstitialAd.show();
		
		finish();
	}

	private void initFields()
	{
		query = new AQuery(this);
		
		query.id(R.id.cmdStoryPrevious).clicked(this);
		query.id(R.id.cmdStoryNext).clicked(this);

		AppHelper.setupWebView(this, R.id.wvStoryData, true);
		
		this.baseUrl = getIntent().getStringExtra("0");
		this.dataPath = getIntent().getStringExtra("1");
		this.index = getIntent().getIntExtra("2", 0);
	}
	
	/**
	 * Any error, such as an index out of range, a missing key or an unreadable asset, is
	 * swallowed, and the previous content and title stay on screen. count is set only here, so the
	 * wraparound in onClick needs at least one successful load.
	 */
	private void loadStory()
	{
		try
		{
			String xzData = AppHelper.readAsset(this, this.dataPath);
			JSONArray data = new JSONArray(xzData);

			JSONObject story = data.getJSONObject(index);
			this.count = data.length();

			String filePath = story.getString("url");
			filePath = filePath.replace("file:///android_asset/", "");

			this.title = story.getString("title");
			// fromHtml turns markup and entities in the title into plain text for the action bar.
			this.title = Html.fromHtml(this.title).toString();
			
			String content = AppHelper.readAsset(this, filePath);
			AppHelper.loadWebData(this, R.id.wvStoryData, content, this.baseUrl);
			setTitle(this.title);		
		}
		catch (Exception e) { }
	}

	@Override
	public void onBackPressed()
	{
		closeWithAd();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.cmdStoryPrevious:
				// Adding count before the modulo keeps the index non-negative. With count 5, index
				// 0 becomes -1 + 5 = 4, and index 3 becomes 2 + 5 = 7, which gives 7 % 5 = 2.
				index = --index + count;
				index = index % count;
				break;

			case R.id.cmdStoryNext:
				// With count 5, index 4 becomes 5 % 5 = 0, which wraps to the first story.
				index = ++index % count;
				break;
				
			default:
				break;
		}

		loadStory();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.storycontent);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		initFields();

		// Must come after initFields, which reads dataPath, baseUrl and index from the intent.
		loadStory();
		
		AdRequest adr = AdsHelper.buildAdRequest(this);
		bannerAd = AdsHelper.createBannerAd(this, R.id.ad_view_container, R.string.admobBannerUnitId, adr);
		// Both ads share one request, so they carry the same content-rating and personalization
		// extras.
		interstitialAd = AdsHelper.createInterstitialAd(this, R.string.admobInterstitialUnitId, adr);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.mnushare, menu);
		
		MenuItem menuItem = menu.findItem(R.id.menu_item_share);
		ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menuItem);
		Intent intent = AppHelper.createShareIntent(this); 
		shareActionProvider.setShareIntent(intent);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy()
	{
		if (bannerAd!=null)
			bannerAd.destroy();
		
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
			closeWithAd();
		
		return super.onOptionsItemSelected(item);
	}
}
