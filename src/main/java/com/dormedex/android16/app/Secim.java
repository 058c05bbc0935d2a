/*
 * Mutable selection state kept on the application object. SearchAdapter writes event_id and
 * place_id, and setSettings fills city_id from saved settings.
 */
package com.dormedex.android16.app;

import com.dormedex.client.event.SectionShowtime;

public class Secim {
	public int event_id;
	public int place_id;
	public int city_id;
	public int tarih_index;
	public String date;
	public int server_id;
	public int section_id;
	public String level_id;
	public String side_id;
	public SectionShowtime section_showtime;

	public int secili_bilet;
	
	public int transactionId;
	public String shareid=null;
	public boolean useGps;
	public int km=3;
	public boolean gotFix = false;
	
	public double lat;
	public double lon;
}
