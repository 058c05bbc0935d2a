/*
 * Event plus its language text, the same shape as ListEvent but reached through the place
 * requests.
 */
package com.dormedex.client.event;

/**
 * An event playing at a place. Its eventId comes with the response, nothing is injected.
 * @see com.dormedex.client.request.GetPlaces#getPlaceEvents(int, String)
 */
public class PlaceEvent extends Event {
	private String language;
	public String getLanguage() {
		return language;
	}
}
