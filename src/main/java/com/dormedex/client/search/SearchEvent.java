/*
 * Read-only search hit for an event: numeric id, title, language text and picture URL, outside the
 * Event hierarchy.
 */
package com.dormedex.client.search;

/**
 * An event among the search results.
 */
public class SearchEvent {
	private int id;
	private String title;
	private String language;
	private String picture;
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getLanguage() {
		return language;
	}
	public String getPicture() {
		return picture;
	}
}
