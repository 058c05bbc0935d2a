/*
 * Executes an AcigaAlDetailTask with this activity once the inherited setup in super.onCreate has
 * run, and keeps no state of its own.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.AcigaAlDetailTask;
import com.dormedex.android16.utils.QuadActivity;

public class AcigaAlDetailActivity extends QuadActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AcigaAlDetailTask task = new AcigaAlDetailTask();
		task.execute(this);
		
	}
	
}
