/*
 * Holds one seat's int id and its title; seatid reads 0 until it is set.
 */
package com.dormedex.client.social;

public class SocialSeat {
	
		 private int seatid;
		 private String title;
		 
		 
		public int getSeatid() {
			return seatid;
		}
		public void setSeatid(int seatid) {
			this.seatid = seatid;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		
		

}
