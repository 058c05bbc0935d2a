/*
 * Reacts to date changes in a place's date selector by loading the place's event list for the new
 * date. The first selection event is ignored; each one after it shows a loading dialog and starts
 * a MekanEventListDateUpdateTask with the chosen date.
 */
package com.dormedex.android16.tasks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.dormedex.android16.MekanDetailActivity;

class tarihListener implements AdapterView.OnItemSelectedListener {
	MekanDetailActivity mdact=null;
	MekanEventListDateUpdateTask mtask=null;
	/**
	 * This counts the selection events seen so far, and only the value zero matters.
	 */
	int first=0;
	
	public tarihListener(MekanDetailActivity mdact){
		this.mdact=mdact;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// İlk seçim olayı atlanır, sonraki seçimlerde liste güncellenir
		if(first==0){
			this.first++;
		} else {
			// A new dialog is created and stored on the activity, which replaces the previous
			// reference, presumably so the update task can close it.
			mdact.dialog = ProgressDialog.show(mdact, null, "Yükleniyor");
			mtask = new MekanEventListDateUpdateTask();
			// The position indexes the place's date array, so the selector's items must be in the
			// same order as getDates().
			mtask.setDate(this.mdact.getPlace().getDates()[position]);
			mtask.execute(this.mdact);
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
