/*
 * Read-only detail strings of one ticket purchase: title, price, price type, service price and
 * refund time, all preformatted text rather than amounts.
 */
package com.dormedex.client.ticket;

/**
 * The detail of one transaction.
 * @see com.dormedex.client.request.Tickets#transaction(String)
 */
public class TransactionMore {
	private String title;
	private String price;
	private String priceType;
	private String servicePrice;
	private String refundTime;
	public String getTitle() {
		return title;
	}
	public String getPrice() {
		return price;
	}
	public String getPriceType() {
		return priceType;
	}
	public String getServicePrice() {
		return servicePrice;
	}
	public String getRefundTime() {
		return refundTime;
	}
}
