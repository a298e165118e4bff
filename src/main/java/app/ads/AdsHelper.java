/*
 * Static helpers that build ad requests and create banner and interstitial ads for the app's
 * screens. Callers set publisherId and maxAdContentRating, then call initialize, before building
 * any request. buildAdRequest always adds the content rating, and adds a non-personalized flag
 * while the request location is in the EEA or unknown, or while no consent status has arrived yet.
 * When no status has arrived, it also starts an asynchronous consent update, and the callback
 * stores the status for later requests.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsHelper
{
	public static String tag = "T";

	public static String publisherId;
	public static String maxAdContentRating;
	
	/**
	 * Written only from the consent callback. Null means the status is not yet known or the last
	 * update failed, so the next request is non-personalized and retries the update.
	 */
	public static ConsentStatus consentStatus;
	
	private static boolean isEeaOrUnknown(Context context)
	{
		boolean shouldRequestNonPersonalizedAds = true;
		
		if (consentStatus != null)
		{
			ConsentInformation consentInformation = ConsentInformation.getInstance(context);
			// Once any status has arrived, the choice depends only on location, not on the status
			// value itself.
			shouldRequestNonPersonalizedAds = consentInformation.isRequestLocationInEeaOrUnknown();
		}
		else
			// Consent status not known yet: request an update and use non-personalized ads meanwhile.
			requestConsentInfo(context);

		return shouldRequestNonPersonalizedAds;
	}

	public static AdView createBannerAd(Activity activity, int adholderId, int bannerAdUnitId, AdRequest adRequest)
	{
		FrameLayout frmAdholder = activity.findViewById(adholderId);
		AdView adView = new AdView(activity);
		adView.setAdUnitId(activity.getString(bannerAdUnitId));
		// adholderId must name a FrameLayout in the activity's current content view, because the
		// AdView is added to it.
		frmAdholder.addView(adView);

		// Start loading the ad.
		loadBannerAd(activity, adView, adRequest);

		return adView;
	}
	
	public static InterstitialAd createInterstitialAd(Context context, int adUnitId, AdRequest adRequest)
	{
	    InterstitialAd interstitialAd = new InterstitialAd(context);
	    interstitialAd.setAdUnitId(context.getString(adUnitId));
	    // Loading starts at once and the ad is not shown here, so callers check isLoaded before
	    // showing it.
	    interstitialAd.loadAd(adRequest);
	    
	    return interstitialAd;
	}

	public static AdRequest buildAdRequest(Context context)
	{
		Bundle extras = new Bundle();
		extras.putString("max_ad_content_rating", maxAdContentRating);
		
		if (isEeaOrUnknown(context))
			extras.putString("npa", "1");

		return new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.build();
	}
	
	private static AdSize buildAdSize(Activity activity)
	{
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Converts pixels to dp and truncates the result, so 1080 px at density 2.625 gives 411
		// dp.
		int adWidth = (int) (widthPixels / density);
		
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
	}

	public static void initialize(Context context)
	{
        MobileAds.initialize(context, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });
	}
	
	private static void loadBannerAd(Activity activity, final AdView adView, AdRequest adRequest)
	{
		// The size must be set before loadAd. It is computed from the current window width each
		// time a banner is created.
		adView.setAdSize(buildAdSize(activity));
		adView.loadAd(adRequest);
	}

	public static void requestConsentInfo(Context context)
	{
		ConsentInformation consentInformation = ConsentInformation.getInstance(context);
		String[] publisherIds = { publisherId };
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener()
		{
		    @Override
		    public void onConsentInfoUpdated(ConsentStatus cStatus)
		    {
		        consentStatus = cStatus;
		    }
		    
		    @Override
		    public void onFailedToUpdateConsentInfo(String errorDescription)
		    {
		    	// Resetting to null makes the next buildAdRequest treat consent as unknown and ask
		    	// for it again.
		    	consentStatus = null;
		    }
		});
	}
}
