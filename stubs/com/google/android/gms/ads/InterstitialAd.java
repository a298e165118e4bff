// Stand-in for Google Mobile Ads' InterstitialAd (not served here): keeps its unit id and request,
// counts as loaded as soon as a request is given, and showing it uses the load up. Nothing is
// drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private String adUnitId;
	private AdRequest adRequest;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		this.adRequest = adRequest;
		this.loaded = true;
	}

	/** Whether an ad is loaded and not shown yet. */
	public boolean isLoaded()
	{
		return loaded;
	}

	/** Shows the loaded ad once. */
	public void show()
	{
		loaded = false;
	}
}
