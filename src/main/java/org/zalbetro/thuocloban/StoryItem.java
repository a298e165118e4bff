/*
 * Holds the six strings of one list entry, each fixed by the constructor with no setter to change
 * it. The list adapter shows the title and description, and the type tells what a click on the
 * entry opens.
 */
package org.zalbetro.thuocloban;

/**
 * One entry of a story list asset. type is "html" for a story, "list" for a nested list, or
 * "none" for a hidden entry.
 */
public class StoryItem
{
	private String imageUrl;
	private String title;
	private String description;
	private String url;
	private String extra;
	private String type;

	/**
	 * No argument is checked, so a null field stays null until a getter hands it out.
	 */
	public StoryItem(String imageUrl, String title, String description, String url, String extra, String type)
	{
		this.imageUrl = imageUrl;
		this.title = title;
		this.description = description;
		this.url = url;
		this.extra = extra;
		this.type = type;
	}

	public String getTitle()
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}

	public String getUrl()
	{
		return url;
	}

	public String getType()
	{
		return type;
	}
}
