/*
 * launch runs the main menu through its full create, start and resume. next takes the intent a
 * screen last started, checks it names the expected class and builds that screen from it with the
 * same setup. click presses a command on a screen and hands over to next.
 */
package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Starts screens the way the app does: the launcher, or the intent the previous screen started. */
class Screens
{
	static MainMenu launch()
	{
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	static <T extends Activity> T next(Activity from, Class<T> screen)
	{
		// getNextStartedActivity removes the intent it returns, so each start can be followed
		// once; with none started it gives null and the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T click(Activity from, int commandId, Class<T> screen)
	{
		from.findViewById(commandId).performClick();
		return next(from, screen);
	}
}
