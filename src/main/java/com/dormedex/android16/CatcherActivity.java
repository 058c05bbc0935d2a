/*
 * Entry screen that rebuilds the shared application state and then picks where to go next from an
 * incoming link. It puts a fresh Container, WsResimList and Secim on the application and stores
 * settings read from the default shared preferences. For an ACTION_VIEW intent it reads the goto
 * and q query parameters, and query2map splits q into keys. Depending on goto and which keys are
 * present, selection fields are filled and a WelcomeTask is made with the target activity class,
 * and the chosen task is executed with this activity.
 */
package com.dormedex.android16;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.Container;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.app.Secim;
import com.dormedex.android16.app.SettingsManager;
import com.dormedex.android16.tasks.WelcomeTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.android16.utils.WsResimList;
import com.dormedex.client.HomeItem;
import com.dormedex.client.event.SectionShowtime;

import java.util.HashMap;

public class CatcherActivity extends QuadActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		dialog.dismiss();
		setContentView(R.layout.acilis_dialog);
		
		DormeDexApp app = (DormeDexApp) getApplication();
		SettingsManager settings = new SettingsManager(PreferenceManager.getDefaultSharedPreferences(this));
		
		app.inflater = (LayoutInflater) getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		// Fresh objects replace whatever the application held before, so earlier selections and
		// loaded data do not carry over into this launch.
		app.container = new Container();
		app.liste = new WsResimList();
		app.secim = new Secim();
		app.secim.shareid = null;
		app.setSettings(settings);

		WelcomeTask task = null;
		String action = getIntent().getAction();
		if (action.equals(Intent.ACTION_VIEW)) {
			try {
				Uri uri = getIntent().getData();
				// String.valueOf turns a missing goto parameter into the text "null", which
				// matches none of the sections below, so the default task is used.
				String section = String.valueOf(uri.getQueryParameter("goto"));
				String query = uri.getQueryParameter("q");
				HashMap<String, String> map = query2map(query);
				// All six keys are required, and each id is parsed as an int, so a value such as
				// "abc" throws NumberFormatException and the catch below drops the task.
				if (section.equals("stage") && 
						map.containsKey("venueid") &&
						map.containsKey("venuedate") &&
						map.containsKey("eventid") &&
						map.containsKey("showtimeid") &&
						map.containsKey("serverid") &&
						map.containsKey("sectionid")
						) {
					task = new WelcomeTask(StageActivity.class);
					SectionShowtime sst = new SectionShowtime();
					sst.setServerId(Integer.parseInt(map.get("serverid")));
					sst.setShowtimeId(Integer.parseInt(map.get("showtimeid")));
					app.secim.section_showtime = sst;
				
					app.secim.event_id = Integer.parseInt(map.get("eventid"));
					app.secim.section_id = Integer.parseInt(map.get("sectionid"));
					app.secim.place_id = Integer.parseInt(map.get("venueid"));
					app.secim.date = map.get("venuedate");
				
					if (map.containsKey("share")) {
						app.secim.shareid = map.get("share");
					} else {
						app.secim.shareid = null;
					}
				
					// Cleared so no event or place loaded earlier stays attached to this new
					// selection.
					app.container.event = null;
					app.container.place = null;
				
				}
				// The goto values are distinct strings, so at most one branch sets the task.
				// Example: goto=venue with q "venueid=12" sets place_id to 12 and event_id to the
				// default.
				if (section.equals("venue") && 
						map.containsKey("venueid")
						) {
					task = new WelcomeTask(MekanDetailActivity.class);
					app.secim.place_id = Integer.parseInt(map.get("venueid"));
					app.secim.event_id = Const.DEFAULT_EVENT_ID;
				
				}
				// Needs no keys from q, unlike the other sections; the home item is built here
				// instead of picked from a list.
				if (section.equals("dtgm")
						) {
					HomeItem hi = new HomeItem();
					hi.setType("category");
					hi.setCategoryId("32");
					app.container.selected_homeitem = -1;
					app.container.homeitem = hi;
					task = new WelcomeTask(EtkinlikListActivity.class);
				
				}
				if (section.equals("event") && 
						map.containsKey("eventid")
						) {
					task = new WelcomeTask(EventDetailActivity.class);
					app.secim.place_id = Const.DEFAULT_PLACE_ID;
					app.secim.event_id = Integer.parseInt(map.get("eventid"));
				
				}
			} catch (NumberFormatException e) {
				// Fields assigned before the failing parse keep their values; only the chosen
				// target is dropped.
				task = null;
			}
		}
		// No link, an unknown goto value, missing keys or a non-numeric id all fall back to the
		// default WelcomeTask.
		if (task == null) {
			task = new WelcomeTask();
		}
		task.execute(this);
	}
	
	/**
	 * Splits a query such as "a=1&b=2" into {a=1, b=2}; "a=" gives an empty value. Null gives an
	 * empty map, and a pair with no "=" is left out. A repeated key keeps its last value.
	 */
	HashMap<String, String> query2map(String query) {
		HashMap<String, String> map = new HashMap<String, String>();
		
		if (query != null) {
			if (query.contains("&")) {
				String[] multiple = query.split("&");
				for (String s : multiple) {
					// The -1 limit keeps a trailing empty value; with "x=1=2" only "1" is stored,
					// since parts after the second are ignored.
					String[] single = s.split("=", -1);
					if (single.length > 1)
						map.put(single[0], single[1]);
				}
			} else {
				// Containing "=" guarantees at least two parts, so single[1] exists.
				if (query.contains("=")) {
					String[] single = query.split("=", -1);
					map.put(single[0], single[1]);
				}
			}
		}
		
		return map;
	}
}
