/*
 * Runs a text search and exposes its places and events arrays as typed results. doSearch must be
 * called first, because the getters read the stored response.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.dormedex.client.DormedexError;
import com.dormedex.client.search.SearchEvent;
import com.dormedex.client.search.SearchPlace;

public class Search extends DormedexResponse {

	public Search(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		setAction("search");
	}

	public boolean doSearch(String query) throws DormedexError {
		setParams("query=" + encode(query));
		run();

		return getState();
	}

	/**
	 * Returns null, not an empty array, when the response has no places key, since getAsJsonArray
	 * gives null for an absent member; an empty JSON array gives an empty result.
	 */
	public SearchPlace[] getPlaceResults() throws DormedexError {
		if (!getState())
			throw new DormedexError(getError());

		JsonArray arr = getJson().getAsJsonArray("places");
		SearchPlace[] places;
		if (arr != null) {
			places = new SearchPlace[arr.size()];
			for (int i = 0; i < arr.size(); i++) {
				places[i] = new Gson()
						.fromJson(arr.get(i), SearchPlace.class);
			}

			return places;
		}

		return null;
	}

	/**
	 * Follows the same rules as getPlaceResults, reading from the events key.
	 */
	public SearchEvent[] getEventResults() throws DormedexError {
		if (!getState())
			throw new DormedexError(getError());

		JsonArray arr = getJson().getAsJsonArray("events");
		SearchEvent[] events;
		if (arr != null) {
			events = new SearchEvent[arr.size()];
			for (int i = 0; i < arr.size(); i++) {
				events[i] = new Gson().fromJson(arr.get(i),
						SearchEvent.class);
			}

			return events;
		}

		return null;
	}

}
