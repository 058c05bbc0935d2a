/*
 * Read-only price option. formatted is display text while price is the integer amount, so any
 * arithmetic has to use price.
 */
package com.dormedex.client.prices;

/**
 * One price choice of a seat. discountId 0 is the undiscounted price; price is the amount
 * sent back to setseatdiscount.
 */
public class Price {
	private int discountId;
	private int price;
	private String formatted;
	private String title;
	public int getDiscountId() {
		return discountId;
	}
	public int getPrice() {
		return price;
	}
	public String getFormatted() {
		return formatted;
	}
	public String getTitle() {
		return title;
	}
}
