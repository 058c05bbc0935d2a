/*
 * Fetches the seat price groups from the Confirm service and preselects a price in each group. It
 * then builds an expandable price list whose child clicks go to PriceClickListener. The confirm
 * button opens the ticket summary activity.
 */
package com.dormedex.android16.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.PriceActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.adapters.PriceAdapter;
import com.dormedex.android16.listeners.PriceClickListener;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.prices.Price;
import com.dormedex.client.prices.SeatPrices;
import com.dormedex.client.request.Confirm;

import java.util.ArrayList;
import java.util.Iterator;

public class PriceTask extends QuadTask {

	
	PriceActivity pact;
	ArrayList<SeatPrices> sp;
	
	
	
	@Override
	protected void onExecute() throws DormedexError {
		pact = (PriceActivity)act;
		Confirm cf = new Confirm(app.getWsid());
		this.sp = cf.starter();
	}
	
	@Override
	protected void onValidationPassed() {
		Price[] p;
		SeatPrices s;
		int j, i;
		Iterator<SeatPrices> it = sp.iterator();
		while (it.hasNext())
		{
			s = it.next();
			p = s.getPrices();
			j = s.getPrices().length;
			for (i=0; i<j; i++) {
				// Takes the first price whose discount id is 0. For example, with discount ids [3,
				// 0, 0] the price at index 1 is selected. If no price has id 0, the group's
				// selection is left unchanged.
				if (p[i].getDiscountId() == 0) {
					s.setSelected(p[i]);
					// leaves the loop after the first undiscounted price
					i=j+5;
				}
			}
		}
		
		
		// The layout is replaced only after the selections are set, so the adapter starts with
		// them.
		act.setContentView(R.layout.price_list);
		ExpandableListView lv=(ExpandableListView)act.findViewById(R.id.list_view);
		PriceAdapter pa = new PriceAdapter(act,this.sp);
		lv.setAdapter(pa);
		lv.setOnChildClickListener(new PriceClickListener(pa));
		
		Button bt=(Button)act.findViewById(R.id.onayla);
		bt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The price activity is not finished, so back returns to the price list.
				Intent it=new Intent(act,BiletOzetActivity.class);
				act.startActivity(it);
				
			}
		});
	}
	
}
