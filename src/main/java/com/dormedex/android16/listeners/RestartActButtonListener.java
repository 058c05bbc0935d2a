/*
 * Restarts the given activity with its own launch intent, from either a view click or a dialog
 * button.
 */
package com.dormedex.android16.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

public class RestartActButtonListener implements OnClickListener,
	DialogInterface.OnClickListener {
    Activity act = null;

    public RestartActButtonListener(Activity act) {
	this.act = act;
    }

    public void onClick(DialogInterface dialog, int which) {
	onClick(null);
    }

    public void onClick(View v) {
	Intent intent = act.getIntent();
	act.finish();
	// Turning off both animations makes the close and reopen look like an in-place refresh.
	act.overridePendingTransition(0, 0);
	act.startActivity(intent);

    }
}
