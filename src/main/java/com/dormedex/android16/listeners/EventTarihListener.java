/*
 * Reloads the venue list for a newly picked date from the date spinner, with a progress dialog on
 * the activity while the update task runs. The dates and the activity both come from the list task
 * that built the spinner.
 */
package com.dormedex.android16.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.dormedex.android16.EventMekanActivity;
import com.dormedex.android16.tasks.EventMekanListDateUpdateTask;
import com.dormedex.android16.tasks.EventMekanListTask;

public class EventTarihListener implements OnItemSelectedListener {
	EventMekanListTask task = null;
	int first = 0;

	public EventTarihListener(EventMekanListTask task) {
		this.task = task;
	}

	

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The first selection event comes from the spinner's initial setup; skip it.
		if(first == 0) {
			first++;
		} else {
			EventMekanActivity act = task.getAct();
			
			act.dialog = ProgressDialog.show(act, null, "Yükleniyor");
			
			EventMekanListDateUpdateTask emtask = new EventMekanListDateUpdateTask();
			// The spinner position indexes the task's date array directly, and the same position
			// is saved on the task as the chosen date.
			emtask.setDate(task.getDates()[position]);
			task.setTarih(position);
			
			emtask.execute(act);
		}
	}



	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
