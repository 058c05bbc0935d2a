/*
 * Executes an EventMekanListTask with this activity and keeps an EventMekanlarAdapter, null until
 * setEa is called, so code that receives this activity can store and later fetch the list adapter.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.adapters.EventMekanlarAdapter;
import com.dormedex.android16.tasks.EventMekanListTask;
import com.dormedex.android16.utils.QuadActivity;

public class EventMekanActivity extends QuadActivity {

	private EventMekanlarAdapter ea = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		EventMekanListTask task = new EventMekanListTask();
		task.execute(this);
	}

	public EventMekanlarAdapter getEa() {
		return ea;
	}

	public void setEa(EventMekanlarAdapter ea) {
		this.ea = ea;
	}
	
	
}
