/*
 * Opens the next booking screen for the app's current selection: the venue-and-date screen when no
 * venue is picked yet, otherwise the showtime list.
 */
package com.dormedex.android16.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.EventMekanActivity;
import com.dormedex.android16.SeansActivity;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;

public class BiletAlClickListener implements OnClickListener {
	DormeDexApp app = null;
	
	public BiletAlClickListener(DormeDexApp app) {
		this.app = app;
	}
	
	public void onClick(View v) {
		Intent it;
		Bundle b = new Bundle();
		
		// The default place id means no venue was chosen, so the venue screen gets "tarih" 0,
		// while the showtime screen receives an empty bundle.
		if(app.secim.place_id == Const.DEFAULT_PLACE_ID) {
			it = new Intent(v.getContext(), EventMekanActivity.class);
			b.putInt("tarih", 0);
		} else {
			it = new Intent(v.getContext(), SeansActivity.class);
		}
		
		it.putExtras(b);
		v.getContext().startActivity(it);
	}
}
