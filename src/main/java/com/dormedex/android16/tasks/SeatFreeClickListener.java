/*
 * Handles a tap on a row of the tickets list. It shows the activity's progress dialog and starts a
 * SeatFreeTask for the seat whose id the adapter reports for that row.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.widget.AdapterView;

import com.dormedex.android16.adapters.TicketsAdapter;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadActivity;

class SeatFreeClickListener implements AdapterView.OnItemClickListener{
	QuadActivity act=null;
	DormeDexApp app = null;
	TicketsAdapter ta=null;

	public SeatFreeClickListener(QuadActivity act,TicketsAdapter ta) {
		this.act=act;
		this.app=(DormeDexApp) act.getApplication();
		this.ta=ta;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The dialog is closed by SeatFreeTask, on success and on failure alike.
		act.dialog.show();
		// The adapter's long item id is cast to int and used as the seat id.
		SeatFreeTask st = new SeatFreeTask((int) ta.getItemId(position));
		st.execute(act);
	}
}
