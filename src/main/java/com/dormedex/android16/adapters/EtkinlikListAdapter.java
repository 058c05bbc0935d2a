/*
 * List adapter over an Event array. Each row shows the event title, an image requested through the
 * app's shared WsResimList, and a language line. Every element must be a ListEvent, because
 * getView casts to it to read the language.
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
import com.dormedex.client.event.ListEvent;

public class EtkinlikListAdapter extends BaseAdapter {

	private Event[] events;
	private DormeDexApp app;
	
	public EtkinlikListAdapter(Activity act, Event[] events) {
		this.app = (DormeDexApp) act.getApplication();
		this.events = events;
	}

	public int getCount() {
		return events.length;
	}

	public Object getItem(int position) {
		return events[position];
	}

	public long getItemId(int position) {
		return events[position].getEventId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi=app.inflater.inflate(R.layout.event_list_item, null);

		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
		tv.setText( events[position].getTitle() );
		
		// The picture key is stored as the view's tag before getBitmap is called with the same
		// key.
		iv.setTag(events[position].getPicture());
		app.liste.getBitmap(iv, events[position].getPicture());
		
		TextView tv2 = (TextView) vi.findViewById(R.id.eventlanguage);
		// A language shorter than two characters, such as an empty string, hides the line; any
		// longer value is shown in full.
		if ( ((ListEvent) events[position]).getLanguage().length()<2 ) {
		    tv2.setVisibility( View.GONE );
		}
		else {
			tv2.setText( ((ListEvent) events[position]).getLanguage() );
		}
		
		return vi;
	}

}
