/*
 * Fetches the open ticket list over HTTPS in onExecute. In onValidationPassed it binds that list
 * to the AcigaAlActivity's list view through an AcikListAdapter. The click listener gets the same
 * adapter instance, so taps are resolved against the rows actually shown.
 */
package com.dormedex.android16.tasks;

import android.widget.ListView;

import com.dormedex.android16.AcigaAlActivity;
import com.dormedex.android16.adapters.AcikListAdapter;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.TicketFree;
import com.dormedex.client.ticket.AcikListe;

public class AcikListeTask extends QuadTask{
	private AcikListe al = null;
	private AcigaAlActivity aaact=null;
	@Override
	protected void onExecute()throws DormedexError{
		aaact= (AcigaAlActivity) act;
		TicketFree tf = new TicketFree(app.getWsid());
		tf.setProtocol("https");
		al = tf.ticketlist();
	}
	
	@Override
	protected void onValidationPassed(){
		ListView lv = aaact.getListView();
		lv.setTextFilterEnabled(true);
		AcikListAdapter ala = new AcikListAdapter(act,al);
		lv.setAdapter(ala);
		lv.setOnItemClickListener(new TransactionClickListener(act,ala));
	}

}
