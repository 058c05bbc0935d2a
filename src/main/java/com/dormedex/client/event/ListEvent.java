/*
 * Adds only the language text to Event; PlaceEvent has the same field but is a separate type.
 */
package com.dormedex.client.event;

/**
 * An event of a hit list or category list. GetEvents injects eventId from the key and
 * overwrites picture.
 * @see com.dormedex.client.request.GetEvents#getEvents(com.dormedex.client.HomeItem, int)
 */
public class ListEvent extends Event {
	private String language;
	public String getLanguage() {
		return language;
	}
}
