/*
 * List adapter over a list of Transaction objects, each drawn as an event_list_item row with the
 * icon hidden, the title on the first line and the date on the second.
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
import com.dormedex.client.ticket.Transaction;

import java.util.ArrayList;

public class BiletListAdapter extends BaseAdapter {

	private ArrayList<Transaction> bl;
	private DormeDexApp app;
	
	public BiletListAdapter(Activity act, ArrayList<Transaction> bl) {
		this.app = (DormeDexApp) act.getApplication();
		this.bl = bl;
	}

	public int getCount() {
		return bl.size();
	}

	public Transaction getItem(int position) {
		return bl.get(position);
	}

	/**
	 * The id string is parsed as an int, so a transaction id of "42" gives row id 42, and a
	 * non-numeric id throws NumberFormatException.
	 */
	public long getItemId(int position) {
		return Integer.parseInt( bl.get(position).getId() );
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = app.inflater.inflate(R.layout.event_list_item, null);
		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
		iv.setVisibility(View.GONE);
		tv.setText( getItem(position).getTitle() );
		TextView tv2 = (TextView) vi.findViewById(R.id.eventlanguage);
		tv2.setText( getItem(position).getDate() );
		return vi;
	}

}
