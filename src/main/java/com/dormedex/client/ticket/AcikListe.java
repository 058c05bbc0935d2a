/*
 * Holds an info string and a list of AcikListInfo tickets; setTickets keeps the caller's list, so
 * later changes to that list show through getTickets.
 */
package com.dormedex.client.ticket;

import java.util.ArrayList;

public class AcikListe {
	/**
    *	acik liste detaylarının alındığı şablon.
   */
	private String info;
	   /**
	  * tickets array nesnesi
	  */
	private ArrayList<AcikListInfo> tickets;
	
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public ArrayList<AcikListInfo> getTickets() {
		return tickets;
	}
	public void setTickets(ArrayList<AcikListInfo> tickets) {
		this.tickets = tickets;
	}
   
   
}
