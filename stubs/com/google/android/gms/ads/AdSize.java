// Stand-in for Google Mobile Ads' AdSize (not served here): keeps the banner width it is given, in
// density-independent units.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
	private final int width;

	private AdSize(int width)
	{
		this.width = width;
	}

	/** The adaptive banner size for the given width. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
	{
		// Context is ignored and only the width is kept, unlike the SDK, which also works out a
		// banner height.
		return new AdSize(width);
	}
}
