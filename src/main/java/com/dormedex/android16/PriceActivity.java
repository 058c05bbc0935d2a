/*
 * Wraps a PriceTask in a HesapDetailTask and executes only the outer task with this activity; the
 * PriceTask itself is not executed here.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.HesapDetailTask;
import com.dormedex.android16.tasks.PriceTask;
import com.dormedex.android16.utils.QuadActivity;

public class PriceActivity extends QuadActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	PriceTask task = new PriceTask();
	HesapDetailTask hstask = new HesapDetailTask(task);
	hstask.execute(this);
    }
}
