/*
 * Base class for the app's screens. onCreate caches the application object and at once shows an
 * indeterminate, cancelable loading dialog held in the public dialog field. QuadTask dismisses
 * that dialog when its work ends, and cancelling it runs OnCancelKillActListener.
 */
package com.dormedex.android16.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.listeners.OnCancelKillActListener;

/**
 * Base screen: holds the app object and shows the loading dialog, whose cancel closes the screen.
 */
public class QuadActivity extends Activity {

	/**
	 * Public so that QuadTask can dismiss it after its background work.
	 */
	public ProgressDialog dialog;
	protected DormeDexApp app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (DormeDexApp) getApplication();
		dialog = ProgressDialog.show(this, "", "Yükleniyor", true, true,
				new OnCancelKillActListener(this));
	}

	public DormeDexApp getApp() {
		return app;
	}
}
