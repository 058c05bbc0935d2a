/*
 * Fetches a shared item by shareid through the social action and maps the whole response object,
 * state and error fields included, onto SocialStage.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.social.SocialStage;

public class Social extends DormedexResponse {

	public Social(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		setAction("social");
	}

	public SocialStage get(String shareid) throws DormedexError {
		// shareid goes into the query as passed, without encode.
		setParams("shareid=" + shareid);
		run();

		if (!getState())
			throw new DormedexError(getError());

		JsonObject obj = getJson();
		SocialStage social = new Gson().fromJson(obj,
				SocialStage.class);

		return social;
	}

}
