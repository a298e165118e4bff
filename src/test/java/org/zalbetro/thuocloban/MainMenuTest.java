package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	@Test
	public void launcherShowsMainMenuWithVersion()
	{
		MainMenu activity = Robolectric.buildActivity(MainMenu.class).setup().get();

		assertEquals("1.0", ((TextView) activity.findViewById(R.id.txtAppVersion)).getText().toString());
	}
}
