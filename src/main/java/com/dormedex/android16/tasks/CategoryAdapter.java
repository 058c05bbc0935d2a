/*
 * List adapter over an array of Categories that shows each title in a mekan_list_item row.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.stage.Categories;

class CategoryAdapter extends BaseAdapter{
	protected Categories[] cats;
	protected DormeDexApp app;
	public CategoryAdapter(Categories[] cats, DormeDexApp app){
		this.cats=cats;
		this.app=app;
	}
	@Override
	public int getCount() {
		return cats.length;
	}

	@Override
	public Categories getItem(int position) {
		return cats[position];
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the categories' own ids, not positions, so item click listeners receive the
		// category id directly as their id argument.
		return cats[position].getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each row is inflated anew.
		View vi=app.inflater.inflate(R.layout.mekan_list_item, null);
		TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
		tv.setText(this.getItem(position).getTitle());
		return vi;

	}

}
