/*
 * Checks the AdMob extras on the ad request as consent becomes known. While the status is null or
 * UNKNOWN in the EEA-or-unknown region, requests are rated G and carry "npa" = "1". Building one
 * also asks for the status, whose UNKNOWN answer only arrives once the main looper runs. Outside
 * that region "npa" is no longer set.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.zalbetro.thuocloban.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest
{
	/**
	 * AdsHelper.consentStatus and the consent singleton are static and outlive a test, so both go
	 * back to their starting state: status null and location in the EEA or unknown.
	 */
	@After
	public void inEeaOrUnknownAgain()
	{
		AdsHelper.consentStatus = null;
		ConsentInformation.getInstance(null).setRequestLocationInEeaOrUnknown(true);
	}

	private static Bundle extras(Context context)
	{
		return AdsHelper.buildAdRequest(context).getNetworkExtrasBundle(AdMobAdapter.class);
	}

	@Test
	public void requestsAreNonPersonalizedUntilConsentIsKnownOutsideTheEea()
	{
		MainMenu start = Robolectric.buildActivity(MainMenu.class).setup().get();
		// Cleared after the launch so the first request below is built with no known status.
		AdsHelper.consentStatus = null;

		Bundle unknown = extras(start);
		assertEquals("G", unknown.getString("max_ad_content_rating"));
		assertEquals("1", unknown.getString("npa"));

		// that request asked for the consent status; the stand-in answers UNKNOWN
		ShadowLooper.idleMainLooper();
		assertEquals(ConsentStatus.UNKNOWN, AdsHelper.consentStatus);
		assertEquals("1", extras(start).getString("npa"));

		// getInstance hands back the one shared instance whatever context it gets, so this changes
		// what AdsHelper reads too.
		ConsentInformation.getInstance(start).setRequestLocationInEeaOrUnknown(false);
		assertNull(extras(start).getString("npa"));
	}
}
