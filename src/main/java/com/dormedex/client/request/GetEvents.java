/*
 * Wraps the "getevents" action. Each public method sets a type-specific query string, calls run,
 * throws DormedexError when the state flag is false, then reshapes the "datas" JSON and maps it
 * with Gson. Keyed JSON objects are turned into arrays, or into Java arrays in key iteration
 * order, and their keys are dropped. getEvent and getEvents also store their latest result in
 * instance fields, which each call overwrites.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.HomeItem;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.Event;
import com.dormedex.client.event.EventCity;
import com.dormedex.client.event.EventPlace;
import com.dormedex.client.event.EventShowtime;
import com.dormedex.client.event.FullEvent;
import com.dormedex.client.event.ListEvent;
import com.dormedex.client.event.SectionInfo;
import com.dormedex.client.event.SectionShowtime;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Etkinlik bilgilerini çekmek için kullanılan sınıftır. 
 * 
 */
public class GetEvents extends DormedexResponse {

	/**
	 * Latest result of getEvent; events below holds the latest result of getEvents.
	 */
	private FullEvent event = null;
	private Event[] events = null;

	/**
	 * GetEvents constructor
	 * 
	 * @param wsDormeDexID
	 * @throws DormedexError
	 */
	public GetEvents(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);

		setAction("getevents");
	}

	/**
	 * 
	 * 
	 * @param eventId
	 * @param date
	 * @param cityId
	 * @return EventPlace[]
	 * @see com.dormedex.client.event.EventPlace
	 * @throws DormedexError
	 */
	public EventPlace[] getEventPlaces(int eventId, String date, String cityId) throws DormedexError {

		// Values are concatenated into the query as given, with no encoding step here.
		setParams("type=eventplaces&date=" + date + "&eventid=" + eventId + "&cityid=" + cityId);

		run();

		if (getState() == false) {
			throw new DormedexError(getError());
		}

		JsonObject datas = getJson().getAsJsonObject("datas");
		Set<Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Entry<String, JsonElement>> looper = dataset.iterator();

		// The array length equals the entry count. Slots are filled in JsonObject iteration order,
		// which follows the key order of the response.
		EventPlace[] eventplaces = new EventPlace[dataset.size()];
		int i = 0;
		while (looper.hasNext()) {
			eventplaces[i] = new Gson().fromJson(looper.next().getValue().getAsJsonObject(), EventPlace.class);
			i++;
		}

		return eventplaces;
	}
	
	/**
	 * Etkinliğe ait en yakın tarihi getirmek için kullanılır.
	 * @param eventId Etkinlik ID si
	 * @return String
	 * @throws DormedexError
	 */
	public String getNearestDate(int eventId) throws DormedexError {
		
		// Sends the same eventdates request as getEventDates but reads only datas.nearestDate. A
		// missing key makes get(...) return null, and getAsString then throws
		// NullPointerException.
		setParams("type=eventdates&eventid="+eventId);
		
		run();
		
		if (getState() == false)
			throw new DormedexError(getError());

		return getJson().getAsJsonObject("datas").get("nearestDate").getAsString();
	}

	/**
	 * 
	 * 
	 * @param eventId
	 * @return EventCity[]
	 * @see com.dormedex.client.event.EventCity
	 *
	 * @throws DormedexError
	 */
	public EventCity[] getEventDates(int eventId) throws DormedexError {

		setParams("type=eventdates&eventid=" + eventId);

		run();

		if (getState() == false)
			throw new DormedexError(getError());

		// Only the values of the eventCities object are kept; its keys are discarded.
		JsonObject datas = getJson().getAsJsonObject("datas").getAsJsonObject("eventCities");

		Set<Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Entry<String, JsonElement>> looper = dataset.iterator();

		EventCity[] eventcities = new EventCity[dataset.size()];
		int i = 0;
		while (looper.hasNext()) {
			JsonElement element = looper.next().getValue();
			// A JSON null city keeps its slot as a Java null, so positions still follow response
			// order and callers must check each slot.
			if (element.isJsonNull() == false) {
				JsonObject obj = element.getAsJsonObject();
				
				// dates arrive as a keyed object; convert it to an array
				JsonObject dates = obj.getAsJsonObject("dates");
				Set<Entry<String, JsonElement>> dateset = dates.entrySet();
				Iterator<Entry<String, JsonElement>> dateIterator = dateset.iterator();
				
				JsonArray dateArray = new JsonArray();
				while( dateIterator.hasNext() )
					dateArray.add(dateIterator.next().getValue());
				
				// Replacing the object with the array lets Gson map dates as a list; for example
				// {"a":d1,"b":d2} becomes [d1,d2].
				obj.remove("dates");
				obj.add("dates", dateArray);
				
				eventcities[i] = new Gson().fromJson(obj, EventCity.class);
			}
			else{
				eventcities[i] = null;
			}
			

			i++;
		}

		return eventcities;
	}

	/**
	 * 
	 * 
	 * @param eventId
	 * @return FullEvent
	 * @see com.dormedex.client.event.FullEvent
	 *
	 * @throws DormedexError
	 */
	public FullEvent getEvent(int eventId) throws DormedexError {

		setParams("type=event&eventid=" + eventId);

		run();

		if (getState() == false)
			throw new DormedexError(getError());

		
		JsonObject obj = getJson().get("datas").getAsJsonObject();
		// Copies the requested id into the JSON so that Gson sets FullEvent's eventId from it.
		obj.addProperty("eventId", Integer.valueOf(eventId));
		
		JsonElement jse = obj.get("relatedEvents");
		// relatedEvents is removed before the check and added back as an array only when it was an
		// object. An array or primitive value is dropped, leaving the field at Gson's default.
		obj.remove("relatedEvents");
		
		if(jse != null && jse.isJsonObject()){
			JsonObject related = jse.getAsJsonObject();
			Set<Entry<String, JsonElement>> set = related.entrySet();
			Iterator<Entry<String, JsonElement>> iter = set.iterator();
			
			JsonArray arr = new JsonArray();
			while(iter.hasNext()){
				arr.add(iter.next().getValue());
			}
			
			obj.add("relatedEvents", arr);
		}
		
		event = new Gson().fromJson(obj, FullEvent.class);
		
		return event;
	}

	/**
	 * 
	 * 
	 * @param item
	 * @param cityid
	 * @return Event[]
	 * @see com.dormedex.client.event.Event
	 *
	 * @throws DormedexError
	 */
	public Event[] getEvents(HomeItem item, int cityid) throws DormedexError {
		
		String type = item.getType();
		
		// For "list", the category id itself becomes the type value. Any other type leaves the
		// parameters unchanged before run and then fails below.
		if (type.equals("list"))
			setParams("type=" + item.getCategoryId());
		else if (type.equals("category"))
			setParams("type=category&categoryid=" + item.getCategoryId() + "&&cityid=" + cityid);

		run();

		if (getState() == false)
			throw new DormedexError(getError());

		JsonObject eventContainer;
		
		// Any type other than "list" or "category" ends in a DormedexError.
		if (type.equals("list"))
			eventContainer = getJson().getAsJsonObject("datas");
		else if (type.equals("category"))
			eventContainer = getJson().getAsJsonObject("datas").getAsJsonObject("categoryEvents");
		else
			throw new DormedexError("type mismatch in getevents");
		
		Set<Entry<String, JsonElement>> eventset = eventContainer.entrySet();
		Iterator<Entry<String, JsonElement>> looper = eventset.iterator();

		// The field is replaced before the loop, so an exception partway through leaves it holding
		// a partly filled array.
		events = new Event[eventset.size()];
		int i = 0;
		
		while (looper.hasNext()) {
			Entry<String, JsonElement> current = looper.next(); 
			JsonObject eventObj = current.getValue().getAsJsonObject();
			// Event ids are the object keys, so a key that is not numeric makes Integer.valueOf
			// throw NumberFormatException.
			eventObj.addProperty("eventId", Integer.valueOf(current.getKey()));
			events[i] = new Gson().fromJson(eventObj, ListEvent.class);
			// The picture address is set from the event id after mapping, overriding any mapped
			// value; id 42 gives a path ending in "42_e.jpg".
			events[i].setPicture("http://media.ticketsite.example/dynamic/events/" + events[i].getEventId() + "_e.jpg");
			i++;
		}

		return events;
	}

	/**
	 * 
	 * 
	 * @param eventId
	 * @param date
	 * @param placeId
	 * @return EventShowtime[]
	 * @see com.dormedex.client.event.EventShowtime
	 *
	 * @throws DormedexError
	 */
	public EventShowtime[] getEventShowtimes(int eventId, String date, String placeId) throws DormedexError {

		setParams("type=eventshowtimes&date=" + date + "&eventid=" + eventId + "&placeid=" + placeId);

		run();

		if (getState() == false)
			throw new DormedexError(getError());

		JsonObject datas = getJson().getAsJsonObject("datas");
		Set<Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Entry<String, JsonElement>> looper = dataset.iterator();

		// Each top-level entry is one section: its sectionInfo maps directly, and its
		// sectionShowtimes object is flattened into an array in key order.
		EventShowtime[] eventshowtimes = new EventShowtime[dataset.size()];
		int i = 0;

		while (looper.hasNext()) {

			JsonObject current = looper.next().getValue().getAsJsonObject();

			eventshowtimes[i] = new EventShowtime();
			eventshowtimes[i].setSectionInfo( new Gson().fromJson(current.getAsJsonObject("sectionInfo"), SectionInfo.class) );

			// If sectionShowtimes is missing, getAsJsonObject returns null and entrySet throws
			// NullPointerException.
			JsonObject sectionShowtimes = current.getAsJsonObject("sectionShowtimes");
			Set<Entry<String, JsonElement>> sectionset = sectionShowtimes.entrySet();
			Iterator<Entry<String, JsonElement>> sectionIterator = sectionset.iterator();

			SectionShowtime[] showTimesArray = new SectionShowtime[sectionset.size()];
			int j = 0;
			while (sectionIterator.hasNext()) {

				Entry<String, JsonElement> curentry = sectionIterator.next();
				showTimesArray[j] = new Gson().fromJson(curentry.getValue().getAsJsonObject(), SectionShowtime.class);
				j++;
			}

			eventshowtimes[i].setSectionShowtimes(showTimesArray);

			i++;
		}
		

		return eventshowtimes;
	}

}
