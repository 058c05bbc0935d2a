/*
 * Closes the given activity from a view click, a dialog button or a dialog cancel. When built
 * without an activity, it ends the whole process instead.
 */
package com.dormedex.android16.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

public class KillButtonListener implements DialogInterface.OnClickListener,
	OnClickListener, DialogInterface.OnCancelListener {
    Activity act = null;

    public KillButtonListener() {

    }

    public KillButtonListener(Activity act) {
	this.act = act;
    }

    public void onClick(DialogInterface dialog, int which) {
	if (act == null) {
	    // With no activity to finish, the process exits with status 1.
	    System.exit(1);
	} else {
	    act.finish();
	}

    }

    public void onClick(View v) {
	onClick(null, 0);
    }

    public void onCancel(DialogInterface dialog) {
	onClick(dialog, 0);
    }

}
