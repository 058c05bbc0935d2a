/*
 * Read-only holder of a place's id, name and logo URL, all kept as the strings the response gave.
 */
package com.dormedex.client.event;

/**
 * A place where an event plays on a date. placeId is a numeric string and placeLogo a URL.
 * @see com.dormedex.client.request.GetEvents#getEventPlaces(int, String, String)
 */
public class EventPlace {
	private String placeId;
	private String placeName;
	private String placeLogo;
	public String getPlaceId() {
		return placeId;
	}
	public String getPlaceName() {
		return placeName;
	}
	public String getPlaceLogo() {
		return placeLogo;
	}
}
