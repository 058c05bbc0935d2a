/*
 * Builds a HesapDetailTask around an AcikParaTask and executes it with this activity once the
 * inherited list-activity setup in super.onCreate has run.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.AcikParaTask;
import com.dormedex.android16.tasks.HesapDetailTask;
import com.dormedex.android16.utils.QuadListActivity;

public class AcikParaActivity extends QuadListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AcikParaTask task = new AcikParaTask();
		HesapDetailTask hstask = new HesapDetailTask(
				task
				); 
		hstask.execute(this);
		
	}
}
