/*
 * Adapts a fixed array of FazlasiItem to list rows, each drawn from the home_page_item layout with
 * the item's text and icon resource. The inflater comes from the application object taken in the
 * constructor.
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
import com.dormedex.android16.app.FazlasiItem;

/**
 * Fazlası rows, each showing a text and an icon.
 */
public class FazlasiAdapter extends BaseAdapter {

	private FazlasiItem[] items;
	private DormeDexApp app = null;

	public FazlasiAdapter(Activity act, FazlasiItem[] items) {
		this.items = items;
		this.app = (DormeDexApp) act.getApplication();
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return items[position];
	}

	public long getItemId(int position) {
		// The position serves as the id; the array is never replaced, so the ids stay fixed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not used, so no row view is
		// reused.
		View vi = app.inflater.inflate(R.layout.home_page_item, null);
		((TextView) vi.findViewById(R.id.homeitemtext)).setText(items[position].getText());
		((ImageView) vi.findViewById(R.id.iconimg)).setImageResource(items[position].getImgResource());
		return vi;
	}
}
