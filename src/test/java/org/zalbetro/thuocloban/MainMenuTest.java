/*
 * Checks the main menu. It covers the version label and exit and back both asking to confirm in a
 * dialog, where yes finishes and no keeps the screen. It also checks that the share menu item
 * starts the share intent through a chooser.
 */
package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	@Test
	public void launcherShowsMainMenuWithVersion()
	{
		MainMenu activity = Screens.launch();

		assertEquals("1.0", ((TextView) activity.findViewById(R.id.txtAppVersion)).getText().toString());
	}

	@Test
	public void exitAsksAndYesFinishes()
	{
		MainMenu activity = Screens.launch();
		// Exit does not finish at once; it shows a dialog asking lblConfirmClose.
		activity.findViewById(R.id.cmdExit).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.lblConfirmClose), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the click posted to the main looper, so its effects are in place before the
		// check.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksAndNoKeepsTheScreen()
	{
		MainMenu activity = Screens.launch();
		// Back shows the same confirmation instead of leaving.
		activity.onBackPressed();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// No dismisses the dialog and leaves the activity running.
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shareOffersTheShareIntentThroughTheChooser()
	{
		MainMenu activity = Screens.launch();
		// With the ShareActionProvider these tests build on, firing the item runs its default
		// action, which starts the share intent wrapped in a chooser.
		shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.menu_item_share, 0);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent under EXTRA_INTENT. Its text holds the package name
		// because the store link is built from it.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
	}
}
