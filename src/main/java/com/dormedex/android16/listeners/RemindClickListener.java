/*
 * Sends a password-reminder request for the e-mail typed into the login dialog by running the
 * reminder task, with that dialog, on the activity.
 */
package com.dormedex.android16.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.dormedex.android16.R;
import com.dormedex.android16.tasks.RemindTask;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadActivity;

public class RemindClickListener implements OnClickListener {
    protected QuadActivity act;
    protected Dialog dialog;

    public RemindClickListener(QuadActivity activity, Dialog dl) {
        this.act = activity;
        this.dialog = dl;
    }

    public void onClick(View v) {
        
        
        EditText et = (EditText) dialog.findViewById(R.id.user_mail);
        String id = et.getText().toString();
        // At least 6 characters are required. Shorter input, including empty, shows a prompt
        // instead of running the task.
        if (id.length() > 5) {
            RemindTask task = new RemindTask(dialog);
            task.execute(act);
        } else {
            MyUtils.zipla(act, "Lütfen E-posta adresinizi giriniz.", null);
        }
        
    }
    
    
}
