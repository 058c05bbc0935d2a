/*
 * Read-only answer of the unnumbered plan request. Callers branch on state: they read categories
 * in the side or level states and avaliableseat otherwise. selectedside and selectedlevel are kept
 * as strings.
 */
package com.dormedex.client.stage;

/**
 * The answer of stage/getplannonumber. state "sideselect" or "levelselect" lists
 * categories (flattened to an array); otherwise up to avaliableseat seats can be taken.
 */
public class SelectedPlan {
	private String state;
	private String selectedside;
	private String selectedlevel;
	private Categories[] categories;
	private int avaliableseat;
	public String getState() {
		return state;
	}
	public String getSelectedside() {
		return selectedside;
	}
	public String getSelectedlevel() {
		return selectedlevel;
	}
	public Categories[] getCategories() {
		return categories;
	}
	public int getAvaliableseat() {
		return avaliableseat;
	}
}
