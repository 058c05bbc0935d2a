/*
 * Related-event entry of a FullEvent. Its own id replaces ListEvent's event id and also builds its
 * picture address.
 */
package com.dormedex.client.event;

/**
 * İlgili gösterimleri listelemek için kullanılan objedir.
 * @see Event
 * @see com.dormedex.client.request.GetEvents#getEvent(int)
 */
public class RelatedEvent extends ListEvent {
	private int id;
	private String orjTitle;
	
	@Override
	public int getEventId() {
		return id;
	}
	
	@Override
	public String getPicture(){
		// For id 42 the address ends in "42_e.jpg", whatever setPicture stored.
		return "http://www.ticketsite.example/images/events/" + id + "_e.jpg";
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getOrjTitle() {
		return orjTitle;
	}
	public void setOrjTitle(String orjTitle) {
		this.orjTitle = orjTitle;
	}
}
