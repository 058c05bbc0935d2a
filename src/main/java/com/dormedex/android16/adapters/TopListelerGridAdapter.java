/*
 * Supplies grid cells for an Event array. Each cell shows the event title, an image loaded through
 * the shared image list and, when enabled, a 1-based rank number. The two-argument constructor
 * leaves ranks hidden.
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

public class TopListelerGridAdapter extends BaseAdapter {
	
	private DormeDexApp app;
	/**
	 * Set only by the three-argument constructor; when false, the rank view is hidden.
	 */
	protected boolean shownumbers=false;	
	
	public TopListelerGridAdapter(Activity activity, Event[] events) {
		super();
		this.events = events;
		
		app = (DormeDexApp)activity.getApplication();
	}

	public TopListelerGridAdapter(Activity activity, Event[] events, boolean shownumbers) {
		this(activity, events);
		
		this.shownumbers=shownumbers;
	}
	private Event[] events;

	@Override
	public int getCount() {
		return events.length;
	}

	@Override
	public Object getItem(int position) {
		return events[position];
	}

	@Override
	public long getItemId(int position) {
		// Uses the event's own id rather than the position.
		return events[position].getEventId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi = app.inflater.inflate(R.layout.liste_grid_item, null);
		


		TextView eventname=(TextView)vi.findViewById(R.id.eventname);
		ImageView eventimg=(ImageView)vi.findViewById(R.id.eventimg); 
		
		
		eventname.setText(events[position].getTitle());
		// The tag holds the event's picture value, while the bitmap itself is requested from a
		// media URL built from the event id.
		eventimg.setTag(events[position].getPicture());
		
		String img ="http://media.acme.example/dynamic/events/"+events[position].getEventId()+"_i.jpg";
		app.liste.getBitmap(eventimg, img);
		
		TextView sira=(TextView)vi.findViewById(R.id.rank);
		
		if (shownumbers) sira.setText(Integer.toString(position+1));
		else sira.setVisibility(View.GONE);
		
		
		return vi;
	}

}
