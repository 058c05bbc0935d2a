/*
 * Fetches the extra details of the Transaction passed to the constructor and shows them in a
 * title-less, full-width dialog. onExecute calls Tickets.transaction with the transaction's id and
 * keeps the returned TransactionMore. onValidationPassed closes the activity's progress dialog,
 * then fills the bilet_detail layout from both the original transaction and the fetched details.
 * It needs tm from onExecute, so the order matters. The refund date row appears only for one exact
 * state title.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.BiletlerimActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Tickets;
import com.dormedex.client.ticket.Transaction;
import com.dormedex.client.ticket.TransactionMore;

public class BiletDetailTask  extends QuadTask{
	private Transaction ta=null;
	private BiletlerimActivity blact=null;
	private TransactionMore tm = null;
	public BiletDetailTask(Transaction trans){
		this.ta=trans;
	}
	@Override
	protected void onExecute()throws DormedexError{
		blact= (BiletlerimActivity) act;
		Tickets tk = new Tickets(app.getWsid());
		tm = tk.transaction(ta.getId());
	}
	
	@Override
	protected void onValidationPassed(){
		// Dismisses the progress dialog that BiletlerimTask's click handler opens before running
		// this task, so blact.dialog must already be set.
		blact.dialog.dismiss();
		final Dialog dialog = new Dialog(blact);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Width is set to FILL_PARENT on the window attributes so the dialog spans the screen
		// width.
		dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.FILL_PARENT;
		
		dialog.setContentView(R.layout.bilet_detail);
		
		ImageView iv = (ImageView) dialog.findViewById(R.id.simage);
		app.liste.getBitmap(iv, ta.getState().getImage());
		
		TextView tv = (TextView) dialog.findViewById(R.id.bilet_title);
		tv.setText(ta.getTitle());
		
		tv = (TextView) dialog.findViewById(R.id.bilet_date);
		tv.setText(ta.getDate()+" - "+ta.getDetails().getPlace()+"\nRezervasyon no:"+ta.getDetails().getReservationId());
		
		String st = ta.getState().getTitle();
		
		tv = (TextView) dialog.findViewById(R.id.bilet_state);
		tv.setText(st);
		
		tv = (TextView) dialog.findViewById(R.id.bilet_section);
		tv.setText(ta.getDetails().getSection()+", "+tm.getTitle());
		
		tv = (TextView) dialog.findViewById(R.id.bilet_prices);
		tv.setText("Tutar: "+tm.getPrice()+" ("+tm.getPriceType()+")\nHizmet Ücreti: "+tm.getServicePrice());
		
		tv = (TextView) dialog.findViewById(R.id.bilet_dates);
		// Exact string comparison: any other state title hides the date row entirely instead of
		// leaving it blank.
		if(st.equals("Açığa Alındı")){
			tv.setText("Açığa alınma tarihi:"+tm.getRefundTime());
		}else{
			tv.setVisibility(View.GONE);
		}
		
        // Blurs whatever lies behind the dialog while it is shown.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		dialog.show();
	}
}
