/*
 * The seat id, row line, label, service amount and prices come from the response. selected is the
 * only mutable field, and it stays null until setSelected stores a choice.
 */
package com.dormedex.client.prices;

/**
 * The price choices of one selected seat. selected is not in the response: the client keeps
 * the chosen Price there.
 * @see com.dormedex.client.request.Confirm#starter()
 */
public class SeatPrices {
	private int seatId;
	private String line;
	private String label;
	private int service;
	private Price[] prices;
	private Price selected;
	public int getSeatId() {
		return seatId;
	}
	public String getLine() {
		return line;
	}
	public String getLabel() {
		return label;
	}
	public int getService() {
		return service;
	}
	public Price[] getPrices() {
		return prices;
	}
	public Price getSelected() {
		return selected;
	}
	public void setSelected(Price selected) {
		this.selected = selected;
	}
}
