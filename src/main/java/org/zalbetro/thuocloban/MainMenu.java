/*
 * Entry screen that configures the shared ad settings, shows the app version, and routes four
 * buttons to the ruler, a reference list, the help page, or an exit confirmation. Back and the
 * home button also ask before finishing. When this activity is destroyed as the task root, the
 * AQuery cache cleanup runs in the background.
 */
package org.zalbetro.thuocloban;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import com.androidquery.util.AQUtility;

import app.ads.AdsHelper;

public class MainMenu extends AppCompatActivity implements OnClickListener
{
	private AQuery query;
	
	private void confirmExit()
	{
		// The No button has a null listener, so it only dismisses the dialog; only Yes finishes
		// the activity.
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle(getString(R.string.lblCloseApp))
		.setMessage(getString(R.string.lblConfirmClose))
		.setPositiveButton(getString(R.string.lblYes), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				finish();
			}
		})
		.setNegativeButton(getString(R.string.lblNo), null).show();
	}

	private void initViews()
	{
		query = new AQuery(this);

		query.id(R.id.cmdThuocLoBan).clicked(this);
		query.id(R.id.cmdTaiLieuThamKhao).clicked(this);
		query.id(R.id.cmdHelp).clicked(this);
		query.id(R.id.cmdExit).clicked(this);

		// version
		try
		{
			// If the package lookup fails, the exception is ignored and the version label keeps
			// its layout text.
			PackageInfo pif = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pif.versionName;

			query.id(R.id.txtAppVersion).text(version);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onBackPressed()
	{
		confirmExit();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.cmdExit:
				confirmExit();
				break;

			case R.id.cmdHelp:
				// Passes the bundled about page as an asset URL.
				AppHelper.startScreen(this, DisplayHTML.class, "file:///android_asset/help/about.htm");
				break;

			case R.id.cmdTaiLieuThamKhao:
				// ListStory reads this asset path and parses it as a JSON array of entries.
				AppHelper.startScreen(this, ListStory.class, getString(R.string.cmdTaiLieuThamKhao), "thamkhao/menu.xz");
				break;

			case R.id.cmdThuocLoBan:
				AppHelper.startScreen(this, Ruler.class, getString(R.string.cmdThuocLoBan));
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// These static fields must be set before any screen calls buildAdRequest or
		// requestConsentInfo, which read them. Setting them here, ahead of initialize, covers the
		// screens opened from this menu.
		AdsHelper.publisherId = getString(R.string.admobPublisherId);
		AdsHelper.maxAdContentRating = getString(R.string.admobMaxAdContentRating);
		AdsHelper.initialize(this);

		setContentView(R.layout.mainmenu);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		initViews();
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

		// isTaskRoot is true only for the bottom activity of its task, so the cache cleanup runs
		// when the root screen closes and not when a child screen does.
		if (isTaskRoot())
			AQUtility.cleanCacheAsync(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
			confirmExit();

		return super.onOptionsItemSelected(item);
	}
}
