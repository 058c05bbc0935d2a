/*
 * Lists the home items after the first four and opens EtkinlikListActivity for the tapped one. The
 * tapped item's index is recorded in the shared container before the new screen starts.
 */
package com.dormedex.android16;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dormedex.android16.adapters.HomePageAdapter;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadListActivity;
import com.dormedex.client.HomeItem;

public class HomepageActivity extends QuadListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final DormeDexApp app = (DormeDexApp) getApplication();
		
		hideTitleBar();
		
		
		ListView lv = getListView();
		lv.setTextFilterEnabled(true);
		
		// the first four items are shown as hit list tabs
		HomeItem[] allitems = app.container.homeitems;
		// Needs at least four home items; with 10 items, indexes 4 to 9 are copied into a
		// 6-element array.
		HomeItem[] items = new HomeItem[allitems.length-4];
		System.arraycopy(allitems, 4, items, 0, items.length);
		final HomePageAdapter hpa = new HomePageAdapter(this,
				items);
		lv.setAdapter(hpa);
		
		dialog.dismiss();

		getListView().setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Adds the four skipped items back so the index refers to the full homeitems
				// array: row 0 is stored as 4.
				app.container.selected_homeitem = position+4;

				Intent it = new Intent(view.getContext(), EtkinlikListActivity.class);
				view.getContext().startActivity(it);

			}
		});	
	}	
}
