/*
 * Opens the first entry of the reference list as a user would, then checks the story screen. It
 * covers the title and the story's HTML, the base URL that relative paths resolve against,
 * previous and next wrapping at the ends of the list, and back showing the interstitial once
 * before the screen closes.
 */
package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DisplayStoryTest
{
	private DisplayStory story;

	@Before
	public void openFirstStory()
	{
		// Position 0 is clicked, the first shown entry, whose story is titled "Thước Lỗ Ban là
		// gì?".
		ListStory list = Screens.click(Screens.launch(), R.id.cmdTaiLieuThamKhao, ListStory.class);
		((ListView) list.findViewById(R.id.lstStory)).performItemClick(null, 0, 0);
		story = Screens.next(list, DisplayStory.class);
	}

	private ShadowWebView.LoadDataWithBaseURL shown()
	{
		return shadowOf((WebView) story.findViewById(R.id.wvStoryData)).getLastLoadDataWithBaseURL();
	}

	@Test
	public void storyShowsItsFileAndTitle()
	{
		assertEquals("Thước Lỗ Ban là gì?", story.getTitle().toString());
		assertEquals("file:///android_asset/res/", shown().baseUrl);
		assertTrue(shown().data.contains("<h3>Thước Lỗ Ban là gì?</h3>"));
	}

	@Test
	public void previousAndNextWrapAround()
	{
		// Previous from the first entry wraps to the last, "Ghi chú"; next from there wraps back
		// to the first.
		story.findViewById(R.id.cmdStoryPrevious).performClick();
		assertEquals("Ghi chú", story.getTitle().toString());

		story.findViewById(R.id.cmdStoryNext).performClick();
		assertEquals("Thước Lỗ Ban là gì?", story.getTitle().toString());
	}

	@Test
	public void backShowsTheLoadedInterstitialOnceAndCloses()
	{
		// The ad is read from the private field; the InterstitialAd these tests build on counts as
		// loaded as soon as loadAd is given a request.
		InterstitialAd interstitialAd = ReflectionHelpers.getField(story, "interstitialAd");
		assertTrue(interstitialAd.isLoaded());

		story.onBackPressed();

		// The loaded flag drops only when the ad is shown, which is how the test sees that back
		// showed it.
		assertFalse(interstitialAd.isLoaded());
		assertTrue(story.isFinishing());
	}
}
