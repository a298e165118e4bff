/*
 * Checks the reference list opened from the main menu. The entry of type "none" is left out, and a
 * keyword search narrows the rows and reports the count in a dialog. Clearing empties only the
 * text box. A click starts DisplayStory for an "html" entry or a nested ListStory for a "list"
 * entry.
 */
package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListStoryTest
{
	private ListStory list;
	private ListView stories;

	@Before
	public void openReferenceList()
	{
		list = Screens.click(Screens.launch(), R.id.cmdTaiLieuThamKhao, ListStory.class);
		stories = list.findViewById(R.id.lstStory);
	}

	private String titleAt(int position)
	{
		return ((StoryItem) stories.getItemAtPosition(position)).getTitle();
	}

	@Test
	public void listShowsEveryEntryButTheHiddenOne()
	{
		assertEquals(list.getString(R.string.cmdTaiLieuThamKhao), list.getTitle().toString());
		// Four rows are shown, the fourth being the nested list entry.
		assertEquals(4, stories.getCount());
		assertEquals("Kích thước thông dụng", titleAt(3));
	}

	@Test
	public void searchFiltersWithCountAndClearEmptiesTheBoxOnly()
	{
		TextView keyword = list.findViewById(R.id.txtListSearch);
		// The keyword is upper-case while the matching title is not, so the search ignores case.
		keyword.setText("TRA CỨU");
		list.findViewById(R.id.cmdListSearch).performClick();

		assertEquals(1, stories.getCount());
		assertEquals("Cách tra cứu kích thước", titleAt(0));
		// msgSearchComplete is a format filled with the match count, here 1.
		assertEquals(String.format(list.getString(R.string.msgSearchComplete), 1),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		list.findViewById(R.id.cmdListClearSearch).performClick();
		assertEquals("", keyword.getText().toString());
		// The filtered single row stays after clearing.
		assertEquals(1, stories.getCount());
	}

	@Test
	public void htmlItemOpensTheStoryAtItsNumberOnTheSameList()
	{
		// Position 1, the second shown entry, is an "html" story.
		stories.performItemClick(null, 1, 1);

		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(DisplayStory.class.getName(), intent.getComponent().getClassName());
		// Extras follow AppHelper.startScreen's positional keys: "0" is the base URL, "1" the list
		// asset the entry came from, and "2" the clicked position as an int.
		assertEquals("file:///android_asset/res/", intent.getStringExtra("0"));
		assertEquals("thamkhao/menu.xz", intent.getStringExtra("1"));
		assertEquals(1, intent.getIntExtra("2", -1));
	}

	@Test
	public void listItemOpensItsOwnList()
	{
		// Position 3 is the "list" entry; the nested screen takes the entry's title and shows the
		// two rows of its own list.
		stories.performItemClick(null, 3, 3);

		ListStory nested = Screens.next(list, ListStory.class);
		assertEquals("Kích thước thông dụng", nested.getTitle().toString());
		assertEquals(2, ((ListView) nested.findViewById(R.id.lstStory)).getCount());
	}
}
