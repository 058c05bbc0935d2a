/*
 * Loads the venues showing the selected event in the selected city on one of its dates, and builds
 * the venue list screen from them. onExecute first checks whether a city has been picked. If one
 * has, it fetches the event's cities with their dates, finds the one matching app.secim.city_id,
 * and stores the venues for the date at tarih in app.container.event_places. onValidationPassed
 * then opens the city chooser, shows a message, or fills the layout. The date spinner gets an
 * EventTarihListener that receives this task, so it can reach tarih and the other fields through
 * the getters.
 */
package com.dormedex.android16.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormedex.android16.EventMekanActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.SeansActivity;
import com.dormedex.android16.adapters.EventMekanlarAdapter;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.listeners.EventPictureClickListener;
import com.dormedex.android16.listeners.EventTarihListener;
import com.dormedex.android16.listeners.KillButtonListener;
import com.dormedex.android16.listeners.SehirButtonClickListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.EventCity;
import com.dormedex.client.event.EventPlace;
import com.dormedex.client.event.FullEvent;
import com.dormedex.client.request.GetEvents;

public class EventMekanListTask extends QuadTask{
	private EventPlace[] places = null;
	private EventCity[] cities = null;
	private EventMekanActivity emact = null;
	private String[] dates = null;
	private FullEvent event = null;
	private EventMekanlarAdapter ea = null;
	private int tarih = 0;
	/**
	 * Counts null entries in the fetched city array; it is reset before each city lookup.
	 */
	protected int nullcount = 0;
	/**
	 * Set once a fetched city id equals the chosen city; it is not cleared at the start of
	 * onExecute.
	 */
	boolean matched = false;
	int needs_city = 0;
	

	@Override
	protected void onExecute() throws DormedexError {
		emact = (EventMekanActivity)act;
		// Resets the shared date index, which MekanDetailTask also reads, to the first date.
		app.secim.tarih_index = 0;
		
		needs_city = 0;
		
		// The default city setting means none was picked, so no request is sent and
		// onValidationPassed asks for a city instead.
		if(app.secim.city_id==Const.SEHIR_SETTING_DEFAULT)
			needs_city = 1;
		
		if(needs_city==0)
		{
			GetEvents ev = new GetEvents(app.getWsid());
			cities = ev.getEventDates(app.secim.event_id);
			
			nullcount = 0;
			int matched_at = 0;
			
			for(int i=0;i<this.cities.length;i++)
			{
					if(cities[i]==null)
					nullcount++;
				
				// City ids come back as strings, so the int id is compared in its decimal form; if
				// several entries match, the last one's index is kept.
				if (cities[i]!=null && cities[i].getId().equals(Integer.toString(app.secim.city_id)))
				{
					matched = true;
					matched_at = i;
				}
			}
			
			
		
				if(matched)
				{
				dates = cities[matched_at].getDates();
				// Needs the matched city to have a date at index tarih, which is 0 unless setTarih
				// changed it.
				app.secim.date=dates[tarih];
				
				app.container.event_places = ev.getEventPlaces(app.secim.event_id, app.secim.date, Integer.toString(app.secim.city_id));
				event = app.container.event;
				System.out.println("#####"+dates[tarih]);
				// Replaces the event picture with a URL made from the event id and an _f.jpg
				// suffix, so id 42 gives a path ending in 42_f.jpg.
				event.setPicture("http://www.shop.example/images/events/"+event.getEventId()+"_f.jpg");
				app.container.event = event;
				// Clears any venue left in the container, as the row click below does too.
				app.container.place = null;
				}
	
			
	
		}
		
		
		
	}

	@Override
	protected void onValidationPassed() {
		
		if(needs_city==1)
		{
		 // Calls the city button's listener directly with that button, as if the user had tapped
		 // it.
		 new SehirButtonClickListener(act).onClick(act.findViewById(R.id.sehir_buton));
		}
		else{
		
		if(!matched)
		MyUtils.zipla(act, "Bu etkinlik seçtiğiniz şehirde gösterilmemektedir.",new KillButtonListener(act));
		else if(app.container.event_places==null || app.container.event_places.length<1)
		{
			MyUtils.zipla(act, "Boş sonuç.", new KillButtonListener(act));
		}
			else
			{	
		act.setContentView(R.layout.event_mekan);
		ListView lv = (ListView)act.findViewById(R.id.event_mekan_list);

		
		lv.setTextFilterEnabled(true);
		
		ea = new EventMekanlarAdapter(app);
		// Hands the adapter to the activity, so the activity can reach the same list after this
		// task finishes.
		emact.setEa(ea);
		lv.setAdapter(ea);
		
		ImageView iv = (ImageView)act.findViewById(R.id.event_image);
		app.liste.getBitmap(iv,event.getPicture());
		iv.setOnClickListener(new EventPictureClickListener(act));
		TextView tv = (TextView)act.findViewById(R.id.event_name);
		tv.setText(event.getTitle());
		TextView tv1 = (TextView)act.findViewById(R.id.event_lang);
		tv1.setText(event.getLanguage());
		
		Spinner sp = (Spinner)act.findViewById(R.id.tarih_spinner);
		ArrayAdapter<String> spinner_adapter = 
				new ArrayAdapter<String>(act,android.R.layout.simple_spinner_item,dates);
		spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(spinner_adapter);
		
		sp.setOnItemSelectedListener(new EventTarihListener(this));
		// Selects the date whose venues were just loaded.
		sp.setSelection(tarih);
		
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent(view.getContext(),SeansActivity.class);
				// The row position indexes event_places directly, so the list must show those
				// venues in that order.
				app.secim.place_id=Integer.parseInt(app.container.event_places[position].getPlaceId());
				app.secim.event_id = event.getEventId();
				app.container.place = null;
				// Read at click time, so it follows any later setTarih call.
				app.secim.date = dates[tarih];
				view.getContext().startActivity(it);
			}
		});
		
		
		}
		}
		
	}
	
	public EventMekanlarAdapter getlistAdapter(){
		return ea;
	}
	public int getTarih(){
		return tarih;
	}
	public void setTarih(int t){
		tarih=t;
	}
	public EventPlace[] getPlaces(){return places;}
	public EventCity[] getCities(){return cities;}
	public EventMekanActivity getAct(){return emact;}
	public String[] getDates(){return dates;}
	public DormeDexApp getApp(){return app;}
	public FullEvent getEvent(){return event;}
}
