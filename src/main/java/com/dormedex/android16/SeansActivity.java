/*
 * Starts a SeansTask with this activity and keeps an EventShowtime array that is set and read
 * through setShowTimes and getShowTimes; the array stays null until setShowTimes runs.
 */
package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.SeansTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.event.EventShowtime;

public class SeansActivity extends QuadActivity {
    EventShowtime[] showtimes;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	SeansTask task = new SeansTask();
	task.execute(this);
    }

    public void setShowTimes(EventShowtime[] showtimes) {
	this.showtimes = showtimes;
    }
    
    public EventShowtime[] getShowTimes() {
	return this.showtimes;
    }
}
