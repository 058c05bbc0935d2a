/*
 * Read-only holder for the event fields of a purchase summary. All values, date and time included,
 * stay the strings the response sent, with no parsing here.
 */
package com.dormedex.client.buyticket;

/**
 * The event of the purchase summary (top-level eventInfo).
 * @see TicketSummary
 */
public class BuyEventInfo {
	private String eventId;
	private String eventTitleFormatted;
	private String eventLanguage;
	private String eventDate;
	private String eventTime;
	public String getEventId() {
		return eventId;
	}
	public String getEventTitleFormatted() {
		return eventTitleFormatted;
	}
	public String getEventLanguage() {
		return eventLanguage;
	}
	public String getEventDate() {
		return eventDate;
	}
	public String getEventTime() {
		return eventTime;
	}
}
