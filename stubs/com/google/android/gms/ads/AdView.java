// Stand-in for Google Mobile Ads' AdView (not served here): a plain, empty View that keeps its
// unit id, size and request. No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	private String adUnitId;
	private AdSize adSize;
	private AdRequest adRequest;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void loadAd(AdRequest adRequest)
	{
		this.adRequest = adRequest;
	}

	/** Nothing is drawn, so the banner takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(0, 0);
	}

	/** Destroys the banner: the request is dropped. */
	public void destroy()
	{
		this.adRequest = null;
	}
}
