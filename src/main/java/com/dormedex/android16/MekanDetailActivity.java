/*
 * Executes a MekanDetailTask with this activity and holds a FullPlace, a PlaceEvent array and an
 * EtkinliklerAdapter. Each starts null and changes only through its setter, so callers must allow
 * for null before the first set.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.adapters.EtkinliklerAdapter;
import com.dormedex.android16.tasks.MekanDetailTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.event.PlaceEvent;
import com.dormedex.client.place.FullPlace;

public class MekanDetailActivity extends QuadActivity {
	private FullPlace place = null;
	private PlaceEvent[] events = null;
	private EtkinliklerAdapter list_adapter = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MekanDetailTask task = new MekanDetailTask();
		task.execute(this);
		
	}

	public FullPlace getPlace() {
		return place;
	}

	public void setPlace(FullPlace place) {
		this.place = place;
	}

	public PlaceEvent[] getEvents() {
		return events;
	}

	public void setEvents(PlaceEvent[] events) {
		this.events = events;
	}

	public EtkinliklerAdapter getList_adapter() {
		return list_adapter;
	}

	public void setList_adapter(EtkinliklerAdapter list_adapter) {
		this.list_adapter = list_adapter;
	}
}
