/*
 * Lists the events of one category and opens the detail screen for a tapped row. onCreate starts
 * EtkinlikListTask with this screen, and setEvents stores the array that the row taps index by
 * position, so that array must match the list's rows in order.
 */
package com.dormedex.android16;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dormedex.android16.app.Const;
import com.dormedex.android16.tasks.EtkinlikListTask;
import com.dormedex.android16.utils.QuadListActivity;
import com.dormedex.client.event.Event;

/**
 * The events of the container's home item; a row opens that event.
 */
public class EtkinlikListActivity extends QuadListActivity {
	private Event[] events;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new EtkinlikListTask().execute(this);

		getListView().setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The Intent carries no extras, so the chosen event, and the place reset to
				// Const.DEFAULT_PLACE_ID, travel only through the shared app.secim.
				app.secim.place_id = Const.DEFAULT_PLACE_ID;
				app.secim.event_id = events[position].getEventId();
				startActivity(new Intent(EtkinlikListActivity.this, EventDetailActivity.class));
			}
		});
	}

	public void setEvents(Event[] events) {
		this.events = events;
	}
}
