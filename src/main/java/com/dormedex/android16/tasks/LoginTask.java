/*
 * Logs a member in with the mail and password typed into a login dialog. onExecute sends the
 * credentials over https and records either the member's basic info or the error.
 * onValidationPassed closes the dialog, restarts the activity and remembers the username if asked,
 * while onValidationFailed shows the error.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Members;

public class LoginTask extends QuadTask {
	protected String mail; // username
	protected String pass; // password
	/**
	 * Hides the inherited app field; it is set at the start of onExecute.
	 */
	protected DormeDexApp app;
	protected Dialog loading;
	protected Dialog ldialog; // login dialog

	public LoginTask(Dialog ldl) {
		ldialog = ldl;
	}

	@Override
	protected void onExecute() throws DormedexError {
		app = (DormeDexApp) act.getApplication();

		Members mem = new Members(app.getWsid());
		mem.setProtocol("https");

		EditText et = (EditText) ldialog.findViewById(R.id.user_mail);
		mail = et.getText().toString();
		EditText et1 = (EditText) ldialog.findViewById(R.id.user_pass);
		pass = et1.getText().toString();
		boolean login_ok = mem.login(mail, pass);
		if (!login_ok) {
			// Clearing user_info keeps a failed attempt from leaving an earlier user's data in
			// place.
			failed = true;
			error = mem.getError();
			app.container.user_info = null;
		} else {
			app.container.user_info = mem.info().getBasic();
		}
	}

	@Override
	protected void onValidationPassed() {
		ldialog.dismiss();
		
		// refresh activity
		Intent intent = act.getIntent();
		// Restarting the activity with its own intent redraws it for the logged-in user.
		act.finish();
		act.startActivity(intent);
		 CheckBox cb = (CheckBox)ldialog.findViewById(R.id.remember_me);
		 // Only the username is stored, and only when the box is ticked; an unticked box leaves
		 // saved settings as they were.
		 if(cb.isChecked()){
			 app.getSettings().setRemember(true);
			 app.getSettings().setUsername(mail);
			 app.getSettings().save();
		 }

	}

	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, error, null);
	}

}
