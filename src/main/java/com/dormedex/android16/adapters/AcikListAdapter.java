/*
 * List adapter that shows each ticket of an AcikListe as an event_list_item row with the icon
 * hidden. Every call reads the list's tickets again, so the count, items and ids follow its
 * current contents.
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
import com.dormedex.client.ticket.AcikListInfo;
import com.dormedex.client.ticket.AcikListe;

public class AcikListAdapter extends BaseAdapter {

	private AcikListe al;
	private DormeDexApp app;
	
	public AcikListAdapter(Activity act, AcikListe al) {
		this.app = (DormeDexApp) act.getApplication();
		this.al = al;
	}

	public int getCount() {
		return al.getTickets().size();
	}

	public AcikListInfo getItem(int position) {
		return al.getTickets().get(position);
	}

	/**
	 * The row id is the ticket's transaction id rather than its position.
	 */
	public long getItemId(int position) {
		return getItem(position).getTransactionId();
	}

	/**
	 * Each call inflates a new row from the app-wide inflater set up at startup. The second line
	 * joins the venue title and the formatted event time with one space.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = app.inflater.inflate(R.layout.event_list_item, null);
		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
		iv.setVisibility(View.GONE);
		tv.setText(getItem(position).getEventTitle());
		TextView tv2 = (TextView) vi.findViewById(R.id.eventlanguage);
		tv2.setText(getItem(position).getVenueTitle() + " " + getItem(position).getEventTimeFormatted());
		return vi;
	}

}
