/*
 * Sends the chosen discount for one seat over HTTPS. On success it marks that price as selected on
 * the SeatPrices and collapses the expandable list group it was picked from.
 */
package com.dormedex.android16.tasks;

import android.widget.ExpandableListView;

import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.prices.Price;
import com.dormedex.client.prices.SeatPrices;
import com.dormedex.client.request.Confirm;

public class DiscountTask extends QuadTask {
	protected SeatPrices sp;
	protected Price p;
	protected ExpandableListView lv;
	protected int groupPosition;
	public DiscountTask(SeatPrices sp, Price p, ExpandableListView lv,int groupPosition){
		this.sp=sp;
		this.p=p;
		this.lv=lv;
		this.groupPosition=groupPosition;
	}
	@Override
	protected void onExecute()throws DormedexError{
		Confirm cf= new Confirm(app.getWsid());
		cf.setProtocol("https");
		cf.setseatdiscount(sp.getSeatId(), p.getDiscountId(), p.getPrice(), sp.getService());
	}
	@Override
	protected void onValidationPassed(){
		// act.dialog has to be set before this task runs, since it is dismissed here without a
		// check.
		act.dialog.dismiss();
		// The local selection changes only after the server call in onExecute has completed.
		sp.setSelected(p);
		lv.collapseGroup(groupPosition);
	}
}
