/*
 * Screen that lists entries from a JSON array asset whose path comes in extra "1", with the title
 * in extra "0". Entries of type "none" are hidden. When a keyword is given, entries whose
 * lower-cased title and description both lack it are also left out. Tapping an "html" entry opens
 * DisplayStory at the index taken from the entry's numeric file name, and tapping a "list" entry
 * opens another ListStory on that entry's asset, so lists can nest. A search button reruns the
 * filter and reports the match count.
 */
package org.zalbetro.thuocloban;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdsHelper;

public class ListStory extends AppCompatActivity implements OnItemClickListener, OnClickListener
{
	private AQuery query;
	private AdView bannerAd;
	
	private StoryListAdapter adapter; 
	
	private String dataPath;
	
	/**
	 * Returns the part after the last slash, so "res/12.htm" gives "12.htm". A path with no slash,
	 * or whose only slash is at position 0, is returned unchanged, and a null path makes
	 * lastIndexOf throw, which returns "".
	 */
	private String extractFileName(String path)
	{
		String fileName = path;
		
		try
		{
			int lastPos = path.lastIndexOf('/');
			if (lastPos > 0)
				fileName = path.substring(lastPos + 1);
		}
		catch (Exception e)
		{
			fileName = "";
		}
		
		return fileName;
	}

	private void initViews()
	{
		query = new AQuery(this);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		String title = getIntent().getStringExtra("0");
		this.dataPath = getIntent().getStringExtra("1");

		setTitle(title);
		
		adapter = new StoryListAdapter(this, R.layout.liststoryitem);

		// listView
		query.id(R.id.lstStory).itemClicked(this);

		// command
		query.id(R.id.cmdListSearch).clicked(this);
		query.id(R.id.cmdListClearSearch).clicked(this);
	}
	
	private void loadStories(String keyword)
	{
		try
		{
			String xzData = AppHelper.readAsset(this, dataPath);

			// Clearing comes after the asset read, so a failed read keeps the old list. A JSON
			// error after this point leaves the list partly filled or empty.
			this.adapter.clear();
			
			// Populating
			JSONArray data = new JSONArray(xzData);
			// Every entry needs imageurl, title, description, url and type. A missing key throws,
			// which stops the whole load in the catch below.
			for (int i=0; i<data.length(); i++)
			{
				JSONObject story = data.getJSONObject(i);
				
				String imageUrl = story.getString("imageurl");
				String title = story.getString("title");
				String desc = story.getString("description");
				String url = story.getString("url");
				String type = story.getString("type");

				// Hide
				if (type.equals("none"))
					continue;
				
				// keyword
				if (!title.toLowerCase().contains(keyword) && !desc.toLowerCase().contains(keyword))
					continue;
				
				// Reached only for visible, matching entries. The keyword must already be lower
				// case, as onClick supplies it. The empty keyword from onCreate matches every
				// string, so every non-hidden entry is kept.
				StoryItem item = new StoryItem(imageUrl, title, desc, url, "", type);
				this.adapter.add(item);
			}
			
			// Update
			AQuery lstStory = this.query.id(R.id.lstStory);
			// The adapter is bound on every load, and the first call from onCreate attaches it to
			// the list view.
			lstStory.adapter(this.adapter);
			this.adapter.notifyDataSetChanged();
			
			// The initial unfiltered load shows no message. A search fills the msgSearchComplete
			// format with the number of kept entries.
			if (!keyword.equals(""))
			{
				String format = getString(R.string.msgSearchComplete);
				String msg = String.format(format, this.adapter.getCount());
				
				AppHelper.showMessage(this, getString(R.string.app_name), msg);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.cmdListSearch:
				// The text is lower-cased to match the comparison in loadStories. An empty box
				// reloads the full list and shows no message.
				String keyword = this.query.id(R.id.txtListSearch).getText().toString().toLowerCase();
				loadStories(keyword);
				break;

			case R.id.cmdListClearSearch:
				// Only the text box is cleared; the list keeps its filtered contents until the
				// next search.
				this.query.id(R.id.txtListSearch).text("");
				break;
				
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.liststory);
		
		initViews();
		loadStories("");

		AdRequest adr = AdsHelper.buildAdRequest(this);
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
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> av, View itemView, int index, long itemId)
	{
		try
		{
			StoryItem item = (StoryItem) av.getItemAtPosition(index);
			String title = item.getTitle();
			String type = item.getType();
			String url = item.getUrl();
			
			// Only nested lists use the stripped url, as their asset path. The html branch parses
			// the original url instead.
			url = url.replace("file:///android_asset/", "");
			
			if (type.equals("html"))
			{
				// The file name must start with the story's one-based number, so ".../res/7.htm"
				// gives 7 and opens index 6 of the same data file. A name without a dot makes
				// substring throw, and a non-number makes parseInt throw; either way the error is
				// logged and nothing opens.
				String src = extractFileName(item.getUrl());
				int endPos = src.indexOf('.');
				int no = Integer.parseInt(src.substring(0, endPos));

				AppHelper.startScreen(this, DisplayStory.class, "file:///android_asset/res/", this.dataPath, no - 1);
			}
			else if (type.equals("list"))
				AppHelper.startScreen(this, ListStory.class, title, url);
		}
		catch (Exception e)
		{
			Log.d("StoryList", e.toString());
		}
}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
			finish();
		
		return super.onOptionsItemSelected(item);
	}
}
