// Stand-in for AndroidX AppCompat's ActionBar (not served here): hands on to the framework's
// ActionBar.
package androidx.appcompat.app;

public class ActionBar
{
	private final android.app.ActionBar actionBar;

	ActionBar(android.app.ActionBar actionBar)
	{
		this.actionBar = actionBar;
	}

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp)
	{
		actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}
}
