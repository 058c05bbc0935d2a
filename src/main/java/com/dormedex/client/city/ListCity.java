/*
 * The numeric id is matched against the saved city setting by MyUtils.setupTitlebar.
 */
package com.dormedex.client.city;

/**
 * A city from defaults?type=cities. toString gives the spinner label, the name key.
 */
public class ListCity {
	private int id;
	private String name;
	public int getId() {
		return id;
	}
	@Override
	public String toString() {
		return name;
	}
}
