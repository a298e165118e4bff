/*
 * Screen that maps a length typed in centimetres onto a ruler chosen from a spinner. Each ruler is
 * described by a JSON asset giving its length, its area and sector counts, and their labels. The
 * ruler length is split into areas times sectors equal slots. The measure, taken modulo the
 * length, picks a slot, which is split into an area index and a sector index and shown as HTML.
 * Bad input or a config that cannot be read shows msgInvalidMeasure; an error while building the
 * text keeps whatever lines were already appended.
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
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.androidquery.AQuery;
import com.androidquery.util.AQUtility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdsHelper;

public class Ruler extends AppCompatActivity implements OnClickListener
{
	private AQuery query;
	private AdView bannerAd;

	private void measure()
	{
		try
		{
			int rulerPos = this.query.id(R.id.cboRulerType).getSelectedItemPosition();
			// Empty or non-numeric input throws here, and the result shows a message instead.
			double measure = Double.parseDouble(this.query.id(R.id.txtMeasure).getText().toString());

			// The spinner position indexes saRulerPath, and a position outside that array throws
			// and is reported as an invalid measure.
			String configPath = getResources().getStringArray(R.array.saRulerPath)[rulerPos];
			
			String xzData = AppHelper.readAsset(this, configPath);
			JSONObject jsonConfig = new JSONObject(xzData);
			double length = jsonConfig.getDouble("length"); 
			int areas = jsonConfig.getInt("areas");
			int sectors = jsonConfig.getInt("sectors");
			
			int slot = computeSlot(measure, length, (areas * sectors));
			
			// With 5 sectors per area, slot 13 gives area 13 / 5 = 2 and sector 13 % 5 = 3, both
			// zero-based.
			String resultHtml = buildResultHtml(measure, slot / sectors, slot % sectors, jsonConfig);
			this.query.id(R.id.txtResultMeasure).text(Html.fromHtml(resultHtml));
		}
		catch (Exception e)
		{
			this.query.id(R.id.txtResultMeasure).text(R.string.msgInvalidMeasure);
		}
	}
	
	/**
	 * Takes the measure modulo the ruler length so that longer distances repeat the cycle, then
	 * divides by the slot width. With length 40 and 40 slots, the width is 1, so 93.5 becomes 13.5
	 * and lands in slot 13. A negative measure gives a negative slot, and the later JSON lookup
	 * then fails.
	 */
	private static int computeSlot(double measure, double length, int slotCount)
	{
		double unit = length / slotCount;
		return (int) ((measure % length) / unit);
	}
	
	/**
	 * Reads data[areaPos].area and data[areaPos].sector[sectorPos] from the config. Any JSON error
	 * is swallowed, and the text built so far is returned, which may be empty.
	 */
	private static String buildResultHtml(double measure, int areaPos, int sectorPos, JSONObject jsonConfig)
	{
		StringBuffer result = new StringBuffer();
		
		try
		{
			String rulerName = jsonConfig.getString("name");
			JSONArray areaArray = jsonConfig.getJSONArray("data");
				
			JSONObject areaObject = areaArray.getJSONObject(areaPos);
				
			result.append("Kho\u1ea3ng c\u00e1ch c\u1ea7n \u0111o ");
			result.append(measure);
			result.append(" (cm)");
			result.append("<br>");

			result.append("Tra v\u00e0o ");
			result.append(rulerName);
			result.append("<br>");
			
			result.append("Thu\u1ed9c kho\u1ea3ng: <b>");
			result.append(areaObject.getString("area"));
			result.append("</b><br>");
			
			JSONArray sectorArray = areaObject.getJSONArray("sector");
			result.append("\u1ee8ng v\u00e0o cung: <b>");
			result.append(sectorArray.getString(sectorPos));
			result.append("</b>");
		}
		catch (Exception e) { }

		return result.toString();
	}

	private void initViews()
	{
		query = new AQuery(this);
			
		query.id(R.id.cmdMeasure).clicked(this);
		
		setupRulerTypes();
	}
	
	private void setupRulerTypes()
	{
        // The order of items in saRulerType must match the paths in saRulerPath, because measure
        // uses the selected position to index that array.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
            R.array.saRulerType, android.R.layout.simple_spinner_dropdown_item);

		query.id(R.id.cboRulerType).adapter(adapter);
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.cmdMeasure:
				measure();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ruler);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		initViews();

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
		
		// Same root-only cache cleanup as the main menu, so closing the ruler as a child screen
		// leaves the cache alone.
		if (isTaskRoot())
		      AQUtility.cleanCacheAsync(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
			finish();

		return super.onOptionsItemSelected(item);
	}
}
