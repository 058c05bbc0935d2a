/*
 * Frees one seat of the current transaction through the TicketFree request, using the transaction
 * id stored in the shared selection. In both outcomes the progress dialog is closed and a popup is
 * shown.
 */
package com.dormedex.android16.tasks;

import com.dormedex.android16.listeners.RestartActButtonListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.TicketFree;

public class SeatFreeTask extends QuadTask {

	int seatid=0;
	
	public SeatFreeTask(int seatid) {
		this.seatid=seatid;
	}
	@Override
	protected void onExecute() throws DormedexError {
		TicketFree tf= new TicketFree(app.getWsid());
		// The transaction id comes from app.secim and is set when a transaction row is tapped in
		// the transactions list.
		tf.ticketseatsconfirm(app.secim.transactionId, seatid);
	}

	@Override
	protected void onValidationPassed() {
		act.dialog.dismiss();
		// On success the popup's button restarts the activity, so the list is shown again without
		// the freed seat.
		MyUtils.zipla(act, "İşleminiz Tamamlanmıştır.", new RestartActButtonListener(act),"");
	}
	
	@Override
	protected void onValidationFailed() {
		act.dialog.dismiss();
		// On failure a popup with no listener is shown, so the user stays on the same screen.
		MyUtils.zipla(act, error, null);
	}
}
