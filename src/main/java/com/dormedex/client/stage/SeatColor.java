/*
 * Both colours stay strings as received, so a consumer must split the three comma-separated
 * channels itself.
 */
package com.dormedex.client.stage;

/**
 * A text and background colour, each as "r,g,b". The fields are public because the plan HTML
 * builder reads them directly; the getters serve the other callers.
 */
public class SeatColor {
	public String text;
	public String background;
	public String getText() {
		return text;
	}
	public String getBackground() {
		return background;
	}
}
