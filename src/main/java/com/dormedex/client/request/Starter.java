/*
 * Logs in with a user name and password through the starter action at construction time, sending
 * an empty session id. It stores the wsDormeDexID from the response as the session id. A failure
 * to read that id is printed, not thrown, and leaves the id empty.
 */
package com.dormedex.client.request;

import com.dormedex.client.DormedexError;

public class Starter extends DormedexResponse {

	public Starter(String kullanici, String sifre) throws DormedexError {
		super("", "starter", "user=" + encode(kullanici) + "&password=" + encode(sifre));

		try {
			this.setWsDormeDexID(getJson().get("wsDormeDexID").getAsString());
		} catch (Exception e) {

			System.out.println(e.getMessage());
		}

	}

}
