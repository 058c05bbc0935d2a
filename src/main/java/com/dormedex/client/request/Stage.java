/*
 * Drives seat selection for an event: fetching a seating plan, selecting or releasing single seats
 * and seat groups, reading a plan without seat numbers, and auto-selecting a number of seats.
 * Every call sends the instance's session id, so selections made here are tied to that session.
 * getPlan and getplannonumber flatten the server's keyed JSON objects into arrays before Gson maps
 * them onto Plan or SelectedPlan.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.SectionShowtime;
import com.dormedex.client.stage.GroupSeat;
import com.dormedex.client.stage.Plan;
import com.dormedex.client.stage.SelectedPlan;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Stage extends DormedexResponse {

	public Stage(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		setAction("stage");
	}

	public Plan getPlan(int placeid, String date, int sectionid, int eventid, SectionShowtime showtimes) throws DormedexError {
		setAction("stage/getplan");
		// showtimes must be non-null, since its showtime and server ids are read here to build the
		// query.
		setParams("placeid=" + placeid + "&date=" + date + "&eventid=" + eventid + "&showtimeid=" + showtimes.getShowtimeId() + "&serverid=" + showtimes.getServerId() + "&sectionid=" + sectionid);
		run();
		
		if (!getState())
			throw new DormedexError(getError());
		
		JsonObject obj = getJson().getAsJsonObject("datas");
		// stageNumbered decides the shape of the response. Numbered stages carry labels and seats
		// nested in keyed groups that are flattened below, while unnumbered ones have stage and
		// pricesViewTree removed before mapping.
		boolean snumbered = obj.get("stageNumbered").getAsBoolean();
		
		if(snumbered) {
			
			JsonObject jstage = obj.getAsJsonObject("stage");
			JsonObject jlabels = jstage.getAsJsonObject("labels");
			// labels is an object of groups, each either an object keyed by label or an array.
			// Both kinds are merged into one flat array in iteration order, so
			// {"a":{"1":L1,"2":L2},"b":[L3]} becomes [L1,L2,L3]; values of any other type are
			// dropped.
			Set<Map.Entry<String, JsonElement>> labelgroups = jlabels.entrySet();
			Iterator<Map.Entry<String, JsonElement>> lgiterator = labelgroups.iterator();
			JsonArray fixedlabels = new JsonArray();
			
			while(lgiterator.hasNext()) {
				JsonElement jlabelgroup = lgiterator.next().getValue();
				
				if(jlabelgroup.isJsonObject()) {
					Set<Map.Entry<String, JsonElement>> labelset = jlabelgroup.getAsJsonObject().entrySet();
					Iterator<Map.Entry<String, JsonElement>> labeliterator = labelset.iterator();
				
					while(labeliterator.hasNext()) {
						JsonElement jlabel = labeliterator.next().getValue();
						fixedlabels.add(jlabel);
					}
				}
				else if(jlabelgroup.isJsonArray()) {
					fixedlabels.addAll(jlabelgroup.getAsJsonArray());
				}
			}
			jstage.remove("labels");
			jstage.add("labels", fixedlabels);
			
			// seats is two levels deep, with groups keyed by id that each hold seats keyed by id.
			// Every seat becomes one element of a flat array, and unlike labels, each group must
			// be an object.
			JsonObject jseats = jstage.getAsJsonObject("seats");
			Set<Map.Entry<String, JsonElement>> seatgroups = jseats.entrySet();
			Iterator<Map.Entry<String, JsonElement>> sgiterator = seatgroups.iterator();
			
			JsonArray fixedseats = new JsonArray();
			
			while(sgiterator.hasNext()) {
				JsonObject seatgroup = sgiterator.next().getValue().getAsJsonObject();
				Set<Map.Entry<String, JsonElement>> seatset = seatgroup.entrySet();
				Iterator<Map.Entry<String, JsonElement>> seatiterator = seatset.iterator();
				
				while(seatiterator.hasNext()) {
					JsonObject jseat = seatiterator.next().getValue().getAsJsonObject();
					
					
					// Every seat must carry a boolean group key. For a grouped seat, the
					// groupRelations object is turned into an array of its values, while other
					// seats pass through unchanged.
					if(jseat.get("group").getAsBoolean()) {
						JsonObject jgroupedseats = jseat.getAsJsonObject("groupRelations");
						
						Set<Map.Entry<String, JsonElement>> jgroupset = jgroupedseats.entrySet();
						Iterator<Map.Entry<String, JsonElement>> jgroupiterator = jgroupset.iterator();
						JsonArray jagroup = new JsonArray();
						while(jgroupiterator.hasNext()) {
							JsonElement jgroupelement = jgroupiterator.next().getValue();
							jagroup.add(jgroupelement);
						}
						
						jseat.remove("groupRelations");
						jseat.add("groupRelations", jagroup);
					}
					
					fixedseats.add(jseat);
				}
			}
			
			jstage.remove("seats");
			jstage.add("seats", fixedseats);
			
			// jstage is the same object already held in obj and was edited in place, so adding it
			// back leaves its content unchanged.
			obj.remove("stage");
			obj.add("stage", jstage);
		} else {
			obj.remove("stage");
			obj.remove("pricesViewTree");
		}
		
		
		Plan plan = new Gson().fromJson(obj, Plan.class);
		return plan;
	}

	public boolean selectSeat(int seatid) throws DormedexError {
		setAction("stage/selectseat");
		setParams("seatid=" + seatid);
		run();

		return getState();
	}

	public boolean deselectSeat(int seatid) throws DormedexError {
		setAction("stage/deselectseat");
		setParams("seatid=" + seatid);
		run();

		return getState();
	}

	/**
	 * The ids are joined with semicolons, so ids 4, 5 and 6 give seatsid=4;5;6, and an empty array
	 * sends seatsid= with nothing after it.
	 */
	public boolean selectSeatGroup(GroupSeat[] seats) throws DormedexError {
		String seatsid = "";

		for (int i = 0; i < seats.length; i++) {
			seatsid += seats[i].getId();
			if (i < seats.length - 1)
				seatsid += ";";
		}

		setAction("stage/selectseatgroup");
		setParams("seatsid=" + seatsid);
		run();

		return getState();
	}

	/**
	 * Builds the same semicolon-joined id list as selectSeatGroup, but for the deselect endpoint.
	 */
	public boolean deselectSeatGroup(GroupSeat[] seats) throws DormedexError {
		String seatsid = "";

		for (int i = 0; i < seats.length; i++) {
			seatsid += seats[i].getId();
			if (i < seats.length - 1)
				seatsid += ";";
		}

		setAction("stage/deselectseatgroup");
		setParams("seatsid=" + seatsid);
		run();

		return getState();
	}

	public SelectedPlan getplannonumber() throws DormedexError {
		return getplannonumber(null, null);
	}

	public SelectedPlan getplannonumber(String sideid) throws DormedexError {
		return getplannonumber(sideid, null);
	}

	public SelectedPlan getplannonumber(String sideid, String levelid)
			throws DormedexError {
		setAction("stage/getplannonumber");
		String params = "";
		
		// With only levelid set, the query starts with "&levelid=", and with neither set, params
		// is empty.
		if(sideid != null)
			params += "sideid=" + sideid;
		if(levelid != null)
			params += "&levelid=" + levelid;
		
		setParams(params);
		
		run();

		if (!getState())
			throw new DormedexError(getError());
		
		JsonObject datas = getJson().getAsJsonObject("datas");
		// When present, categories is an object keyed by id whose values are turned into an array;
		// without it, datas is mapped as it is.
		if(datas.get("categories") != null){
			JsonObject cats = datas.getAsJsonObject("categories");
			Set<Map.Entry<String, JsonElement>> catset = cats.entrySet();
			Iterator<Map.Entry<String, JsonElement>> catit = catset.iterator();
			JsonArray ar = new JsonArray();
			while(catit.hasNext()){
				ar.add(catit.next().getValue());
			}
			datas.remove("categories");
			datas.add("categories", ar);
		}
		SelectedPlan plan = new Gson().fromJson(datas,
				SelectedPlan.class);

		return plan;
	}
	
	public boolean autoselectseat(String sideid,String levelid,int seatcount) throws DormedexError{
		setAction("stage/autoselectseat");
		// Null sideid or levelid values are concatenated as the text "null".
		setParams("sideid=" + sideid + "&levelid=" + levelid + "&seatcount=" +seatcount);
		
		run();
		// The method either returns true or throws with the server's error; it never returns
		// false.
		if (!getState())
			throw new DormedexError(getError());
		return true;
	}
	

}
