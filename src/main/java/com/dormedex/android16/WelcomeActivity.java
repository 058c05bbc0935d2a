/*
 * Startup screen that rebuilds the shared application state and then hands off to WelcomeTask. It
 * shows the opening layout and puts fresh inflater, container, image list and selection objects on
 * the app. It clears the share id and installs settings read from the default shared preferences.
 */
package com.dormedex.android16;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import com.dormedex.android16.app.Container;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.app.Secim;
import com.dormedex.android16.app.SettingsManager;
import com.dormedex.android16.tasks.WelcomeTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.android16.utils.WsResimList;

public class WelcomeActivity extends QuadActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		dialog.dismiss();
		setContentView(R.layout.acilis_dialog);
		
		DormeDexApp app = (DormeDexApp) this.getApplication();
		SettingsManager settings = new SettingsManager(PreferenceManager.getDefaultSharedPreferences(this));
		
		app.inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app.container = new Container();
		app.liste = new WsResimList();
		app.secim = new Secim();
		app.secim.shareid = null;
		app.setSettings(settings);
		
		// The task starts only after the app fields are set, since the adapters read app.inflater,
		// app.container and app.liste.
		WelcomeTask task = new WelcomeTask();
		task.execute(this);
	}

}
