/*
 * Base of the event list types: the id, title and picture URL, with setPicture letting a loader
 * replace the picture after parsing.
 */
package com.dormedex.client.event;

/**
 * Common part of the listed events. getEventId and getPicture stay overridable, since
 * RelatedEvent derives both from its own id.
 */
public class Event {
	private int eventId;
	private String title;
	private String picture;
	public int getEventId() {
		return eventId;
	}
	public String getTitle() {
		return title;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
}
