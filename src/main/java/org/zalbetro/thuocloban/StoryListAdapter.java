/*
 * Adapts StoryItem rows for a list view. getView reuses the recycled row when the list offers one
 * and otherwise inflates the layout given at construction. It then fills the title from HTML and
 * the description as plain text.
 */
package org.zalbetro.thuocloban;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Binds each StoryItem to the item layout: its title, which may hold HTML, and its description.
 */
public class StoryListAdapter extends ArrayAdapter<StoryItem>
{
	/**
	 * The row layout, also handed to ArrayAdapter. It must contain txtStoryTitle and
	 * txtStoryDescription, or the casts in getView fail on null.
	 */
	private int layout;

	public StoryListAdapter(Context context, int layout)
	{
		super(context, layout);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// A null convertView means there is no row to reuse. The new row is inflated with
		// attachToRoot false because the list adds it itself, while the parent still supplies its
		// layout params.
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(layout, parent, false);

		StoryItem item = getItem(position);
		((TextView) view.findViewById(R.id.txtStoryTitle)).setText(Html.fromHtml(item.getTitle()));
		((TextView) view.findViewById(R.id.txtStoryDescription)).setText(item.getDescription());

		return view;
	}
}
