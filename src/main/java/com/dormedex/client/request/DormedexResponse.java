/*
 * Serves as the base for every endpoint wrapper, holding the session id, action path and query
 * string. run sends these through DormedexRequest, parses the body as a JSON object and copies its
 * state and error fields. Subclasses set the action and params, call run, check getState and then
 * read typed data from getJson. An instance is reused across calls, so every run overwrites json,
 * state and error from the previous one.
 */
package com.dormedex.client.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dormedex.client.DormedexError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DormedexResponse {

	private String wsDormeDexID = null;
	private String action = null;
	private String params = null;
	private boolean state = false;
	private String error = null;
	private JsonObject json = null;

	/**
	 * Used when run builds the request, so setProtocol takes effect only for runs made after it is
	 * called.
	 */
	private String protocol = "https";
	public boolean failed = false;

	public DormedexResponse(String wsDormeDexID) {
		this.wsDormeDexID = wsDormeDexID;
	}

	public DormedexResponse(String wsDormeDexID, String action, String params)
			throws DormedexError {
		this.wsDormeDexID = wsDormeDexID;
		this.action = action;
		this.params = params;

		// The three-argument constructor sends the request at once, so a network or parse failure
		// surfaces as a constructor exception.
		run();
	}

	public void run() throws DormedexError {
		if (action == null || params == null) {
			throw new DormedexError(
					"action veya param null. Response almadan önce action ve parametreleri belirtin.");
		}

		// Any network, parse or cast failure is rethrown as a DormedexError carrying the original
		// message; a top-level JSON array fails the JsonObject cast here.
		try {
			json = (JsonObject) new JsonParser()
					.parse(new DormedexRequest(wsDormeDexID, action, params,
							protocol).getResponse());
		} catch (Exception e) {
			throw new DormedexError(e.getMessage());
		}

		// state al
		JsonElement status = json.get("state");
		setState(status.getAsBoolean());
		System.out.println("State: " + state);
		// error al
		JsonElement error = json.get("error");
		setError(error.getAsString());
	}

	/** A typed value, URL-encoded for the query, so that &, +, = and other letters reach the service as typed. */
	protected static String encode(String value) throws DormedexError {
		try {
			// UTF-8 is a charset every JVM must support, so the catch branch below does not run in
			// practice.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new DormedexError(e.getMessage());
		}
	}

	public void setProtocol(String pr) {
		this.protocol = pr;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public JsonObject getJson() {
		return json;
	}

	public void setJson(JsonObject json) {
		this.json = json;
	}

	public String getWsDormeDexID() {
		return wsDormeDexID;
	}

	public void setWsDormeDexID(String wsDormeDexID) {
		this.wsDormeDexID = wsDormeDexID;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

}
