/*
 * Requests a password reset for the e-mail address typed into the given dialog. A false answer
 * sets the failed flag and takes the service's error. Success shows a confirmation that the reset
 * mail was sent.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.widget.EditText;

import com.dormedex.android16.R;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Members;

public class RemindTask extends QuadTask {

	protected Dialog ldialog;
	
	/**
	 * The dialog must contain the R.id.user_mail field, because onExecute reads the address from
	 * it.
	 */
	public RemindTask(Dialog ldl)
	{
		this.ldialog = ldl;
	}
	
	@Override
	protected void onExecute() throws DormedexError {

		Members mem = new Members(app.getWsid());
		
		EditText mail=(EditText)ldialog.findViewById(R.id.user_mail);
		boolean reset_ok = mem.resetPassword(mail.getText().toString());
		
		// A false answer is turned into a failure with the service's own message, so
		// onValidationFailed can show it.
		if (! reset_ok)
		{
			this.failed = true;
			this.error = mem.getError();
		}
	}
	
	@Override
	protected void onValidationPassed() {
		MyUtils.zipla(act, "Şifre sıfırlama maili e-posta adresinize gönderilmiştir.", null);
	}
	
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, this.error, null);
	}
	
	
}
