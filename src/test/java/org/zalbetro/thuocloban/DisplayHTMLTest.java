/*
 * Checks DisplayHTML's two ways of showing a page. Opened from the main menu's help command, it
 * loads the bundled about page by URL. Started with HTML under "data" and a base URL under "1", it
 * shows that HTML against that base, and again when refresh is pressed.
 */
package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DisplayHTMLTest
{
	@Test
	public void helpLoadsTheAboutPage()
	{
		DisplayHTML help = Screens.click(Screens.launch(), R.id.cmdHelp, DisplayHTML.class);

		assertEquals("file:///android_asset/help/about.htm",
				shadowOf((WebView) help.findViewById(R.id.webData)).getLastLoadedUrl());
	}

	@Test
	public void dataIsShownAgainstTheBaseUrlAndRefreshReloadsIt()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayHTML.class)
				.putExtra("data", "<p>Xin chào</p>").putExtra("1", "file:///android_asset/help/");
		DisplayHTML screen = Robolectric.buildActivity(DisplayHTML.class, intent).setup().get();
		WebView webView = screen.findViewById(R.id.webData);

		// A blank page is loaded first so the last recorded load can only come from the refresh
		// click.
		webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
		screen.findViewById(R.id.cmdHTMLRefresh).performClick();

		ShadowWebView.LoadDataWithBaseURL shown = shadowOf(webView).getLastLoadDataWithBaseURL();
		assertEquals("<p>Xin chào</p>", shown.data);
		// Relative links in the data resolve against the help folder.
		assertEquals("file:///android_asset/help/", shown.baseUrl);
	}
}
