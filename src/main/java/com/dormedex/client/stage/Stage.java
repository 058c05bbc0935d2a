/*
 * Read-only pair of arrays. Every Seat is also a Label, but the two arrays are kept separate.
 */
package com.dormedex.client.stage;

/**
 * The seat map of a numbered plan: labels and seats, both flattened to arrays by
 * com.dormedex.client.request.Stage#getPlan. Not the request class of the same name.
 */
public class Stage {
	private Label[] labels;
	private Seat[] seats;
	public Label[] getLabels() {
		return labels;
	}
	public Seat[] getSeats() {
		return seats;
	}
}
