/*
 * Shows the showtimes of one event at one place on the chosen date. onExecute runs first: it takes
 * the event from the shared app container, reuses the cached place or fetches it by the selected
 * place id, and then loads the showtimes and stores them on the SeansActivity. onValidationPassed
 * then fills the screen from the fields that onExecute set, so it must not run before onExecute
 * has completed.
 */
package com.dormedex.android16.tasks;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.SeansActivity;
import com.dormedex.android16.adapters.SeanslarAdapter;
import com.dormedex.android16.listeners.EventPictureClickListener;
import com.dormedex.android16.listeners.SeansClickListener;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.EventShowtime;
import com.dormedex.client.event.FullEvent;
import com.dormedex.client.place.FullPlace;
import com.dormedex.client.request.GetEvents;
import com.dormedex.client.request.GetPlaces;

public class SeansTask extends QuadTask{

	private FullEvent event=null;
	private FullPlace place=null;
	private EventShowtime[] showtimes = null;
	private SeansActivity sact = null;
	
	@Override
	protected void onExecute() throws DormedexError {
		sact= (SeansActivity) act;
		event=app.container.event;
		
		// A place already held in the container is reused; only a missing one costs a web service
		// call.
		if(app.container.place==null){
			GetPlaces pl = new GetPlaces(app.getWsid());
			place=pl.getPlace(app.secim.place_id);
		} else {
			place=app.container.place;
		}
		
		GetEvents ev = new GetEvents(app.getWsid());
		// The showtimes are matched on event id, selected date and place id, so a wrong date
		// string or place returns another set of showtimes.
		showtimes=ev.getEventShowtimes(event.getEventId(), app.secim.date, place.getId());
		// The array is also kept on the activity, so the adapter below reads it from there rather
		// than from this task.
		sact.setShowTimes(showtimes);
	}

	@Override
	protected void onValidationPassed() {
		
		act.setContentView(R.layout.event_seans);
		
		TextView tv = (TextView) act.findViewById(R.id.event_name);
		tv.setText(event.getTitle());
		
		tv = (TextView) act.findViewById(R.id.event_lang);
		tv.setText(event.getLanguage());
		
		tv = (TextView) act.findViewById(R.id.mekan_name);
		tv.setText(place.getTitle());
		
		tv = (TextView) act.findViewById(R.id.event_tarih);
		tv.setText(app.secim.date);
		
		
		ImageView iv=(ImageView) act.findViewById(R.id.event_image);
		app.liste.getBitmap(iv, event.getPicture());
		iv.setOnClickListener(new EventPictureClickListener(act));
		
		ExpandableListView lv=(ExpandableListView) act.findViewById(R.id.event_seans_list);
		SeanslarAdapter sa = new SeanslarAdapter(act, sact.getShowTimes());
		lv.setAdapter(sa);
		// The progress dialog is closed only once the list has its adapter, so the user never sees
		// an empty list.
		act.dialog.dismiss();
		lv.setOnChildClickListener(new SeansClickListener(sa));
		// With exactly one group, that group opens at once and saves the user a tap; with more
		// groups, all stay closed.
		if(sa.getGroupCount()==1){
			lv.expandGroup(0);
		}
	}

	
}
