package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormeDexOK;
import com.dormedex.client.DormedexError;
import com.dormedex.client.buyticket.CreditInfo;
import com.dormedex.client.ticket.KrediEkleItem;
import com.dormedex.client.ticket.KrediEkleListe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Provides access to purchase credits on dormedex.
 * 
 */
public class AddMemberCredit extends DormedexResponse {

	/**
	 * The action set here is a default. Every method sets its own action before calling run.
	 */
	public AddMemberCredit(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		
		setAction("addmembercredit");
	}

	/**
	 * Returns all possible credit purchase choices.
	 * @return KrediEkleListe
	 * @see com.dormedex.client.ticket.KrediEkleListe
	 * @see com.dormedex.client.ticket.KrediEkleItem
	 * @throws DormedexError
	 */
	public KrediEkleListe init() throws DormedexError {

		// The action is reset because credits and pay change it on this same instance.
		setAction("addmembercredit");
		setParams("");
		
		run();
		
		KrediEkleListe kel = new KrediEkleListe();
		ArrayList<KrediEkleItem> creds = new ArrayList<KrediEkleItem>();

		if (getState() == false)
			throw new DormedexError(getError());

		// Credits arrive as an object keyed by id. Only the values are kept, in the object's
		// iteration order, and the keys are dropped.
		JsonObject credits = getJson().getAsJsonObject("credits");
		Set<Entry<String, JsonElement>> credset = credits.entrySet();
		Iterator<Entry<String, JsonElement>> looper = credset.iterator();
		
		while (looper.hasNext())
		{
			creds.add( new Gson().fromJson( looper.next().getValue(), KrediEkleItem.class ) );
		}
		
		kel.setCredits(creds);
		// JsonObject.get returns null for a missing "warnings" key, so this throws after the
		// credits have already been parsed.
		kel.setWarnings(getJson().get("warnings").getAsString());
		
		return kel;
	}
	
	/**
	 * Returns information about selected credit.
	 * @param groupid Credit group id.
	 * @param method Payment method.
	 * @return CreditInfo
	 * @see com.dormedex.client.buyticket.CreditInfo
	 * @throws DormedexError
	 */
	public CreditInfo credits(String groupid,String method) throws DormedexError {
		
		setAction("addmembercredit/credits");
		setParams("groupid="+groupid+"&method="+method);
		
		run();
		
		if (getState() == false)
			throw new DormedexError(getError());
		
		// The whole top-level response is mapped, so CreditInfo fields match top-level keys.
		return new Gson().fromJson( getJson() , CreditInfo.class );
	}
	
	/**
	 * Initialize credit purchase on dormedex.
	 * @param groupid Credit group id.
	 * @param method Payment method.
	 * @param mobile Mobile number to purchase.
	 * @param total Total credit price.
	 * @return DormeDexOK
	 * @see DormeDexOK
	 * @throws DormedexError
	 */
	public DormeDexOK pay(String groupid, String method, String mobile, String total) throws DormedexError {
		
		setAction("addmembercredit/pay");
		setParams("groupid="+groupid+"&method="+method+"&mobile="+mobile+"&total="+total);
		
		run();
		
		if (getState() == false)
			throw new DormedexError(getError());
		
		// The whole top-level response is mapped onto DormeDexOK.
		return new Gson().fromJson(getJson(), DormeDexOK.class);
	}
	
}
