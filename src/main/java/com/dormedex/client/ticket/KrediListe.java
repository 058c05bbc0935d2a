/*
 * Both fields have setters, so a caller can replace the credit list or the warnings text after
 * parsing. getCredits returns the list itself, not a copy.
 */
package com.dormedex.client.ticket;

import java.util.ArrayList;

/**
 * Same shape as KrediEkleListe, with credits plus one warnings string, but the items are
 * KrediItem.
 * @see com.dormedex.client.request.Tickets#credits()
 */
public class KrediListe {
	private ArrayList<KrediItem> credits;
	private String warnings;
	public ArrayList<KrediItem> getCredits() {
		return credits;
	}
	public void setCredits(ArrayList<KrediItem> credits) {
		this.credits = credits;
	}
	public String getWarnings() {
		return warnings;
	}
	public void setWarnings(String warnings) {
		this.warnings = warnings;
	}
}
