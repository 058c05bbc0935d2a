/*
 * Id and title of one choice; the id is numeric and the title is display text.
 */
package com.dormedex.client.stage;

/**
 * A side or level choice of an unnumbered plan.
 */
public class Categories {
	private int id;
	private String title;
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
}
