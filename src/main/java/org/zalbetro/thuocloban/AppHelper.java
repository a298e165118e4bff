/*
 * Static helpers the screens share, with no state of their own: one inflates an XZ-compressed
 * asset into a string, one starts another screen with positional extras, three prepare or fill a
 * WebView found by id, one builds a plain-text share intent and one shows an OK dialog. The
 * WebView helpers look the view up on the given activity at each call. That activity's layout must
 * therefore already be set, or findViewById gives null and the call fails.
 */
package org.zalbetro.thuocloban;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.tukaani.xz.XZInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers shared by the screens: assets, screen starts, web views, sharing and messages.
 */
public class AppHelper
{
	/**
	 * Reads an XZ-compressed asset as UTF-8 text.
	 */
	public static String readAsset(Context context, String path) throws IOException
	{
		// The XZ stream decompresses as it is read, so the loop below sees plain bytes. A missing
		// asset makes open throw IOException before the try, so there is nothing to close then.
		InputStream input = new XZInputStream(context.getAssets().open(path));
		try
		{
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			// read gives -1 only at the end of the data and may fill less than the 8192-byte
			// buffer, so only count bytes of each chunk are copied.
			while ((count = input.read(buffer)) != -1)
				output.write(buffer, 0, count);

			// Decoding once over the whole output keeps a multi-byte UTF-8 character that
			// straddles two reads in one piece.
			return output.toString("UTF-8");
		}
		finally
		{
			// Closing the XZ stream also closes the asset stream it wraps, on success and on
			// failure alike.
			input.close();
		}
	}

	/**
	 * Starts the screen with each extra, a String or an int, under its position: "0", "1", "2".
	 */
	public static void startScreen(Activity activity, Class<?> screen, Object... extras)
	{
		Intent intent = new Intent(activity, screen);

		// Keys are argument positions, so startScreen(a, S, base, path, 3) puts "0" = base, "1" =
		// path and "2" = 3, and the started screen must read them by the same numbers.
		for (int i = 0; i < extras.length; i++)
		{
			// Only an Integer is kept as an int. Any other value is cast to String, so a null goes
			// through as a null String extra and another type throws ClassCastException.
			if (extras[i] instanceof Integer)
				intent.putExtra(String.valueOf(i), (Integer) extras[i]);
			else
				intent.putExtra(String.valueOf(i), (String) extras[i]);
		}

		activity.startActivity(intent);
	}

	public static void setupWebView(Activity activity, int webViewId, boolean enableJavaScript)
	{
		WebView webView = activity.findViewById(webViewId);
		webView.getSettings().setJavaScriptEnabled(enableJavaScript);
		// A plain WebViewClient makes clicked links load inside this WebView instead of leaving
		// the app for a browser.
		webView.setWebViewClient(new WebViewClient());
	}

	public static void loadWebUrl(Activity activity, int webViewId, String url)
	{
		((WebView) activity.findViewById(webViewId)).loadUrl(url);
	}

	public static void loadWebData(Activity activity, int webViewId, String data, String baseUrl)
	{
		((WebView) activity.findViewById(webViewId)).loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
	}

	public static Intent createShareIntent(Context context)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		// The text is the app name, a space, and the store page link built from this app's package
		// name.
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
				+ " https://play.google.com/store/apps/details?id=" + context.getPackageName());

		return intent;
	}

	/**
	 * The OK button has no listener, so pressing it only dismisses the dialog.
	 */
	public static void showMessage(Activity activity, String title, String message)
	{
		new AlertDialog.Builder(activity)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(android.R.string.ok, null).show();
	}
}
