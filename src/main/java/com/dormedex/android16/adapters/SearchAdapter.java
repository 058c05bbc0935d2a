/*
 * Feeds a sectioned list of search results: an optional header row followed by event rows, then an
 * optional header row followed by place rows. The constructor snapshots the event and place arrays
 * from the activity and derives the counts that every position calculation uses. It also assigns
 * the shared inflater on the application object and installs the list's click listener. Clicking a
 * result row writes the chosen id into the application's shared selection state and starts the
 * matching detail screen.
 */
package com.dormedex.android16.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.EventDetailActivity;
import com.dormedex.android16.MekanDetailActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.SearchActivity;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.search.SearchEvent;
import com.dormedex.client.search.SearchPlace;

public class SearchAdapter extends BaseAdapter {

	private DormeDexApp app = null;
	private SearchEvent[] events;
	private SearchPlace[] places;
	private SearchActivity act;
	
	/**
	 * These counts are fixed in the constructor; getCount, getView and the click listener all rely
	 * on them.
	 */
	private int event_count = 0;
	private int place_count = 0;
	// number of header rows (one per non-empty section)
	private int diff = 0;
	
	public void setEvents(SearchEvent[] events)
	{
		this.events = events;
		
	}

	
	public SearchAdapter(SearchActivity activity) {
		super();
		
		app = (DormeDexApp)activity.getApplication();
		this.events = activity.getEvents();
		this.places = activity.getPlaces();
		act = activity;
		
		if(events==null)
			event_count=0;
		else
			event_count=events.length;
		
		if(places==null)
			place_count=0;
		else
			place_count=places.length;

		// With 3 events and 2 places, diff is 2 and getCount gives 7: row 0 is a header, rows 1-3
		// are events, row 4 is a header and rows 5-6 are places.
		diff = (event_count>0?1:0) + (place_count>0?1:0);
		
		
		app.inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		act.getListView()
			.setOnItemClickListener( new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					Intent it;
					Bundle b = new Bundle();
					
					// header rows are not clickable
					if (position==0) return;
					// This is the place header position; when there are no events it evaluates to
					// 0, which the line above already handles.
					if (position==event_count+(event_count>0?1:0)) return;
					
					if(position<=event_count)
					{
						it = new Intent(view.getContext(), EventDetailActivity.class);
						app.secim.place_id=Const.DEFAULT_PLACE_ID;
						// Row 1 is the first event, so position 1 maps to index 0.
						app.secim.event_id=events[position-1].getId();
					}
					else
					{
						it = new Intent(view.getContext(), MekanDetailActivity.class);
						// Subtracting diff skips both headers: with 3 events and 2 places,
						// position 5 gives places[0]; with no events, diff is 1 and position 1
						// gives places[0].
						app.secim.place_id=places[position-event_count-diff].getId();
						b.putInt("tarih", 0);
					}
					it.putExtras(b);
					act.startActivity(it);
				}
			});
	}

	@Override
	public int getCount() {
		return event_count+place_count+diff;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// convertView is not reused, so every call inflates a fresh row. When there are no events,
		// control falls to the place branch with no offset.
		if(event_count>0 && position<=event_count)
		{
			if(position==0)
			{
				vi=app.inflater.inflate(R.layout.gri_bar, null);
				TextView bar_text= (TextView)vi.findViewById(R.id.bar_text);
				bar_text.setText("Etkinlik Sonuçları");
				vi.setFocusable(false);
				vi.setClickable(false);
			}
			else
			{
				vi = app.inflater.inflate(R.layout.event_list_item, null);
				
				TextView title = (TextView)vi.findViewById(R.id.eventtitle); // title
				title.setText(events[position-1].getTitle());
	
				TextView src = (TextView)vi.findViewById(R.id.eventlanguage);
				src.setText(events[position-1].getLanguage());
	
				ImageView thumb_image=(ImageView)vi.findViewById(R.id.iconimg); // thumb image
				app.liste.getBitmap(thumb_image, events[position-1].getPicture());
			}
		}
		else if(place_count>0)
		{
			// Rebases position so that the place header becomes 0 and the first place becomes 1.
			position=position-event_count-(event_count>0?1:0);
			if(position==0)
			{
				vi=app.inflater.inflate(R.layout.gri_bar, null);
				TextView bar_text= (TextView)vi.findViewById(R.id.bar_text);
				bar_text.setText("Mekan Sonuçları");
				vi.setFocusable(false);
				vi.setClickable(false);
			}
			else
			{
				vi = app.inflater.inflate(R.layout.event_list_item, null);
				
				TextView title = (TextView)vi.findViewById(R.id.eventtitle); // title
				title.setText(places[position-1].getTitle());
				
				TextView src = (TextView)vi.findViewById(R.id.eventlanguage);
				src.setVisibility(View.GONE);

				ImageView thumb_image=(ImageView)vi.findViewById(R.id.iconimg); // thumb image
				app.liste.getBitmap(thumb_image, places[position-1].getPicture());
			}
		}
				
		

		return vi;
	}



}
