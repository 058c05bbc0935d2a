/*
 * Wraps the getplaces action, where the type parameter chooses a single place, a place's events,
 * or a list of places by city, all places or distance. Each method sets params, runs the request
 * and reshapes keyed JSON objects into arrays before Gson maps them onto model classes. All calls
 * share the instance's last response, so a result must be read before the next call.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.PlaceEvent;
import com.dormedex.client.place.FullPlace;
import com.dormedex.client.place.ListPlace;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GetPlaces extends DormedexResponse {

	public GetPlaces(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		setAction("getplaces");
	}

	/**
	 * The server sends place.info and place.dates side by side, with dates as an object keyed by
	 * id. The date values are lifted into an array and attached to info, and FullPlace is mapped
	 * from info; for example {"info":{...},"dates":{"7":d1,"9":d2}} becomes info with dates
	 * [d1,d2].
	 */
	public FullPlace getPlace(int placeid) throws DormedexError {
		setParams("type=place&placeid=" + placeid);
		run();

		if (!getState())
			throw new DormedexError(getError());

		JsonObject obj = getJson().getAsJsonObject("place");
		// A JSON null for dates means the place has no active event; it is checked first because
		// getAsJsonObject on a JsonNull throws ClassCastException.
		if(obj.get("dates").isJsonNull())
			throw new DormedexError("Seçtiğiniz mekanda aktif etkinlik yoktur.");
		
		JsonObject dates = obj.getAsJsonObject("dates");
		
		Set<Map.Entry<String, JsonElement>> dateset = dates.entrySet();
		Iterator<Map.Entry<String, JsonElement>> dateIterator = dateset.iterator();
		JsonArray dateArray = new JsonArray();
		while (dateIterator.hasNext())
			dateArray.add(dateIterator.next().getValue());
		
		obj = obj.getAsJsonObject("info");
		obj.add("dates", dateArray);
		
		FullPlace place = new Gson().fromJson(obj,
				FullPlace.class);

		return place;
	}

	public PlaceEvent[] getPlaceEvents(int placeid, String date)
			throws DormedexError {
		// The date is placed in the query exactly as passed, without encode.
		setParams("type=placeevents&placeid=" + placeid + "&date=" + date);
		run();

		if (!getState())
			throw new DormedexError(getError());

		JsonObject obj = getJson().getAsJsonObject("datas");

		Set<Map.Entry<String, JsonElement>> eventset = obj.entrySet();
		Iterator<Map.Entry<String, JsonElement>> eventsIterator = eventset
				.iterator();

		int i = 0;
		PlaceEvent[] places = new PlaceEvent[eventset.size()];
		while (eventsIterator.hasNext()) {
			JsonObject list = eventsIterator.next().getValue().getAsJsonObject();

			places[i++] = new Gson().fromJson(list, PlaceEvent.class);
		}

		return places;

	}

	/**
	 * City results come back under datas, while all and nearest come back under places, so each
	 * caller passes its own key to getPlaceList.
	 */
	public ListPlace[] getCityPlaces(int cityId) throws DormedexError {
		setParams("type=city&cityid=" + cityId);
		run();

		return getPlaceList("datas");
	}

	public ListPlace[] getAllPlaces() throws DormedexError {
		setParams("type=all");
		run();

		return getPlaceList("places");
	}

	public ListPlace[] getNearestPlaces(String lat, String lon, String range)
			throws DormedexError {
		// Coordinates and range are passed through as strings, without encode.
		setParams("type=nearest&latitude=" + lat + "&longitude=" + lon
				+ "&range=" + range);
		run();

		return getPlaceList("places");
	}

	/**
	 * Shared tail of the list queries: it checks state, then maps each value of the named object
	 * to a ListPlace in iteration order and ignores the keys; an empty object gives an empty
	 * array.
	 */
	private ListPlace[] getPlaceList(String ObjName) throws DormedexError {
		if (!getState())
			throw new DormedexError(getError());

		JsonObject obj = getJson().getAsJsonObject(ObjName);

		Set<Map.Entry<String, JsonElement>> placesset = obj.entrySet();
		Iterator<Map.Entry<String, JsonElement>> placesIterator = placesset
				.iterator();

		int i = 0;
		ListPlace[] places = new ListPlace[placesset.size()];
		while (placesIterator.hasNext()) {
			JsonObject list = placesIterator.next().getValue().getAsJsonObject();

			places[i++] = new Gson().fromJson(list, ListPlace.class);
		}

		return places;
	}

}
