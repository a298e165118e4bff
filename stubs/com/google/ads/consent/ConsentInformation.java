// Stand-in for the Google consent SDK's ConsentInformation (not served here). There is no consent
// server: an update request answers UNKNOWN on the main looper, and the location counts as in the
// EEA or unknown unless a test's own call says otherwise.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation
{
	private static ConsentInformation instance;

	private String[] publisherIds;
	private boolean requestLocationInEeaOrUnknown = true;

	public static synchronized ConsentInformation getInstance(Context context)
	{
		// The context is ignored, unlike the consent SDK, which keeps it.
		if (instance == null)
			instance = new ConsentInformation();

		return instance;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener)
	{
		this.publisherIds = publisherIds;

		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
			}
		});
	}

	public boolean isRequestLocationInEeaOrUnknown()
	{
		return requestLocationInEeaOrUnknown;
	}

	/** For tests only: where the request comes from. */
	public void setRequestLocationInEeaOrUnknown(boolean requestLocationInEeaOrUnknown)
	{
		this.requestLocationInEeaOrUnknown = requestLocationInEeaOrUnknown;
	}
}
