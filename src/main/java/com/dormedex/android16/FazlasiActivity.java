/*
 * Shows a fixed five-row menu with no title bar and no loading dialog; tapping a row starts the
 * matching screen. Rows 0 to 3 open activities inside the app, while row 4 swaps in an ACTION_VIEW
 * intent for a web address, so whatever app handles it opens the page.
 */
package com.dormedex.android16;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dormedex.android16.adapters.FazlasiAdapter;
import com.dormedex.android16.app.FazlasiItem;
import com.dormedex.android16.utils.QuadListActivity;

public class FazlasiActivity extends QuadListActivity {
	/**
	 * Keeps the activity for the click listener, where this refers to the anonymous listener
	 * instead.
	 */
	private Activity act;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		act = this;
		hideTitleBar();

		dialog.dismiss();
		
		// The order here must match the position checks in the click listener: index 0 is
		// HesabimActivity, and so on through index 4.
		FazlasiItem[] items = {
				new FazlasiItem("Hesabım", R.drawable.icon_user, this),
				new FazlasiItem("Biletlerim", R.drawable.icon_bilet, this),
				new FazlasiItem("Açık Para", R.drawable.icon_kredi, this),
				new FazlasiItem("Bilet Açığa Alma", R.drawable.icon_kredi, this),
				new FazlasiItem("TicketShop.example", R.drawable.icon_link, this)
		};
		FazlasiAdapter adapter = new FazlasiAdapter(this, items);
		getListView().setAdapter(adapter);
		getListView().setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent it = new Intent();
				if (position==0) {
					it.setClass(act, HesabimActivity.class);
				}
				if (position==1) {
					it.setClass(act, BiletlerimActivity.class);
				}
				if (position==2) {
					it.setClass(act, AcikParaActivity.class);
				}
				if (position==3) {
					it.setClass(act, AcigaAlActivity.class);
				}
				if (position==4) {
					// Replaces the empty intent instead of setting a class, so startActivity
					// resolves it by action and URI.
					it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ticketshop.example"));
				}
				
				startActivity(it);
			}
		});
	}
}
