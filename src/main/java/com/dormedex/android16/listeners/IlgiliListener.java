/*
 * Lists an event's related events in a white, title-less dialog. Picking one points the shared
 * selection at that event with default place and date, closes the dialog and the current screen,
 * and opens the event's detail page.
 */
package com.dormedex.android16.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dormedex.android16.EventDetailActivity;
import com.dormedex.android16.adapters.EtkinlikListAdapter;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.event.FullEvent;

public class IlgiliListener implements OnClickListener {
    FullEvent event;
    QuadActivity act;

    public IlgiliListener(QuadActivity act, FullEvent event) {
	this.event = event;
	this.act = act;
    }

    public void onClick(View v) {
	Dialog dl = new Dialog(act);
	dl.requestWindowFeature(Window.FEATURE_NO_TITLE);
	ListView lv = new ListView(act);
	// The adapter and the click handler both read getRelatedEvents(), so a list position maps
	// straight to the same array index.
	EtkinlikListAdapter adapter = new EtkinlikListAdapter(act, event.getRelatedEvents());
	lv.setAdapter(adapter);
	lv.setOnItemClickListener(new OnItemClickListener() {
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DormeDexApp app = (DormeDexApp) act.getApplication();
		Intent it = new Intent(view.getContext(), EventDetailActivity.class);
		// Place and date go back to their defaults so that no venue or date from the previous
		// event carries over.
		app.secim.place_id = Const.DEFAULT_PLACE_ID;
		app.secim.date = Const.DEFAULT_DATE;
		app.secim.event_id = event.getRelatedEvents()[position].getEventId();
		dl.dismiss();
		// finish only marks the activity for closing, so startActivity can still be called on it
		// afterwards.
		act.finish();
		act.startActivity(it);

	    }
	});
	LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	dl.setContentView(lv, lp);

	dl.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	lv.setBackgroundColor(act.getResources().getColor(android.R.color.white));

	android.view.ViewGroup.LayoutParams params = dl.getWindow().getAttributes();
	params.width = LayoutParams.FILL_PARENT;
	params.height = LayoutParams.FILL_PARENT;

	dl.show();
    }
}
