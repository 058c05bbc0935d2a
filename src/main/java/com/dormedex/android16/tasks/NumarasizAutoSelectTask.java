/*
 * Asks the server to pick seats automatically for the chosen side, level and ticket count stored
 * in app.secim. When it answers true, it closes the current activity and opens PriceActivity. A
 * false answer leaves the screen as it is, with no message.
 */
package com.dormedex.android16.tasks;

import android.content.Intent;

import com.dormedex.android16.PriceActivity;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Stage;

public class NumarasizAutoSelectTask extends QuadTask {

	boolean res = false;
	
	@Override
	protected void onExecute() throws DormedexError {
		Stage st = new Stage(app.getWsid());
		this.res = st.autoselectseat(app.secim.side_id, app.secim.level_id, app.secim.secili_bilet);
		
	}
	
	@Override
	protected void onValidationPassed() {
		if (res)
		{
			// The current activity is finished before PriceActivity starts, so back does not
			// return to the seat screen.
			act.finish();		
			Intent it = new Intent().setClass(act,PriceActivity.class);
			act.startActivity(it);
		}
	}
	
	
}
