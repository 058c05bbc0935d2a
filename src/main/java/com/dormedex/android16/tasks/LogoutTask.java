/*
 * Logs the session out through Members and finishes the activity only when the call reports
 * success.
 */
package com.dormedex.android16.tasks;

import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Members;

class LogoutTask extends QuadTask {
	Members mem;
	boolean logged_out = false;
	@Override
	protected void onExecute() throws DormedexError {
		mem = new Members(app.getWsid());
		logged_out = mem.logout();
		
	}
	@Override
	protected void onValidationPassed() {
		if(logged_out)
			act.finish();
	}
}
