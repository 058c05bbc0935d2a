/*
 * Applies a chosen price to a seat group. Tapping a child row starts the discount task, behind a
 * progress dialog, with the group's seats, the price, the list and the group position.
 */
package com.dormedex.android16.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.dormedex.android16.adapters.PriceAdapter;
import com.dormedex.android16.tasks.DiscountTask;
import com.dormedex.client.prices.Price;
import com.dormedex.client.prices.SeatPrices;

public class PriceClickListener implements OnChildClickListener {
    private PriceAdapter pa = null;

    public PriceClickListener(PriceAdapter pa) {
	this.pa = pa;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
	    long id) {
	SeatPrices sp = pa.getGroup(groupPosition);
	Price p = pa.getChild(groupPosition, childPosition);
	
	pa.getAct().dialog = ProgressDialog.show(pa.getAct(), "", "Yükleniyor");
	
	DiscountTask dt = new DiscountTask(sp, p, parent, groupPosition);

	dt.execute(pa.getAct());
	// Returning true marks the click as handled by this listener.
	return true;
    }
}
