/*
 * Row data of a place list. distanceFormatted is display text, and here the id is an int, unlike
 * FullPlace's string.
 */
package com.dormedex.client.place;

/**
 * A place in the city, all or nearest lists.
 */
public class ListPlace {
	private int placeId;
	private String title;
	private String distanceFormatted;
	public int getPlaceId() {
		return placeId;
	}
	public String getTitle() {
		return title;
	}
	public String getDistanceFormatted() {
		return distanceFormatted;
	}
}
