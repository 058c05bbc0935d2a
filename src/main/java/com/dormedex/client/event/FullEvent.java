/*
 * Adds a slogan, the description lines and related events to the ListEvent fields. Callers must
 * handle a null relatedEvents array before iterating it.
 */
package com.dormedex.client.event;

/**
 * The detail of one event. eventId is injected by GetEvents and relatedEvents arrives
 * flattened to an array (null when the response had no keyed object).
 * @see com.dormedex.client.request.GetEvents#getEvent(int)
 */
public class FullEvent extends ListEvent {
	private String slogan;
	private String[] description;
	private RelatedEvent[] relatedEvents;
	public String getSlogan() {
		return slogan;
	}
	public String[] getDescription() {
		return description;
	}
	public RelatedEvent[] getRelatedEvents() {
		return relatedEvents;
	}
}
