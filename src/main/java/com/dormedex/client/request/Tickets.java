/*
 * Sends ticket requests through the inherited DormedexResponse machinery and turns the JSON
 * replies into ticket model objects. Each method sets the action and parameter string on this
 * shared object before calling run(), so those setters must come first, and each call overwrites
 * what the previous one left. A false getState() becomes a DormedexError carrying getError().
 * Otherwise getJson() is read and its values are converted with Gson.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormedex.client.DormedexError;
import com.dormedex.client.ticket.KrediItem;
import com.dormedex.client.ticket.KrediListe;
import com.dormedex.client.ticket.Transaction;
import com.dormedex.client.ticket.TransactionMore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Tickets extends DormedexResponse {
	
    /**
     * Sets the action to tickets after the superclass constructor runs; the credit and transaction
     * methods replace it with their own action before running.
     */
    public Tickets(String wsDormeDexID) throws DormedexError {
        super( wsDormeDexID);
        setAction("tickets");
    }
    /**
     * Throws DormedexError with getError() when the state is false. Otherwise the response must
     * carry warnings and a credits object. Its keys are dropped and each value becomes one
     * KrediItem, so an empty object gives an empty list.
     */
    public KrediListe credits() throws DormedexError {
        setAction("tickets/credits");
        setParams("");
        run();       
        KrediListe klist	= new KrediListe();        
        ArrayList<KrediItem> credits            = new ArrayList<KrediItem>();
        if(!getState()){
            throw new DormedexError(getError());
        }
        else {
            klist.setWarnings(getJson().get("warnings").getAsString());
            JsonObject obj = getJson().getAsJsonObject("credits");
            final Set<Map.Entry<String, JsonElement>> creditset = obj.entrySet();
            Iterator<Map.Entry<String, JsonElement>> credIterator=creditset.iterator();
            while (credIterator.hasNext()) {
            	 credits.add(new Gson().fromJson(credIterator.next().getValue(), KrediItem.class));
            }	       
            klist.setCredits(credits);
            
            return klist;       
        }
    }
	/**
	 * Returns one Transaction per value in the transactions object, in that object's iteration
	 * order. Keys are ignored, and an empty object gives an empty list. The parameter string is
	 * cleared first so nothing from an earlier call is sent.
	 */
	public ArrayList<Transaction> transactions() throws DormedexError {

        setAction("tickets/transactions");
        setParams("");
        run();      
        ArrayList<Transaction> transactions            = new ArrayList<Transaction>();
        if(!getState()){
            throw new DormedexError(getError());
        }
        else {
            JsonObject obj = getJson().getAsJsonObject("transactions");            
            final Set<Map.Entry<String, JsonElement>> transset = obj.entrySet();
            Iterator<Map.Entry<String, JsonElement>> transIterator=transset.iterator();
            while (transIterator.hasNext()) {
            	transactions.add(new Gson().fromJson(transIterator.next().getValue(), Transaction.class));
            }	       
            
            return transactions;       
        }		
	}
	/**
	 * Concatenates the id as given into transactionid=<id>, so id 42 becomes transactionid=42.
	 * Only the first value of the datas object becomes a TransactionMore and later entries are
	 * ignored; an empty datas object makes the iterator's next() throw NoSuchElementException.
	 */
	public   TransactionMore transaction(String transactionid) throws DormedexError {
		
		setAction("tickets/transaction");
        setParams("transactionid="+transactionid );
        run();
        if(!getState()){
            throw new DormedexError(getError());
        }
        else {
        	 JsonObject obj = getJson().getAsJsonObject("datas");            
             final Set<Map.Entry<String, JsonElement>> transset = obj.entrySet();
             Iterator<Map.Entry<String, JsonElement>> transIterator=transset.iterator();
            
            	return new Gson().fromJson(transIterator.next().getValue(), TransactionMore.class);
        }
	}
	 
}
