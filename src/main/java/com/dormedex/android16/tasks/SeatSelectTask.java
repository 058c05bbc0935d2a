/*
 * Reserves one seat by id on the server, adds it to the activity's selection, paints it in the
 * selection colours and updates the ticket count. If the server refuses, a popup says the seat was
 * sold and offers to reload the plan.
 */
package com.dormedex.android16.tasks;

import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.StageActivity;
import com.dormedex.android16.listeners.RestartActButtonListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Stage;

public class SeatSelectTask extends QuadTask {

	protected int seatid;
	private StageActivity sact = null;
	private Stage st = null;
	
	public SeatSelectTask(int seatid){
		this.seatid=seatid;
	}
	@Override
	protected void onExecute() throws DormedexError {
		
        sact = (StageActivity) act;
        st = new Stage(app.getWsid());
        // A false reply from the server means the seat was not reserved.
        failed = !(st.selectSeat(this.seatid));
        error = "Seçtiğiniz koltuk satılmıştır."
                        + "Lütfen salon planını yenilemek için Tamam butonuna tıklayın.";
	}

	@Override
	protected void onValidationPassed() {
		// The id is added only after the server has accepted it, so the selection follows the
		// server's state.
		sact.getSelected_seats().add(this.seatid);

		sact.getmWebView().loadUrl(
				"javascript:seatColor("
				+ this.seatid + ",'rgb(255,128,128)','rgb(255,0,0)')"
				);
		
		TextView tv=(TextView) sact.findViewById(R.id.bilet_sayisi);
		// The count is the size of the list after the add; for example, two seats already selected
		// plus this one show "3 Bilet".
		tv.setText(sact.getSelected_seats().size()+" Bilet");

	}
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, error, new RestartActButtonListener(act));
	}
}
