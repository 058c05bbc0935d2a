/*
 * Only the sharer's name and surname are kept, both read-only.
 */
package com.dormedex.client.social;

/**
 * The user who shared the seats.
 */
public class SocialUser {
	private String name;
	private String surname;
	public String getName() {
		return name;
	}
	public String getSurname() {
		return surname;
	}
}
