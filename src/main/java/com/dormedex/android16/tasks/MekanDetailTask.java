/*
 * Loads one venue and its events for a chosen date and builds the venue detail screen. onExecute
 * reads the place id and date index from app.secim, fetches the place, then fetches the events for
 * its date at that index. It stores both in app.container and the activity. onValidationPassed
 * fills in the title, address, phone, picture, a date spinner, and an event list whose rows open
 * the event detail screen.
 */
package com.dormedex.android16.tasks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormedex.android16.EventDetailActivity;
import com.dormedex.android16.MekanDetailActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.adapters.EtkinliklerAdapter;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.place.FullPlace;
import com.dormedex.client.request.GetPlaces;

public class MekanDetailTask extends QuadTask {
	private FullPlace place = null;
	protected MekanDetailActivity mdact = null;
	private EtkinliklerAdapter list_adapter = null;
	private String[] dates = null;
	int tarih = 0;
	
	int place_id = 0;
	
	public EtkinliklerAdapter getlistAdapter(){
		return list_adapter;
	}
	
	public MekanDetailActivity getAct(){
		return mdact;
	}
	
	public DormeDexApp getApp()
	{
		return app;
	}
	@Override
	protected void onExecute() throws DormedexError {
		mdact = (MekanDetailActivity)act;
		 
		
		place_id = app.secim.place_id;
		// tarih_index is shared with EventMekanListTask, which resets it to 0.
		tarih = app.secim.tarih_index;
		
		GetPlaces pl = new GetPlaces(app.getWsid());
		place = pl.getPlace(place_id);
		app.container.place = place;
		
		dates = place.getDates();
		// The place must have a date at tarih_index, or this lookup fails.
		app.container.place_events = pl.getPlaceEvents(place_id,dates[tarih]);
		
		Log.d("DORMEDEX#quad",dates[tarih]);
		// The loaded date becomes the shared selected date.
		app.secim.date = dates[tarih];
		
		mdact.setPlace(place);
	}

	@Override
	protected void onValidationPassed() {
		act.setContentView(R.layout.mekan_detay);

		// set place title
		TextView tv = (TextView)act.findViewById(R.id.mekan_adi);
		tv.setText(place.getTitle());

		// set place address
		TextView tv1 = (TextView)act.findViewById(R.id.mekan_adres);
		tv1.setText(place.getAdress());

		// set place phone
		TextView tv2 = (TextView)act.findViewById(R.id.mekan_telefon);
		tv2.setText(place.getPhone());
		
		ImageView iv = (ImageView)act.findViewById(R.id.mekan_image);
		app.liste.getBitmap(iv, place.getPicture());
		
		Spinner sp = (Spinner)act.findViewById(R.id.tarih_spinner);
		ArrayAdapter<String> spinner_adapter = 
			new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, place.getDates());
		spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(spinner_adapter);
		sp.setOnItemSelectedListener(new tarihListener(mdact));
		// Starts the spinner on the date whose events were loaded.
		sp.setSelection(tarih);
		
		ListView lv = (ListView)act.findViewById(R.id.mekan_event_list);
		
		list_adapter = new EtkinliklerAdapter(act);
		// The activity keeps the adapter so MekanEventListDateUpdateTask can refresh this list
		// after a date change.
		mdact.setList_adapter(list_adapter);
		lv.setAdapter(list_adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent(view.getContext(),EventDetailActivity.class);
				app.secim.place_id = Integer.parseInt(place.getId());
				// The date chosen in the spinner, whose events the list shows.
				app.secim.date = place.getDates()[sp.getSelectedItemPosition()];
				// position indexes place_events directly, so the adapter must list them in that
				// order.
				app.secim.event_id = app.container.place_events[position].getEventId();
				view.getContext().startActivity(it);
				
			}
		});
		
		// hide the Xpress Gise layout when the place has no kiosk
		if(!place.getKiosk().equals("1"))
			((LinearLayout)act.findViewById(R.id.xpress_gise_layout)).setVisibility(LinearLayout.GONE);
	}

}
