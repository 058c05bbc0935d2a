package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.buyticket.BuyEventInfo;
import com.dormedex.client.buyticket.BuyMobilePayment;
import com.dormedex.client.buyticket.BuyPayment;
import com.dormedex.client.buyticket.BuyPromotions;
import com.dormedex.client.buyticket.BuySeat;
import com.dormedex.client.buyticket.TicketSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Bilet alış işlemleri için kullanılan sınıftır.
 * 
 */
public class BuyTicket extends DormedexResponse {

	public BuyTicket(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		
		setAction("buyticket");
	}
	
	/**
	 * Bilet alış işlemini başlatmak için kullanılır. Ayrı satırlarda farklı koltuklar gelebileceği için bir ArrayList verilmiş, bunun yanısıra yine ekranda çıkması muhtemel olan sabit değerler de ayrı nesneler içerisinde yer almıştır.
	 * @return TicketSummary
	 * @see com.dormedex.client.buyticket.TicketSummary
	 * @throws DormedexError
	 */
	public TicketSummary starter() throws DormedexError {
		
		// The action is reset because purchase changes it on this same instance.
		setAction("buyticket/starter");
		setParams("");
		
		run();
		
		TicketSummary ts = new TicketSummary();
		
		// The state must be checked before any parsing. A failed run has no usable "datas".
		if (getState() == false)
			throw new DormedexError(getError());
		
		// The list is created before the loop, so seats is empty rather than null when only
		// payment entries arrive.
		ts.setSeats(new ArrayList<BuySeat>());
		
		JsonObject json = getJson();
		JsonObject datas = json.getAsJsonObject("datas");
				
		Set<Entry<String, JsonElement>> dataset = datas.entrySet();
		Iterator<Entry<String, JsonElement>> looper = dataset.iterator();
		
		while (looper.hasNext()) {
			Entry<String, JsonElement> entry = looper.next();
			// Every value in "datas" must be a JSON object. A scalar or array makes
			// getAsJsonObject throw.
			JsonObject obj = entry.getValue().getAsJsonObject();
			if (entry.getKey().equals("payment")) {
				ts.setPayment( new Gson().fromJson( obj , BuyPayment.class ) );	
			}
			else if (entry.getKey().equals("mobilePayment"))
			{
				ts.setMobilePayment( new Gson().fromJson(obj, BuyMobilePayment.class));
			}
			else 
			{
				// Any key other than the two payment keys is parsed as a seat. A new non-seat key
				// added to "datas" would therefore become a BuySeat.
				ts.getSeats().add( new Gson().fromJson(obj, BuySeat.class));
			}
		}
		
		// The variable is reused here. eventInfo and promotions are top-level keys, not keys
		// inside "datas".
		datas = json.getAsJsonObject("eventInfo");
		ts.setEventInfo( new Gson().fromJson(datas, BuyEventInfo.class));
		
		datas = json.getAsJsonObject("promotions");
		ts.setPromotions( new Gson().fromJson(datas, BuyPromotions.class) );
		
		// If privacyAndTermsOfUse or its "scalar" key is missing, this throws a
		// NullPointerException before the summary is returned.
		String tos = json.getAsJsonObject("privacyAndTermsOfUse").get("scalar").getAsString();
		ts.setPrivacyAndTermsOfUse(tos);

		return ts;
	}
	
	/**
	 * Mobil hesaptan ödemesini mobilecode üzerinden yapan kullanıcının ödeme işlemini başlatmak için kullanılır.
	 * @return boolean
	 * @throws DormedexError
	 */
	public boolean purchase() throws DormedexError {
		
		setAction("buyticket/purchase");
		setParams("");
		
		run();
		if (getState() == false)
			throw new DormedexError(getError());
		
		// Only ever returns true. Failure is reported only through the exception.
		return true;
	}
	
	/**
	 * Kredi kartı ile ödeme için kart bilgilerini girerek ödeme işlemini başlatmak için kullanılır.
	 * @param ccn CreditCardNumber (Credit card number)
	 * @param ccexpm CreditCardExpMonth (Credit card expiry month)
	 * @param ccexpy CreditCardExpYear (Credit card expiry year)
	 * @param cccvc CreditCardCVC (Credit card security code)
	 * @return boolean
	 * @throws DormedexError
	 */
	public boolean purchase(String ccn,String ccexpm,String ccexpy,String cccvc) throws DormedexError {
		
		setAction("buyticket/purchase");
		setParams("ccn="+ccn+"&ccexpm="+ccexpm+"&ccexpy="+ccexpy+"&cccvc="+cccvc);
		
		run();
		if (getState() == false)
			throw new DormedexError(getError());
		
		return true;
	}
}
