/*
 * Unlike KrediEkleItem, the value here is already display text, not an amount.
 */
package com.dormedex.client.ticket;

/**
 * A credit of tickets/credits, as title and value text.
 */
public class KrediItem {
	private String title;
	private String value;
	public String getTitle() {
		return title;
	}
	public String getValue() {
		return value;
	}
}
