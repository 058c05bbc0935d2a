/*
 * Holds the mobile-credit payment option of a ticket purchase. BuyTicket.starter fills it with
 * Gson from the "mobilePayment" entry of the response's "datas" object and stores it on
 * TicketSummary.
 */
package com.dormedex.client.buyticket;

/**
 * Mobil hesabınıza yüklenen kontörler ile bilet almak için yapılan request sonrasında gelen cevabı tutan içeriktir.
 * @see com.dormedex.client.request.BuyTicket#starter()
 * @see TicketSummary
 */
public class BuyMobilePayment {
	private boolean visible;
	/**
	 * Raw integer amount; the display text is held separately in totalPriceFormatted, and this
	 * class does not keep the two in step.
	 */
	private int totalPrice;
	private String totalPriceFormatted;
	private String groupId;
	private String warningMobile;
	
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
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
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getWarningMobile() {
		return warningMobile;
	}
	public void setWarningMobile(String warningMobile) {
		this.warningMobile = warningMobile;
	}
}
