// Stand-in for Google Mobile Ads' AdRequest (not served here): keeps the network extras that its
// builder is given, one bundle per adapter class.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest
{
	private final Map<Class<?>, Bundle> networkExtras;

	private AdRequest(Map<Class<?>, Bundle> networkExtras)
	{
		this.networkExtras = networkExtras;
	}

	public Bundle getNetworkExtrasBundle(Class<?> adapterClass)
	{
		return networkExtras.get(adapterClass);
	}

	public static class Builder
	{
		private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

		/** Adds the extras for one network adapter. */
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras)
		{
			networkExtras.put(adapterClass, extras);
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest(networkExtras);
		}
	}
}
