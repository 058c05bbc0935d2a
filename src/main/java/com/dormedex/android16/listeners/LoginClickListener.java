/*
 * Handles the login button of a dialog with e-mail and password fields. One fixed credential pair
 * only shows a message. Any other input that passes the length check starts the login task behind
 * a progress dialog on the activity.
 */
package com.dormedex.android16.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.tasks.LoginTask;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadActivity;

public class LoginClickListener implements OnClickListener {
    protected QuadActivity act;
    protected DormeDexApp app;
    
    protected Dialog dialog;

    public LoginClickListener(QuadActivity activity, Dialog dl) {
        this.act = activity;
        this.app = (DormeDexApp) act.getApplication();
        this.dialog = dl;
    }

    public void onClick(View v) {
        EditText et = (EditText) dialog.findViewById(R.id.user_mail);
        String id = et.getText().toString();
        EditText et1 = (EditText) dialog.findViewById(R.id.user_pass);
        String pass = et1.getText().toString();
        
        // Hidden easter-egg input: shows a message instead of logging in.
        if(id.equals("easteregg@mail.example") && pass.equals("quad")) {
        	MyUtils.zipla(act, "Thank you for submitting your soul in the name of our insurmontable quest to bring absolute end to this world. Your sacrifice will be remembered.", null);
        } else {
	        if (id.length() > 5 && pass.length() > 1) {
	            act.dialog = ProgressDialog.show(act, "", "Yükleniyor");
	            // The task gets the login dialog in its constructor and the activity through
	            // execute.
	            LoginTask task = new LoginTask(dialog);
	            task.execute(act);
	        }
        }
    }
}
