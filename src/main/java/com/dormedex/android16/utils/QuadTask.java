/*
 * Template for the app's background loads. execute is given the screen, and doInBackground runs
 * onExecute off the main thread. onPostExecute then closes the screen's loading dialog and
 * branches to onValidationPassed or onValidationFailed. act and app are set in doInBackground, so
 * subclasses can use them in all three hooks.
 */
package com.dormedex.android16.utils;

import android.os.AsyncTask;

import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.listeners.KillButtonListener;
import com.dormedex.client.DormedexError;

/**
 * Runs onExecute in the background; a failure there sets failed and error. Back on the main
 * thread the loading dialog closes, then onValidationPassed or onValidationFailed runs.
 */
public abstract class QuadTask extends AsyncTask<QuadActivity, Void, Void> {
	protected QuadActivity act;
	protected DormeDexApp app;
	protected boolean failed = false;
	protected String error = "";

	@Override
	protected Void doInBackground(QuadActivity... params) {
		act = params[0];
		app = (DormeDexApp) act.getApplication();
		try {
			onExecute();
		} catch (Exception e) {
			failed = true;
			error = e.getMessage();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (act.dialog != null)
			act.dialog.dismiss();
		if (failed)
			onValidationFailed();
		else
			onValidationPassed();
	}

	protected void onExecute() throws DormedexError {
	}

	protected abstract void onValidationPassed();

	/**
	 * Shows the error; its OK closes the screen.
	 */
	protected void onValidationFailed() {
		MyUtils.zipla(act, error, new KillButtonListener(act));
	}
}
