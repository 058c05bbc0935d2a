/*
 * Groups the session-bound member actions: login, password reset, session check, logout, profile
 * info and registration. Each one switches the action to a members subpath before calling run. The
 * boolean calls return the server's state and do not throw when it is false, while info throws
 * with the server's error text.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.member.Info;

public class Members extends DormedexResponse {

	public Members(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		setAction("members");
	}

	public boolean login(String email, String pass) throws DormedexError {
		setAction("members/login");
		// Credentials are URL-encoded so that characters such as & or + in a password do not split
		// the query.
		setParams("email=" + encode(email) + "&password=" + encode(pass));
		run();

		return getState();
	}

	public boolean resetPassword(String email) throws DormedexError {
		setAction("members/resetpassword");
		setParams("email=" + encode(email));
		run();

		return getState();
	}

	public boolean loginControl() throws DormedexError {
		setAction("members/loginControl");
		setParams("");
		run();

		return getState();
	}

	public boolean logout() throws DormedexError {
		setAction("members/logout");
		setParams("");
		run();

		return getState();
	}

	public Info info() throws DormedexError {
		setAction("members/info");
		setParams("");
		run();

		if (!getState())
			throw new DormedexError(getError());

		// The profile sits under the info key of the response and is mapped directly onto Info.
		JsonObject obj = getJson().get("info").getAsJsonObject();
		Info info = new Gson().fromJson(obj, Info.class);
		return info;
	}

	public boolean register(String email, String pass, String name,
			String surname, String mobilearea, String mobile, String cityid)
			throws DormedexError {
		setAction("members/register");
		// mobilearea and cityid are appended without encode, unlike the other fields.
		setParams("email=" + encode(email) + "&password=" + encode(pass) + "&name=" + encode(name)
				+ "&surname=" + encode(surname) + "&mobilearea=" + mobilearea
				+ "&mobile=" + encode(mobile) + "&cityid=" + cityid);
		run();

		return getState();
	}

}
