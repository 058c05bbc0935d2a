package com.dormedex.android16.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.DormeDexActivity;

public class RestartAppListener implements DialogInterface.OnClickListener, OnClickListener,
	DialogInterface.OnCancelListener {
    Activity act;

    public RestartAppListener(Activity act) {
        this.act = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        restart();
    }

    public void onClick(View v) {
        restart();
    }

    private void restart() {
        Intent intent = new Intent(act, DormeDexActivity.class);
        // CLEAR_TOP removes every activity above an existing DormeDexActivity, so the app returns
        // to the main screen instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
    }

    public void onCancel(DialogInterface dialog) {
        restart();
    }

}
