/*
 * A city id, kept as a string, with the date strings on which the event plays there.
 */
package com.dormedex.client.event;

/**
 * A city where an event plays, with its dates (flattened to an array by GetEvents).
 * @see com.dormedex.client.request.GetEvents#getEventDates(int)
 */
public class EventCity {
	private String id;
	private String[] dates;
	public String getId() {
		return id;
	}
	public String[] getDates() {
		return dates;
	}
}
