/*
 * Read-only search hit for a place, with numeric id, title and picture; it is not a ListPlace.
 */
package com.dormedex.client.search;

/**
 * A place among the search results.
 */
public class SearchPlace {
	private int id;
	private String title;
	private String picture;
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getPicture() {
		return picture;
	}
}
