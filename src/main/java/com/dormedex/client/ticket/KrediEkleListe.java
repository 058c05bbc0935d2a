/*
 * Holds a list of KrediEkleItem credits and a warnings string; both are null until set and are
 * returned exactly as stored.
 */
package com.dormedex.client.ticket;

import java.util.ArrayList;

public class KrediEkleListe {
	 /**
	  * credits kendi nesnesini dolduruyor
	  */
	private ArrayList<KrediEkleItem> credits;
	private String warnings;

	public ArrayList<KrediEkleItem> getCredits() {
		return credits;
	}

	public void setCredits(ArrayList<KrediEkleItem> credits) {
		this.credits = credits;
	}

	public String getWarnings() {
		return warnings;
	}

	public void setWarnings(String warnings) {
		this.warnings = warnings;
	}
	  


   
}
