// Stand-in for AndroidX AppCompat's ShareActionProvider (not served here). The framework's own
// ShareActionProvider fails under Robolectric on SDK 35, so this plain ActionProvider keeps the
// share intent and, on its default action, starts it through the system chooser.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.view.ActionProvider;
import android.view.View;

public class ShareActionProvider extends ActionProvider
{
	private final Context context;
	private Intent shareIntent;

	public ShareActionProvider(Context context)
	{
		super(context);
		this.context = context;
	}

	public void setShareIntent(Intent shareIntent)
	{
		this.shareIntent = shareIntent;
	}

	@Override
	public View onCreateActionView()
	{
		// Gives no view, unlike AppCompat's ShareActionProvider, which builds its own chooser view
		// here.
		return null;
	}

	@Override
	public boolean onPerformDefaultAction()
	{
		context.startActivity(Intent.createChooser(shareIntent, null));
		return true;
	}
}
