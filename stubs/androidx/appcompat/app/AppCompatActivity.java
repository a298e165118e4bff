// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): the framework Activity,
// with its action bar handed on through getSupportActionBar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity
{
	public ActionBar getSupportActionBar()
	{
		// Never null and new on each call, unlike AppCompat, which gives null when there is no
		// action bar.
		return new ActionBar(getActionBar());
	}
}
