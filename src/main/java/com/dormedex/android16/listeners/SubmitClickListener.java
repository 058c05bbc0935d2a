/*
 * Checks that both password fields on the registration screen match, then runs the registration
 * task with the activity.
 */
package com.dormedex.android16.listeners;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.dormedex.android16.R;
import com.dormedex.android16.RegisterActivity;
import com.dormedex.android16.tasks.RegisterTask;
import com.dormedex.android16.utils.MyUtils;

public class SubmitClickListener implements OnClickListener {
	protected RegisterActivity act;

	public SubmitClickListener(RegisterActivity a) {
		this.act = a;
	}

	public void onClick(View v) {

		EditText et1 = (EditText) act.findViewById(R.id.password);
		String password = et1.getText().toString();

		EditText et2 = (EditText) act.findViewById(R.id.password_tekrar);
		String password2 = et2.getText().toString();

		// A mismatch clears both fields so the user retypes them; no other field is checked here.
		if (!password.equals(password2)) {
			MyUtils.zipla(act, "Şifreler uyuşmadı.", null);

			et1.setText("");
			et2.setText("");

		} else {
			
			RegisterTask rt = new RegisterTask();
			rt.execute(act);
		}
	}
}
