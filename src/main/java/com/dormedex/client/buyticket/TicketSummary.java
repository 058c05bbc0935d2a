/*
 * Collects what BuyTicket.starter reads from a purchase start response: seats, card and mobile
 * payment summaries, event info, promotions and terms text. starter fills it field by field
 * through these setters rather than with one Gson call.
 */
package com.dormedex.client.buyticket;

import java.util.ArrayList;

/**
 * Kullanıcının alışverişte uygulayacağı koltuklar, promosyonlar ve etkinlik hakkında bilgi içeren veri objesidir.
 * @see com.dormedex.client.request.BuyTicket#starter()
 */
public class TicketSummary {
	/**
	 * starter sets an empty list first, then appends one BuySeat per "datas" entry whose key is
	 * neither "payment" nor "mobilePayment".
	 */
	private ArrayList<BuySeat> seats;
	/**
	 * Stays null if the response has no "payment" entry.
	 */
	private BuyPayment payment;
	private BuyMobilePayment mobilePayment;
	private BuyEventInfo eventInfo;
	private BuyPromotions promotions;
	private String privacyAndTermsOfUse;
	
	public ArrayList<BuySeat> getSeats() {
		return seats;
	}
	public void setSeats(ArrayList<BuySeat> seats) {
		this.seats = seats;
	}
	public BuyPayment getPayment() {
		return payment;
	}
	public void setPayment(BuyPayment payment) {
		this.payment = payment;
	}
	public BuyMobilePayment getMobilePayment() {
		return mobilePayment;
	}
	public void setMobilePayment(BuyMobilePayment mobilePayment) {
		this.mobilePayment = mobilePayment;
	}
	public BuyEventInfo getEventInfo() {
		return eventInfo;
	}
	public void setEventInfo(BuyEventInfo eventInfo) {
		this.eventInfo = eventInfo;
	}
	public BuyPromotions getPromotions() {
		return promotions;
	}
	public void setPromotions(BuyPromotions promotions) {
		this.promotions = promotions;
	}
	public String getPrivacyAndTermsOfUse() {
		return privacyAndTermsOfUse;
	}
	public void setPrivacyAndTermsOfUse(String privacyAndTermsOfUse) {
		this.privacyAndTermsOfUse = privacyAndTermsOfUse;
	}
}
