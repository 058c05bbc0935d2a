/*
 * Fetches the user's credit list over HTTPS with Tickets.credits, then shows it in the
 * AcikParaActivity's list view through a KrediListAdapter.
 */
package com.dormedex.android16.tasks;

import android.widget.ListView;

import com.dormedex.android16.AcikParaActivity;
import com.dormedex.android16.adapters.KrediListAdapter;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Tickets;
import com.dormedex.client.ticket.KrediListe;

public class AcikParaTask  extends QuadTask{
	private KrediListe kl = null;
	private AcikParaActivity blact=null;
	@Override
	protected void onExecute()throws DormedexError{
		blact= (AcikParaActivity) act;
		Tickets tk = new Tickets(app.getWsid());
		tk.setProtocol("https");
		kl = tk.credits();
	}
	
	@Override
	protected void onValidationPassed(){
		ListView lv = blact.getListView();
		lv.setTextFilterEnabled(true);
		KrediListAdapter kla = new KrediListAdapter(act,kl);
		lv.setAdapter(kla);
		// Requests the position one past the credit count (3 credits give 4), pointing the list at
		// its end rather than its first row.
		lv.setSelection(kl.getCredits().size()+1);
	}
}
