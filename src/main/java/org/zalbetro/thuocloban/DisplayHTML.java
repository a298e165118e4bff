/*
 * Screen that shows HTML in a web view. Content can come from a URL in extra "0", inline HTML in
 * extra "data" rendered against the base URL in extra "1", or both, loaded in that order. An
 * optional refresh button reloads the inline HTML. The screen also offers a share menu and a
 * banner ad. Back and the action-bar home button both finish the screen, and onDestroy destroys
 * the banner.
 */
package org.zalbetro.thuocloban;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import app.ads.AdsHelper;

public class DisplayHTML extends AppCompatActivity implements OnClickListener
{
	private AQuery query;
	private AdView bannerAd;
	
	private String baseUrl;
	
	private void closeScreen()
	{
		finish();	
	}

	/**
	 * Reads the "data" extra again on each call, so refresh reloads the same inline HTML. When no
	 * such extra was passed, it does nothing and leaves any URL content in place.
	 */
	private void loadContent()
	{
		String data = getIntent().getStringExtra("data");
		
		if (data != null)
			AppHelper.loadWebData(this, R.id.webData, data, baseUrl);
	}
	
	@Override
	public void onBackPressed()
	{
		closeScreen();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.cmdHTMLRefresh:
				loadContent();
				break;
				
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webcontent);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
				
		query = new AQuery(this);
		
		AppHelper.setupWebView(this, R.id.webData, true);
		
		// Url
		String url = getIntent().getStringExtra("0");
		if (url != null)
			AppHelper.loadWebUrl(this, R.id.webData, url);
		
		// Base url
		this.baseUrl = getIntent().getStringExtra("1");

		// baseUrl must be assigned before this call, because loadContent passes it to loadWebData.
		loadContent();

		// The extra defaults to View.VISIBLE, so the refresh button shows unless the
		// caller passes View.INVISIBLE. When it shows, its image comes from the "bmpRefresh"
		// Bitmap extra.
		int refreshCmd = getIntent().getIntExtra("cmdHTMLRefresh", View.VISIBLE);
		
		if (refreshCmd == View.INVISIBLE)
			findViewById(R.id.cmdHTMLRefresh).setVisibility(View.INVISIBLE);
		else
		{
			Bitmap bmpRefresh = (Bitmap) getIntent().getExtras().get("bmpRefresh");
			
			query.id(R.id.cmdHTMLRefresh).image(bmpRefresh);
			// The click handler is registered only in this branch, so a hidden refresh button
			// never reaches onClick.
			query.id(R.id.cmdHTMLRefresh).clicked(this);
		}

		AdRequest adr = AdsHelper.buildAdRequest(this);
		// The layout must contain ad_view_container, because createBannerAd adds the AdView to it.
		bannerAd = AdsHelper.createBannerAd(this, R.id.ad_view_container, R.string.admobBannerUnitId, adr);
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
		// Releases the banner's AdView when the screen goes away. The null check covers a banner
		// that was never created.
		if (bannerAd!=null)
			bannerAd.destroy();
		
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home closes the screen the same way as back, and the call still falls through to the
		// superclass.
		if (item.getItemId() == android.R.id.home)
			closeScreen();

		return super.onOptionsItemSelected(item);
	}
}
