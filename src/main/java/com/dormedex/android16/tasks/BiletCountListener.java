/*
 * Click handler that stores the chosen ticket count, one more than the tapped position, in
 * app.secim.secili_bilet and shows it in the bilet_sayisi text view.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.utils.QuadActivity;

class BiletCountListener implements AdapterView.OnItemClickListener {
	protected QuadActivity qt;
	BiletCountListener(QuadActivity qa){
		qt = qa;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 2 yields 3, which matches the one-based labels that BiletCountAdapter draws.
		qt.getApp().secim.secili_bilet=position+1;
		TextView tv = (TextView) qt.findViewById(R.id.bilet_sayisi);
		tv.setText(qt.getApp().secim.secili_bilet+" Bilet");
	}
}
