/*
 * List adapter over a HomeItem array that shows each item's title and an icon requested through
 * the app's shared WsResimList.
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
import com.dormedex.client.HomeItem;

public class HomePageAdapter extends BaseAdapter {

	private HomeItem[] items;
	private DormeDexApp app = null;
	
	public HomePageAdapter(Activity act, HomeItem[] items) {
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
		// Items carry no id of their own, so the position serves as the id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();
		View vi = app.inflater.inflate(R.layout.home_page_item, null);
		holder.text = (TextView) vi.findViewById(R.id.homeitemtext);
		holder.image = (ImageView) vi.findViewById(R.id.iconimg);
		holder.text.setText(items[position].getTitle());
		// The icon key is set as the image view's tag before getBitmap is called with that same
		// key.
		holder.image.setTag(items[position].getIcon());
		app.liste.getBitmap(holder.image, items[position].getIcon());
		return vi;
	}
	
	/**
	 * Holds a row's text and image views; getView creates and fills one for each row it builds.
	 */
	public static class ViewHolder {
		public TextView text;
		public ImageView image;
	}

}
