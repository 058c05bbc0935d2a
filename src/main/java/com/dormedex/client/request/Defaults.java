/*
 * Fetches default lookup lists, cities and mobile codes, through the "defaults" action. Each
 * method sets only the type parameter, calls run, throws DormedexError when the state flag is
 * false, and maps each entry of the "datas" array with Gson.
 */
package com.dormedex.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dormedex.client.DormedexError;
import com.dormedex.client.city.ListCity;
import com.dormedex.client.city.MobileCode;

/**
 * Varsayılan şehir ve diğer gerekli default bilgilerini çekmek için kullanılan sınıftır.
 * 
 */
public class Defaults extends DormedexResponse {

	public Defaults(String wsDormeDexID) throws DormedexError {
		super(wsDormeDexID);
		
		setAction("defaults");
	}

	/**
	 * Dormedex üzerinde yer alan şehir bilgilerini çekmek için kullanılır.
	 * @return ListCity[]
	 * @see com.dormedex.client.city.ListCity
	 * @throws DormedexError
	 */
	public ListCity[] getCities() throws DormedexError {
		
		setParams("type=cities");
		
		run();
		
		if (getState() == false) {
			throw new DormedexError(getError());
		}
		
		JsonArray datas = getJson().getAsJsonArray("datas");
		
		// The array is sized to the full JSON array, while j counts only non-null entries. For [A,
		// null, B] the result is [A, B, null], with the trailing slots left null.
		ListCity[] listcities = new ListCity[datas.size()];
		
		int j = 0;
		
		for (int i = 0; i < datas.size(); i++)
		{
			JsonElement jse = datas.get(i);
			
			if (jse.isJsonNull() == false) {
				listcities[j] = new Gson().fromJson( datas.get(i).getAsJsonObject() , ListCity.class );
				j++;
			}
		}

		return listcities;
	}
	
	public MobileCode[] getMobileCodes() throws DormedexError {
		
		setParams("type=mobilecodes");
		
		run();
		
		if (getState() == false) {
			throw new DormedexError(getError());
		}
		
		JsonArray datas = getJson().getAsJsonArray("datas");
		
		MobileCode[] mobilecodes = new MobileCode[datas.size()];
		
		// There is no null skip here, so a JSON null entry makes getAsJsonObject throw
		// IllegalStateException.
		for (int i = 0; i < datas.size(); i++)
			mobilecodes[i] = new Gson().fromJson( datas.get(i).getAsJsonObject() , MobileCode.class );

		return mobilecodes;
	}
}
