/*
 * Id and display name of one section; the id stays a string although its content is numeric.
 */
package com.dormedex.client.event;

/**
 * The section (salon) of a group of showtimes. sectionId is a numeric string.
 * @see EventShowtime
 */
public class SectionInfo {
	private String sectionId;
	private String sectionName;
	public String getSectionId() {
		return sectionId;
	}
	public String getSectionName() {
		return sectionName;
	}
}
