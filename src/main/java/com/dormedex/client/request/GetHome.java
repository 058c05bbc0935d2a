/*
 * Fetches the home listing with the gethome action, which the constructor sends at once, and turns
 * each value of the datas object into a HomeItem. The keys of datas are ignored, and the array
 * follows the object's iteration order.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.HomeItem;
import com.dormedex.client.DormedexError;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GetHome extends DormedexResponse {

	private HomeItem[] items = null;

	public GetHome(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID, "gethome", "");
	}

	/**
	 * Throws with the server's error text when state is false, and rebuilds the array on every
	 * call; for example datas {"a":{...},"b":{...}} yields a two-element array.
	 */
	public HomeItem[] getItems() throws DormedexError {
		if (!getState())
			throw new DormedexError(getError());

		JsonObject datas = getJson().getAsJsonObject("datas");

		Set<Map.Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Map.Entry<String, JsonElement>> looper = dataset.iterator();
		int i = 0;
		items = new HomeItem[dataset.size()];
		while (looper.hasNext()) {
			JsonObject element = looper.next().getValue().getAsJsonObject();
			items[i++] = new Gson().fromJson(element, HomeItem.class);
		}
		return items;
	}

}
