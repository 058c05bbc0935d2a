/*
 * Executes an EventDetailTask with this activity and holds a FullEvent that stays null until
 * setEvent is called. getEvent exposes it to code holding this activity.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.EventDetailTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.event.FullEvent;

public class EventDetailActivity extends QuadActivity {
	
	private FullEvent event = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		EventDetailTask task = new EventDetailTask();
		task.execute(this);
		
	}

	public FullEvent getEvent() {
		return event;
	}

	public void setEvent(FullEvent event) {
		this.event = event;
	}
}
