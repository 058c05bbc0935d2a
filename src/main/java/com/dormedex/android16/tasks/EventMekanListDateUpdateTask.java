/*
 * Refetches the event's places for a date given through setDate. Before the request it resets
 * app.secim.tarih_index to 0 and stores the date in app.secim. Afterwards it closes the activity's
 * progress dialog and refreshes the activity's adapter.
 */
package com.dormedex.android16.tasks;

import com.dormedex.android16.EventMekanActivity;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.GetEvents;

public class EventMekanListDateUpdateTask extends QuadTask{

	private EventMekanActivity emact=null;
	private String date;
	@Override
	protected void onExecute()throws DormedexError{
			emact= (EventMekanActivity) act;
			app.secim.tarih_index = 0;
			GetEvents ev = new GetEvents(app.getWsid());
			app.secim.date=date;
			// The new places replace app.container.event_places; onValidationPassed only notifies
			// the existing adapter, so that adapter has to draw from this shared field.
			app.container.event_places = ev.getEventPlaces(app.secim.event_id, app.secim.date, Integer.toString(app.secim.city_id));
	}
	
	@Override
	protected void onValidationPassed(){
			emact.dialog.dismiss();
			emact.getEa().notifyDataSetChanged();
	}
	public String getDate() {
		return date;
	}

	/**
	 * Must be called before the task runs; otherwise null is stored as the selected date.
	 */
	public void setDate(String date) {
		this.date = date;
	}
}
