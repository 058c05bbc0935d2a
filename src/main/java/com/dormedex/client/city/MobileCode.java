/*
 * Unlike ListCity, its id is a String, and it is never parsed here.
 */
package com.dormedex.client.city;

/**
 * A mobile area code from defaults?type=mobilecodes. id is sent as mobilearea, and toString
 * gives the spinner label, the name key.
 */
public class MobileCode {
	private String id;
	private String name;
	public String getId() {
		return id;
	}
	@Override
	public String toString() {
		return name;
	}
}
