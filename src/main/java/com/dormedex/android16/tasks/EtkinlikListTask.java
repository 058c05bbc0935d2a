/*
 * Fetches the events for the app's current home item and the city from settings. It hands the
 * array to the EtkinlikListActivity in onExecute, then shows it through an EtkinlikListAdapter.
 */
package com.dormedex.android16.tasks;

import android.widget.ListView;

import com.dormedex.android16.EtkinlikListActivity;
import com.dormedex.android16.adapters.EtkinlikListAdapter;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.Event;
import com.dormedex.client.request.GetEvents;

public class EtkinlikListTask extends QuadTask {
	private Event[] events = null;
	private EtkinlikListActivity elact=null;
	private GetEvents ev=null;
	@Override
	protected void onExecute()throws DormedexError{
			elact= (EtkinlikListActivity) act;
			ev = new GetEvents(app.getWsid());
			events = ev.getEvents(app.container.getHomeItem(),app.getSettings().getSehir());
			// The activity receives the array as soon as it is fetched, before the adapter is set
			// in onValidationPassed.
			elact.setEvents(events);
	}
	
	@Override
	protected void onValidationPassed(){
			ListView lv = elact.getListView();
			lv.setTextFilterEnabled(true);
			EtkinlikListAdapter ea = new EtkinlikListAdapter(act, events);
			lv.setAdapter(ea);
	}
}
