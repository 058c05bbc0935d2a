/*
 * Read-only personal fields of the member, each a string as sent, mobile and city included, with
 * no formatting applied here.
 */
package com.dormedex.client.member;

/**
 * The member's basic data inside Info.
 */
public class Basic {
	private String name;
	private String surname;
	private String email;
	private String mobile;
	private String city;
	public String getName() {
		return name;
	}
	public String getSurname() {
		return surname;
	}
	public String getEmail() {
		return email;
	}
	public String getMobile() {
		return mobile;
	}
	public String getCity() {
		return city;
	}
}
