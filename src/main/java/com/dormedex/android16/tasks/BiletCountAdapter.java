/*
 * List adapter whose rows are the numbers 1 through the given seat count, each shown as the
 * eventtitle text of a newly inflated mekan_list_item.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;

class BiletCountAdapter extends BaseAdapter{

	private int seats=0;
	protected DormeDexApp app;
	public BiletCountAdapter(int avaliableseat, DormeDexApp app){
		seats=avaliableseat;
		this.app= app;
	}

	@Override
	public int getCount() {
		return seats;
	}

	@Override
	public Object getItem(int position) {
		// Rows have no backing objects, so callers use the position or id instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are one-based: position 0 gives id 1, and getView prints that id as the row label.
		return position+1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row view.
		View vi=app.inflater.inflate(R.layout.mekan_list_item, null);
		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		tv.setText(""+this.getItemId(position));
		return vi;
	}
}
