/*
 * Closes the given activity when the dialog it listens to is cancelled, for example by Back.
 */
package com.dormedex.android16.listeners;

import android.app.Activity;
import android.content.DialogInterface;

public class OnCancelKillActListener implements DialogInterface.OnCancelListener {
    Activity a = null;

    public OnCancelKillActListener(Activity act) {
        a = act;
    }

    public void onCancel(DialogInterface dialog) {
        a.finish();

    }

}
