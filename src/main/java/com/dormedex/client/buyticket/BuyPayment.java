/*
 * Holds the payment summary of a purchase: the price, service, promotion and general totals, each
 * as an integer and as display text. BuyTicket.starter maps it with Gson from the "payment" entry
 * of "datas", and Gson binds fields by name, so these field names must match the response keys.
 */
package com.dormedex.client.buyticket;

/**
 * Ödeme ekranına gidildiğinde ekranda yer alacak özet ücret ve günden geçerli olan promosyon fiyatları ile promosyon farkları ve nihai ücret içeriğini tutan objedir. 
 * @see com.dormedex.client.request.BuyTicket#starter()
 * @see TicketSummary
 */
public class BuyPayment {
	private String type;
	/**
	 * Each int total has a matching ...Formatted string that is set on its own. The setters do no
	 * arithmetic, so totalGeneral is whatever the response sends, not a sum worked out here.
	 */
	private int totalPrice;
	private String totalPriceFormatted;
	private int totalServicePrice;
	private String totalServicePriceFormatted;
	/**
	 * Promotion amount as sent by the server; this class does not decide how it enters
	 * totalGeneral.
	 */
	private int totalPromotionPrice;
	private String totalPromotionPriceFormatted;
	private int totalGeneral;
	private String totalGeneralFormatted;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getTotalPriceFormatted() {
		return totalPriceFormatted;
	}
	public void setTotalPriceFormatted(String totalPriceFormatted) {
		this.totalPriceFormatted = totalPriceFormatted;
	}
	public int getTotalServicePrice() {
		return totalServicePrice;
	}
	public void setTotalServicePrice(int totalServicePrice) {
		this.totalServicePrice = totalServicePrice;
	}
	public String getTotalServicePriceFormatted() {
		return totalServicePriceFormatted;
	}
	public void setTotalServicePriceFormatted(String totalServicePriceFormatted) {
		this.totalServicePriceFormatted = totalServicePriceFormatted;
	}
	public int getTotalPromotionPrice() {
		return totalPromotionPrice;
	}
	public void setTotalPromotionPrice(int totalPromotionPrice) {
		this.totalPromotionPrice = totalPromotionPrice;
	}
	public String getTotalPromotionPriceFormatted() {
		return totalPromotionPriceFormatted;
	}
	public void setTotalPromotionPriceFormatted(String totalPromotionPriceFormatted) {
		this.totalPromotionPriceFormatted = totalPromotionPriceFormatted;
	}
	public int getTotalGeneral() {
		return totalGeneral;
	}
	public void setTotalGeneral(int totalGeneral) {
		this.totalGeneral = totalGeneral;
	}
	public String getTotalGeneralFormatted() {
		return totalGeneralFormatted;
	}
	public void setTotalGeneralFormatted(String totalGeneralFormatted) {
		this.totalGeneralFormatted = totalGeneralFormatted;
	}
}
