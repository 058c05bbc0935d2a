package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.prices.SeatPrices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Provides access to payment settings on dormedex.
 * 
 */
public class Confirm extends DormedexResponse {

	
	public Confirm(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		
		setAction("confirm");
	}
	
	/**
	 * Returns payment settings.
	 * @return ArrayList
	 * @see com.dormedex.client.prices.SeatPrices
	 * @throws DormedexError
	 */
	public ArrayList<SeatPrices> starter() throws DormedexError {
		
		// The action is reset because setseatdiscount changes it on this same instance.
		setAction("confirm/starter");
		setParams("");
		
		run();
		
		ArrayList<SeatPrices> seatprices = new ArrayList<SeatPrices>();
		
		if (getState() == false)
			throw new DormedexError(getError());
		
		JsonObject datas = getJson().getAsJsonObject("datas");
		Set<Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Entry<String, JsonElement>> looper = dataset.iterator();
		
		while (looper.hasNext()) {
			// Every "datas" value must be an object with a "prices" key. If the key is missing,
			// element.get returns null and the next line throws.
			JsonObject element = looper.next().getValue().getAsJsonObject();
			// prices may arrive as a keyed object; convert it to an array
			if (element.get("prices").isJsonArray() == false) {
				JsonObject prices = element.get("prices").getAsJsonObject();
				
				// Price values are copied in the keyed object's iteration order, and their keys
				// are discarded.
				JsonArray parray = new JsonArray();
				
				Set<Entry<String, JsonElement>> priceset = prices.entrySet();
				Iterator<Entry<String, JsonElement>> iterator = priceset.iterator();
				while (iterator.hasNext()) 
					parray.add(iterator.next().getValue());
				
				element.remove("prices");
				element.add("prices", parray);
			}
			// SeatPrices is parsed only after "prices" is guaranteed to be an array, which is the
			// shape the conversion above produces.
			seatprices.add(new Gson().fromJson( element , SeatPrices.class ));
		}
		
		return seatprices;
	}
	
	/**
	 * Provides modification for payment settings.
	 * @param seatid Identification of seat.
	 * @param discountid Identification of discount.
	 * @param discountprice Price of discount.
	 * @param serviceprice Price of service.
	 * @return boolean
	 * @throws DormedexError
	 */
	public boolean setseatdiscount(int seatid,int discountid,int discountprice,int serviceprice) throws DormedexError {
		
		setAction("confirm/setseatdiscount");
		// All four values are ints, so they enter the query without formatting.
		setParams("seatid="+seatid+"&discountid="+discountid+"&discountprice="+discountprice+"&serviceprice="+serviceprice);
		
		run();
		
		if (getState() == false)
			throw new DormedexError(getError());
		
		// Only ever returns true. Failure is reported only through the exception.
		return true;
	}
}
