/*
 * Checked exception whose message is the only data it carries.
 */
package com.dormedex.client;

/**
 * Thrown by the web-service requests. The message is shown to the user.
 */
public class DormedexError extends Exception {
	public DormedexError(String message) {
		super(message);
	}
}
