/*
 * One purchase, with its id, title and date strings plus two nested read-only objects. State gives
 * the status title and an image URL, and Details gives the place, reservation id and section, all
 * kept as strings. The nested classes are static, so they hold no reference to the enclosing
 * Transaction.
 */
package com.dormedex.client.ticket;

/**
 * A ticket purchase of tickets/transactions. id is a numeric string.
 */
public class Transaction {
	private String id;
	private String title;
	private String date;
	private State state;
	private Details details;
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getDate() {
		return date;
	}
	public State getState() {
		return state;
	}
	public Details getDetails() {
		return details;
	}

	/**
	 * The state object: its title and an image URL.
	 */
	public static class State {
		private String title;
		private String image;
		public String getTitle() {
			return title;
		}
		public String getImage() {
			return image;
		}
	}

	/**
	 * The details object.
	 */
	public static class Details {
		private String place;
		private String reservationId;
		private String section;
		public String getPlace() {
			return place;
		}
		public String getReservationId() {
			return reservationId;
		}
		public String getSection() {
			return section;
		}
	}
}
