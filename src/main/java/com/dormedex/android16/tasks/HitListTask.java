/*
 * Loads the events of one home-screen item with an AsyncTask and shows them in a GridView.
 * doInBackground fetches the events, catches any exception into failed and error, and passes the
 * grid through as its result. onPostExecute runs on the UI thread and either shows the error with
 * a KillButtonListener or fills the grid. Tapping a cell opens that event's detail screen.
 */
package com.dormedex.android16.tasks;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dormedex.android16.EventDetailActivity;
import com.dormedex.android16.HitListActivity;
import com.dormedex.android16.adapters.TopListelerGridAdapter;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.listeners.KillButtonListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.client.HomeItem;
import com.dormedex.client.event.Event;
import com.dormedex.client.request.GetEvents;

public class HitListTask extends AsyncTask<GridView, Void, GridView> {
	private HitListActivity act = null;
	private HomeItem item = null;
	private boolean failed = false;
	private String error = "";
	private Event[] events;
	public HitListTask(HitListActivity act, HomeItem item){
		this.act = act;
		this.item = item;
	}
	
	@Override
	protected GridView doInBackground(GridView... params) {
		GridView gv = params[0];
		DormeDexApp app = (DormeDexApp)act.getApplication();
		try {
			GetEvents ev = new GetEvents(app.getWsid());
			
			events = ev.getEvents(item,0);

		}catch (Exception e) {
			failed = true;
			// Exception messages can be null, so the error dialog may get no text.
			error = e.getMessage();
		}
		return gv;
	}
	@Override
	protected void onPostExecute(GridView gv) {
		if(failed){
			MyUtils.zipla(act, error, new KillButtonListener(act));
		}else{
			// the boxoffice category uses the boxoffice variant of the adapter
			TopListelerGridAdapter adapter;
			if(item.getCategoryId().equals("boxoffice"))
				 adapter = new TopListelerGridAdapter(act,events,true);
			else
				adapter = new TopListelerGridAdapter(act, events);
			
			gv.setAdapter(adapter);
			gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent it = new Intent(act,EventDetailActivity.class);
					DormeDexApp app = (DormeDexApp)act.getApplication();
					// Stores the default place id and the tapped event's id in the shared
					// selection before the detail activity starts; position indexes events
					// directly, in the order the adapter was given them.
					app.secim.place_id = Const.DEFAULT_PLACE_ID;
					app.secim.event_id = events[position].getEventId();
				    act.startActivity(it);
				}
			});
			
		}
	}
}
