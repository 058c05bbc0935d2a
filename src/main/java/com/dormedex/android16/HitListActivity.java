/*
 * Builds a tab host whose four tabs are the first four home items in the shared container, each
 * tagged with its category id and labelled with a custom indicator view. The activity is its own
 * content factory: for each tab it inflates a grid and starts a HitListTask that fills it for the
 * matching home item.
 */
package com.dormedex.android16;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TextView;

import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.tasks.HitListTask;
import com.dormedex.client.HomeItem;

public class HitListActivity extends TabActivity implements
		TabContentFactory {

	private HomeItem[] items;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listeler_tab);
		
		TabHost tabHost = getTabHost();
		
		DormeDexApp app = (DormeDexApp) getApplication();
		items = app.container.homeitems;
		
		// Needs at least four home items, since items[0] to items[3] become the tabs.
		for (int i=0;i<4;i++) {
			tabHost.addTab(tabHost.newTabSpec(items[i].getCategoryId())
					.setIndicator(setTabTitle(items[i].getTitle()))
					.setContent(this));
		}		
		
	}

	private View setTabTitle(String text) {
		View tabindicator = getLayoutInflater().inflate(
				R.layout.tabbg_hitlist, null);
		TextView tv = (TextView)tabindicator.findViewById(R.id.tabsText);
		tv.setText(text);
		return tabindicator;
	}

	@Override
	public View createTabContent(String tag) {
		GridView gv = (GridView) getLayoutInflater().inflate(
				R.layout.list_grid, null);
		int itemid;
		// Linear search for the first item whose category id equals the tab tag; if two tabs
		// shared an id, both would get the first item.
		for (itemid = 0;!items[itemid].getCategoryId().equals(tag); itemid++) {}
		HitListTask task = new HitListTask(this, items[itemid]);
		task.execute(gv);
		return gv;
	}
	
	
}
