/*
 * Opens the registration screen from a login dialog. It first saves the current activity on the
 * app so it can be restarted once registration completes, then finishes it.
 */
package com.dormedex.android16.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.RegisterActivity;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadActivity;

public class RegisterClickListener implements OnClickListener {
    protected QuadActivity act;
    
    protected Dialog dialogm;

    public RegisterClickListener(QuadActivity activity, Dialog dl) {
        this.act = activity;
        this.dialogm = dl;
    }

    public void onClick(View v) {
        act.dialog = ProgressDialog.show(act, "", "Yükleniyor");
        DormeDexApp app = act.getApp();
        // RegCompleteListener later restarts this activity through the saved reference.
        app.setRunAfterReg(act);
        Intent intent = new Intent(act, RegisterActivity.class);
        act.startActivity(intent);
        act.finish();
    }
}
