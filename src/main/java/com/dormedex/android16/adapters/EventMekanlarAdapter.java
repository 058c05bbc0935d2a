/*
 * List adapter over the shared app.container.event_places array that shows each place's name and
 * logo in an eventmekan_list_item row. It takes the application object directly and reads the
 * shared array on every call.
 */
package com.dormedex.android16.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.event.EventPlace;

public class EventMekanlarAdapter extends BaseAdapter {

	private DormeDexApp app = null;

	public EventMekanlarAdapter(DormeDexApp app) {
		this.app = app;
	}
	
	public int getCount() {
		// There is no null check here, so event_places must be set before the list is attached.
		return app.container.event_places.length;
	}

	public EventPlace getItem(int position) {
		return app.container.event_places[position];
	}

	public long getItemId(int position) {
		return Integer.parseInt( getItem(position).getPlaceId() );
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi=app.inflater.inflate(R.layout.eventmekan_list_item, null);

		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		tv.setText(getItem(position).getPlaceName());
		ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
		app.liste.getBitmap(iv,getItem(position).getPlaceLogo());
		
		return vi;
	}

}
