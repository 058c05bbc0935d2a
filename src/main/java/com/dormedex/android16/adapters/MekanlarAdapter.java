/*
 * List adapter over a ListPlace array whose row layout depends on the shared app.secim.useGps
 * flag.
 */
package com.dormedex.android16.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.place.ListPlace;

public class MekanlarAdapter extends BaseAdapter {

	private ListPlace[] places;
	private DormeDexApp app;
	
	public MekanlarAdapter(Activity act, ListPlace[] places) {
		this.places = places;
		this.app = (DormeDexApp) act.getApplication();
	}

	public int getCount() {
		return places.length;
	}

	public Object getItem(int position) {
		return places[position];
	}

	public long getItemId(int position) {
		return places[position].getPlaceId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi;
		
		// The flag is read again for each row. Without GPS a single-line row shows only the title;
		// with GPS a two-line row adds the formatted distance under it. Changing the flag and
		// refreshing the list therefore switches every row's layout.
		if (!app.secim.useGps) {
	
			vi = app.inflater.inflate(R.layout.mekan_list_item, null);
	
			TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
	
			tv.setText(places[position].getTitle());
	
		} else {
			vi = app.inflater.inflate(R.layout.ikiline_list_item, null);
	
			TextView tv = (TextView) vi.findViewById(R.id.line1);
			tv.setText(places[position].getTitle());
			TextView tv2 = (TextView) vi.findViewById(R.id.line2);
			tv2.setText(places[position].getDistanceFormatted());
		}
		return vi;
	}

}
