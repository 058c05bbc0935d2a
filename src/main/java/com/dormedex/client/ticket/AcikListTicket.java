/*
 * Holds one open-list ticket line: ids, seat title, price, promotion, service charge, price type
 * and total, each amount with a formatted text twin. Every field is plain storage set through its
 * setter, and none is derived from another.
 */
package com.dormedex.client.ticket;

public class AcikListTicket {
	/**
	     *	acik liste biletlerinin detaylarının alındığı şablon.
	    */

	   /**
	     *ID bilet kimlik numarası 
	     */
	    private String id;
	    /**
	     * seatID koltuk kimlik numarası
	     */
	    private String seatId;
	    /**
	     * seatTitle koltuk numarası
	     */
	    private String seatTitle;
	    /**
	     * price  koltuk fiyatı
	     */
	    private String price;
	    /**
	     * priceFormated koltuk fiyatının formatı
	     */
	    private String priceFormated;
	    /**
	     * promotions promosyon fiyatı
	     */
	    private String promotions;
	    /**
	     * promotionsFormated promosyon fiyatının formatı
	     */
	    private String promotionsFormated;
	    /**
	     * servicePrice servis bedeli
	     */
	    private String servicePrice;
	    /**
	     * servicePriceFormated servis bedelinin formatı
	     */
	    private String servicePriceFormated;
	    /**
	     * priceType fiyat tipi
	     */
	    private String priceType;
	    /**
	     * total toplam fiyatı 
	     */
	    private int total;
	    /**
	     * totalFormated toplam fiyatının formatı
	     */
	    private String totalFormated;
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getSeatId() {
			return seatId;
		}
		public void setSeatId(String seatId) {
			this.seatId = seatId;
		}
		public String getSeatTitle() {
			return seatTitle;
		}
		public void setSeatTitle(String seatTitle) {
			this.seatTitle = seatTitle;
		}
		/**
		 * price is a String, so any arithmetic needs parsing by the caller. setPrice does not
		 * touch priceFormated, so the two can disagree after only one is changed.
		 */
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getPriceFormated() {
			return priceFormated;
		}
		public void setPriceFormated(String priceFormated) {
			this.priceFormated = priceFormated;
		}
		/**
		 * promotions and promotionsFormated are kept apart in the same way as price and its
		 * formatted form; nothing here applies the promotion to price or total.
		 */
		public String getPromotions() {
			return promotions;
		}
		public void setPromotions(String promotions) {
			this.promotions = promotions;
		}
		public String getPromotionsFormated() {
			return promotionsFormated;
		}
		public void setPromotionsFormated(String promotionsFormated) {
			this.promotionsFormated = promotionsFormated;
		}
		public String getServicePrice() {
			return servicePrice;
		}
		public void setServicePrice(String servicePrice) {
			this.servicePrice = servicePrice;
		}
		public String getServicePriceFormated() {
			return servicePriceFormated;
		}
		public void setServicePriceFormated(String servicePriceFormated) {
			this.servicePriceFormated = servicePriceFormated;
		}
		public String getPriceType() {
			return priceType;
		}
		public void setPriceType(String priceType) {
			this.priceType = priceType;
		}
		/**
		 * total is the only numeric field. It stays 0 until set and is never computed from price,
		 * promotions or servicePrice: setting price to 100 still leaves total at 0.
		 */
		public int getTotal() {
			return total;
		}
		public void setTotal(int total) {
			this.total = total;
		}
		/**
		 * totalFormated is independent of total, so a caller that changes one must also set the
		 * other.
		 */
		public String getTotalFormated() {
			return totalFormated;
		}
		public void setTotalFormated(String totalFormated) {
			this.totalFormated = totalFormated;
		}


	
	
	
}
