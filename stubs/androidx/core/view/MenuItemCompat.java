// Stand-in for AndroidX Core's MenuItemCompat (not served here): hands on to the framework's
// MenuItem.
package androidx.core.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public class MenuItemCompat
{
	public static ActionProvider getActionProvider(MenuItem item)
	{
		return item.getActionProvider();
	}
}
