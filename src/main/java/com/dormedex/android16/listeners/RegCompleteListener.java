/*
 * After registration, closes the current screen and reopens the activity saved as the app's
 * run-after-registration target. Button clicks, dialog clicks and cancels all take this path.
 */
package com.dormedex.android16.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.app.DormeDexApp;

public class RegCompleteListener implements DialogInterface.OnClickListener, OnClickListener,
	DialogInterface.OnCancelListener {
    Activity act = null;

    public RegCompleteListener() {

    }

    public RegCompleteListener(Activity act) {
        this.act = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        act.finish();
        // The saved activity is the one RegisterClickListener stored before opening registration,
        // and its own intent is reused to start it again.
        act.startActivity(((DormeDexApp) act.getApplication()).getRunAfterReg().getIntent());
    }

    public void onClick(View v) {
        onClick(null, 0);
    }

    public void onCancel(DialogInterface dialog) {
        onClick(dialog, 0);
    }
}
