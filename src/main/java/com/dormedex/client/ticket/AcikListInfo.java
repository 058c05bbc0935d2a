/*
 * Read-only row of the released-transactions list. The transaction id is numeric, the event time
 * and status time are preformatted strings, and the owner's name and surname arrive as separate
 * fields for the caller to join.
 */
package com.dormedex.client.ticket;

/**
 * One released (açık liste) transaction. timeFormated keeps the response's spelling.
 */
public class AcikListInfo {
	private int transactionId;
	private String eventTitle;
	private String venueTitle;
	private String eventTimeFormatted;
	private String status;
	private String timeFormated;
	private String ownerName;
	private String ownerSurname;
	public int getTransactionId() {
		return transactionId;
	}
	public String getEventTitle() {
		return eventTitle;
	}
	public String getVenueTitle() {
		return venueTitle;
	}
	public String getEventTimeFormatted() {
		return eventTimeFormatted;
	}
	public String getStatus() {
		return status;
	}
	public String getTimeFormated() {
		return timeFormated;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public String getOwnerSurname() {
		return ownerSurname;
	}
}
