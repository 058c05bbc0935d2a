/*
 * Loads the seat details of the transaction whose id is in app.secim.transactionId and lays them
 * out on the ticket_detay screen. onExecute casts the inherited activity, calls ticketseatsdetail
 * with the app's wsid and keeps the result in detail. onValidationPassed reads that field, so
 * onExecute must run first. The list gets a TicketsAdapter over the details, plus a
 * SeatFreeClickListener bound to that same adapter. Four header text views show event, venue,
 * status and owner fields from the detail's info.
 */
package com.dormedex.android16.tasks;

import android.widget.ListView;
import android.widget.TextView;

import com.dormedex.android16.AcigaAlDetailActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.adapters.TicketsAdapter;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.TicketFree;
import com.dormedex.client.ticket.AcikListInfo;
import com.dormedex.client.ticket.AcikListeDetail;

public class AcigaAlDetailTask  extends QuadTask{
	AcigaAlDetailActivity adact;
	AcikListeDetail detail;
	@Override
	protected void onExecute() throws DormedexError {
		adact=(AcigaAlDetailActivity)act;
		TicketFree tf=new  TicketFree(app.getWsid());
		detail=tf.ticketseatsdetail(app.secim.transactionId);
	}
	@Override
	protected void onValidationPassed() {
		// The content view is replaced before any findViewById call, because the ids looked up
		// below belong to ticket_detay.
		act.setContentView(R.layout.ticket_detay);
		ListView lv = (ListView) act.findViewById(R.id.liste);
		lv.setTextFilterEnabled(true);
		TicketsAdapter ta=new TicketsAdapter(adact,detail);
		lv.setAdapter(ta);
		lv.setOnItemClickListener(new SeatFreeClickListener(act,ta));
		AcikListInfo i=detail.getInfo();

		TextView tv = (TextView) act.findViewById(R.id.event_title);
		tv.setText(i.getEventTitle());

		tv = (TextView) act.findViewById(R.id.event_venue_date);
		tv.setText(i.getVenueTitle()+" "+i.getEventTimeFormatted());

		tv = (TextView) act.findViewById(R.id.event_status_date);
		tv.setText(i.getStatus()+" "+i.getTimeFormated());

		tv = (TextView) act.findViewById(R.id.owner);
		tv.setText(i.getOwnerName()+" "+i.getOwnerSurname());

	}
	/**
	 * Public accessor for the inherited app field.
	 */
	public DormeDexApp getApp(){
		return app;
	}
}
