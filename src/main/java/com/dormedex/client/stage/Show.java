/*
 * Holds one show's title, date, showtime, section name, night and kiosk flags, server group number
 * and Fullness. Date and showtime are stored as raw Strings, with no parsing or checks.
 */
package com.dormedex.client.stage;

public class Show {
	
	private String title;
	private String date;
	private String showtime;
	private String sectionName;
	/**
	 * Primitive flags default to false and serverGroup to 0 when never set, so callers cannot tell
	 * an unset value from a real false or 0.
	 */
	private boolean nightInfo;
	private boolean kioskInfo;
	private int serverGroup;
	private Fullness fullness;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getShowtime() {
		return showtime;
	}
	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}
	public String getSectionName() {
		return sectionName;
	}
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
	public boolean isNightInfo() {
		return nightInfo;
	}
	public void setNightInfo(boolean nightInfo) {
		this.nightInfo = nightInfo;
	}
	public boolean isKioskInfo() {
		return kioskInfo;
	}
	public void setKioskInfo(boolean kioskInfo) {
		this.kioskInfo = kioskInfo;
	}
	public int getServerGroup() {
		return serverGroup;
	}
	public void setServerGroup(int serverGroup) {
		this.serverGroup = serverGroup;
	}
	public Fullness getFullness() {
		return fullness;
	}
	public void setFullness(Fullness fullness) {
		this.fullness = fullness;
	}

	
}
