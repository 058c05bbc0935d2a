package com.dormedex.client.ticket;

import java.util.ArrayList;

/**
 * Unlike AcikListe, info here is an AcikListInfo object, and seatsDetail holds AcikListTicket
 * entries.
 */
public class AcikListeDetail {
	   /**
	    * acik liste detaylarının alındığı şablon.
	   */

	    /**
	     *	 info kendi sınıfının nesnesini dolduruyor
	     */
	    private AcikListInfo info;

	    /**
	     * seatsDetail kendi sınıfının nesnesini dolduruyor
	     */
	    private ArrayList<AcikListTicket> seatsDetail;

		public AcikListInfo getInfo() {
			return info;
		}

		public void setInfo(AcikListInfo info) {
			this.info = info;
		}

		public ArrayList<AcikListTicket> getSeatsDetail() {
			return seatsDetail;
		}

		/**
		 * The list is kept by reference, so later changes by the caller show through.
		 */
		public void setSeatsDetail(ArrayList<AcikListTicket> seatsDetail) {
			this.seatsDetail = seatsDetail;
		}

	    
}
