/*
 * Starts a NumarasizStageTask for the side and level ids from the app's secim selection, executing
 * it with this activity.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.NumarasizStageTask;
import com.dormedex.android16.utils.QuadActivity;

public class NumarasizActivity extends QuadActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	NumarasizStageTask task = new NumarasizStageTask(getApp().secim.side_id,getApp().secim.level_id);
	task.execute(this);
    }
}
