/*
 * Reads the registration form from the activity's fields. The two spinner positions are mapped to
 * ids from the app's mobile-code and city arrays. It then calls the member registration service
 * over https. A false answer sets the failed flag and copies the service's error. Success shows a
 * "registration complete" message with RegCompleteListener, and failure shows the error.
 */
package com.dormedex.android16.tasks;

import android.widget.EditText;
import android.widget.Spinner;

import com.dormedex.android16.R;
import com.dormedex.android16.listeners.RegCompleteListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Members;

public class RegisterTask extends QuadTask {
	
	
	@Override
	protected void onExecute() throws DormedexError {

		Members mem = new Members(app.getWsid());
		mem.setProtocol("https");
		
		EditText nameField = (EditText)act.findViewById(R.id.name);		
		String name = nameField.getText().toString();
		EditText surnameField = (EditText)act.findViewById(R.id.surname);		
		String surname = surnameField.getText().toString();
		EditText emailField = (EditText)act.findViewById(R.id.email);		
		String email = emailField.getText().toString();
		EditText passwordField = (EditText)act.findViewById(R.id.password);		
		String password = passwordField.getText().toString();
		Spinner mobileAreaSpinner = (Spinner)act.findViewById(R.id.mobilearea);		
		// The spinner position is used directly as an index, so the spinner entries must be in the
		// same order as mobilecodes. For example, position 2 sends mobilecodes[2].getId() as text.
		String mobilearea = ""+app.container.mobilecodes[mobileAreaSpinner.getSelectedItemPosition()].getId();
		EditText mobileField = (EditText)act.findViewById(R.id.mobile);		
		String mobile = mobileField.getText().toString();

		Spinner citySpinner = (Spinner)act.findViewById(R.id.city);		
		// The city spinner relies on the same position-to-index rule, with the cities array.
		String cityid = ""+app.container.cities[citySpinner.getSelectedItemPosition()].getId();
		
		boolean register_ok = mem.register(email,password,name,surname,mobilearea,mobile,cityid);
		
		// The error text is taken from the Members object, so onValidationFailed can show the
		// server's message.
		if (! register_ok)
		{
			this.failed = true;
			this.error = mem.getError();
		}
		
	}
	
	@Override
	protected void onValidationPassed() {
		MyUtils.zipla(act, "Kaydınız tamamlanmıştır.", new RegCompleteListener(act), "");
	}
	
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, this.error, null);
	}
	
	
}
