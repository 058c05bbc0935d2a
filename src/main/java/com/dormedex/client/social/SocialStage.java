/*
 * Pairs a SocialUser with its SocialSeat array; setSeats keeps the caller's array itself, not a
 * copy.
 */
package com.dormedex.client.social;

public class SocialStage {
	
	private SocialUser user;
	private SocialSeat[] seats;
	
	public SocialUser getUser() {
		return user;
	}
	public void setUser(SocialUser user) {
		this.user = user;
	}
	public SocialSeat[] getSeats() {
		return seats;
	}
	public void setSeats(SocialSeat[] seats) {
		this.seats = seats;
	}
	
	

}
