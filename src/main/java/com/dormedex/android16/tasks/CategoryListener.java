package com.dormedex.android16.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dormedex.android16.NumarasizActivity;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.stage.SelectedPlan;

class CategoryListener implements AdapterView.OnItemClickListener {
	SelectedPlan sp;
	QuadActivity sact;
	public CategoryListener(SelectedPlan sp,QuadActivity sact){
		this.sp=sp;
		this.sact = sact;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position and id are not read; values come from sp at click time, then
		// NumarasizActivity opens.
		sact.getApp().secim.side_id = sp.getSelectedside(); 
		sact.getApp().secim.level_id = sp.getSelectedside(); 
		Intent it = new Intent().setClass(sact, NumarasizActivity.class);
		sact.startActivity(it);
				
	}
}
