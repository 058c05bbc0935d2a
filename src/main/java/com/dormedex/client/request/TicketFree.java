/*
 * Lists open tickets, shows the seat details of one transaction and confirms a seat count for it,
 * all under ticketfree subactions. Each reader checks state first, then turns keyed JSON objects
 * into lists of ticket models wrapped together with an info value.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.ticket.AcikListInfo;
import com.dormedex.client.ticket.AcikListTicket;
import com.dormedex.client.ticket.AcikListe;
import com.dormedex.client.ticket.AcikListeDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TicketFree extends DormedexResponse {

	public TicketFree(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		setAction("ticketfree");
	}
	
	public AcikListe ticketlist() throws DormedexError{
		setAction("ticketfree/ticketlist");
		setParams("");
		run();
		
		AcikListe liste = new AcikListe();
		ArrayList<AcikListInfo> tickets = new ArrayList<AcikListInfo>();
		
		if (!getState())
			throw new DormedexError(getError());
		
		// Each value of datas becomes an AcikListInfo in iteration order, and info is then read as
		// a string from the top level of the response, not from datas.
		JsonObject datas = getJson().getAsJsonObject("datas");

		Set<Map.Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Map.Entry<String, JsonElement>> looper = dataset.iterator();
		while (looper.hasNext()) {
			JsonObject element = looper.next().getValue().getAsJsonObject();
			tickets.add(new Gson().fromJson(element, AcikListInfo.class));
		}

		liste.setInfo(getJson().get("info").getAsString());
		liste.setTickets(tickets);

		return liste;
	}
	
	public AcikListeDetail ticketseatsdetail(int transactionId) throws DormedexError{
		setAction("ticketfree/ticketseatsdetail");
		setParams("transactionid=" + transactionId);
		run();
		
		AcikListeDetail liste = new AcikListeDetail();
		ArrayList<AcikListTicket> ticketlist = new ArrayList<AcikListTicket>();
		
		if (!getState())
			throw new DormedexError(getError());
		
		// Unlike ticketlist, both seatsDetail and info sit inside datas here, and info is a JSON
		// object mapped to AcikListInfo.
		JsonObject seatsDetail = getJson().getAsJsonObject("datas").getAsJsonObject("seatsDetail");
		
		Set<Map.Entry<String, JsonElement>> dataset = seatsDetail.entrySet();
		Iterator<Map.Entry<String, JsonElement>> looper = dataset.iterator();
		while (looper.hasNext()) {
			JsonObject element = looper.next().getValue().getAsJsonObject();
			ticketlist.add(new Gson().fromJson(element, AcikListTicket.class));
		}

		liste.setInfo(new Gson().fromJson(getJson().getAsJsonObject("datas").get("info"), AcikListInfo.class ));
		liste.setSeatsDetail(ticketlist);
		return liste;
	}

	public boolean ticketseatsconfirm(int transactionId, int seats) throws DormedexError{
		setAction("ticketfree/ticketseatsconfirm");
		// seats is sent as one count together with the transaction id; the method returns true or
		// throws with the server's error, and never returns false.
		setParams("seats=" + seats + "&transactionid=" + transactionId);
		run();

		if (!getState())
			throw new DormedexError(getError());
		
		return true;
		
	}
	
}
