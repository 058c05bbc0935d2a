/*
 * Builds a HesapDetailTask around a BiletlerimTask and executes it with this activity after the
 * inherited setup; the activity keeps no state of its own.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.BiletlerimTask;
import com.dormedex.android16.tasks.HesapDetailTask;
import com.dormedex.android16.utils.QuadListActivity;

public class BiletlerimActivity extends QuadListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		BiletlerimTask task = new BiletlerimTask();
		HesapDetailTask hstask = new HesapDetailTask(task);
		hstask.execute(this);
		
	}
	
}
