/*
 * Clears the selected transaction id, then executes a HesapDetailTask that is built with an
 * AcikListeTask. This activity is the argument passed to execute.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.AcikListeTask;
import com.dormedex.android16.tasks.HesapDetailTask;
import com.dormedex.android16.utils.QuadListActivity;

public class AcigaAlActivity extends QuadListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// deselect old
		app.secim.transactionId = 0;
		
		AcikListeTask task = new AcikListeTask();
		HesapDetailTask hstask = new HesapDetailTask(
				task
				);
		
		hstask.execute(this);
		
	}
}
