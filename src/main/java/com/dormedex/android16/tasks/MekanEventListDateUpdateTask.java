/*
 * Reloads a venue's events for the date given to setDate and refreshes the list that
 * MekanDetailTask set up. onExecute stores the events in app.container.place_events and the date
 * in app.secim. onValidationPassed notifies the activity's adapter and closes its dialog. setDate
 * has to be called before the task runs.
 */
package com.dormedex.android16.tasks;

import android.util.Log;

import com.dormedex.android16.MekanDetailActivity;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.GetPlaces;

public class MekanEventListDateUpdateTask extends QuadTask {

	protected MekanDetailActivity mdact = null;
	private String date;
	
	int tarih = 0;
	
	int place_id = 0;
	
	public MekanDetailActivity getAct(){
		return mdact;
	}
	
	@Override
	protected void onExecute() throws DormedexError {
		mdact = (MekanDetailActivity)act;
		 
		
		place_id = app.secim.place_id;
		tarih = app.secim.tarih_index;
		
		GetPlaces pl = new GetPlaces(app.getWsid());
		
		app.container.place_events = pl.getPlaceEvents(place_id,date);
		
		Log.d("DORMEDEX#quad",date);
		app.secim.date = date;
		
		
	}

	@Override
	protected void onValidationPassed() {
		mdact.getList_adapter().notifyDataSetChanged();
		mdact.dialog.dismiss();
			
	}
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
