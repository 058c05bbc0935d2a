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
		// The tapped category's id (its row id) becomes the side, with no level yet, or the level
		// once a side is chosen; then NumarasizActivity opens.
		boolean side = sp.getState().equals("sideselect");
		sact.getApp().secim.side_id = side ? String.valueOf(id) : sp.getSelectedside();
		sact.getApp().secim.level_id = side ? null : String.valueOf(id);
		Intent it = new Intent().setClass(sact, NumarasizActivity.class);
		sact.startActivity(it);
				
	}
}
