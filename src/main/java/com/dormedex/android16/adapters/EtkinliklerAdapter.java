/*
 * List adapter that draws the events in app.container.place_events instead of keeping its own
 * array, so it follows whatever array that shared field holds when the list asks. Rows show title,
 * picture and language, and each element must be a PlaceEvent.
 */
package com.dormedex.android16.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.event.Event;
import com.dormedex.client.event.PlaceEvent;

public class EtkinliklerAdapter extends BaseAdapter {

	private DormeDexApp app;
	
	public EtkinliklerAdapter(Activity act) {
		this.app = (DormeDexApp) act.getApplication();
	}

	public int getCount() {
		// A null place_events array counts as an empty list, so the list sees zero rows until the
		// array is set.
		return ((app.container.place_events==null) ? 0 : app.container.place_events.length);
	}

	public Object getItem(int position) {
		return app.container.place_events[position];
	}

	public long getItemId(int position) {
		return app.container.place_events[position].getEventId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// The shared array is read once per call, so every lookup for this row uses the same
		// array.
		Event[] events = app.container.place_events;
		View vi=app.inflater.inflate(R.layout.event_list_item, null);

		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
		tv.setText( events[position].getTitle() );
		
		iv.setTag(events[position].getPicture());
		app.liste.getBitmap(iv, events[position].getPicture());
		
		TextView tv2 = (TextView) vi.findViewById(R.id.eventlanguage);
		// A language shorter than two characters hides the second line; any longer one is shown as
		// is.
		if ( ((PlaceEvent) events[position]).getLanguage().length()<2 ) {
		    tv2.setVisibility( View.GONE );
		}
		else {
			tv2.setText( ((PlaceEvent) events[position]).getLanguage() );
		}
		
		return vi;
	}

}
