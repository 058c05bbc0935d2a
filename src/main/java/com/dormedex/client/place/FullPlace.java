/*
 * Read-only holder of a place's detail. Every field is a string, so kiosk must be compared as text
 * with "1". dates holds values only once GetPlaces has copied them in.
 */
package com.dormedex.client.place;

/**
 * The detail of one place (place.info). GetPlaces copies the flattened dates into it. id is a
 * numeric string, adress keeps the response's spelling and kiosk is "1" for a kiosk.
 * @see com.dormedex.client.request.GetPlaces#getPlace(int)
 */
public class FullPlace {
	private String id;
	private String title;
	private String adress;
	private String phone;
	private String picture;
	private String kiosk;
	private String[] dates;
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getAdress() {
		return adress;
	}
	public String getPhone() {
		return phone;
	}
	public String getPicture() {
		return picture;
	}
	public String getKiosk() {
		return kiosk;
	}
	public String[] getDates() {
		return dates;
	}
}
