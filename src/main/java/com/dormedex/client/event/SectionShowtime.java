package com.dormedex.client.event;

/**
 * Etkinliklerde saatlerle birlikte gösterim dilimleri de verilmektedir. Bu obje dilimleri ve her bir dilimin gösterim saatlerini barındırmaktadır.
 * @see EventShowtime
 */
public class SectionShowtime {
	/**
	 * Gson fills this class from one entry of a section's "sectionShowtimes" object. Field names
	 * such as avaliableSeat and DormeDexURL are matched to response keys exactly as written.
	 */
	private int showtimeId;
	private String showtime;
	private int serverId;
	private int avaliableSeat;
	private String nightInfo;
	private String DormeDexURL;
	public int getShowtimeId() {
		return showtimeId;
	}
	public void setShowtimeId(int showtimeId) {
		this.showtimeId = showtimeId;
	}
	public String getShowtime() {
		return showtime;
	}
	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}
	public int getServerId() {
		return serverId;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public int getAvaliableSeat() {
		return avaliableSeat;
	}
	public void setAvaliableSeat(int avaliableSeat) {
		this.avaliableSeat = avaliableSeat;
	}
	public String getNightInfo() {
		return nightInfo;
	}
	public void setNightInfo(String nightInfo) {
		this.nightInfo = nightInfo;
	}
	public String getDormeDexURL() {
		return DormeDexURL;
	}
	/**
	 * The parameter differs from the field only in case, so no this. is needed.
	 */
	public void setDormeDexURL(String dormeDexURL) {
		DormeDexURL = dormeDexURL;
	}
}
