/*
 * Loads the user's transactions over HTTPS and lists them with a BiletListAdapter. Tapping a row
 * opens a "Yükleniyor" progress dialog stored in blact.dialog. It then runs a BiletDetailTask for
 * the transaction at that position, which dismisses that dialog when it shows the details.
 */
package com.dormedex.android16.tasks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dormedex.android16.BiletlerimActivity;
import com.dormedex.android16.adapters.BiletListAdapter;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Tickets;
import com.dormedex.client.ticket.Transaction;

import java.util.ArrayList;

public class BiletlerimTask extends QuadTask{
	private ArrayList<Transaction> tl=null;
	private BiletlerimActivity blact=null;
	@Override
	protected void onExecute()throws DormedexError{
			blact= (BiletlerimActivity) act;
			Tickets tk = new Tickets(app.getWsid());
			tk.setProtocol("https");
			tl = tk.transactions();
	}
	
	@Override
	protected void onValidationPassed(){
			ListView lv = blact.getListView();
			lv.setTextFilterEnabled(true);
			BiletListAdapter bla = new BiletListAdapter(act, tl);
			lv.setAdapter(bla);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
		    		// The dialog is stored on the activity rather than in a local so
		    		// BiletDetailTask can dismiss it; the position indexes the same list the
		    		// adapter was built from.
		    		blact.dialog = ProgressDialog.show(blact, "", 
		                    "Yükleniyor");
		    		BiletDetailTask bdt= new BiletDetailTask(tl.get(position));
					bdt.execute(blact);
				}
			});
	}
}
