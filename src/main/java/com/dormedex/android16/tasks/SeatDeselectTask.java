/*
 * Releases one selected seat, given by its id, on the server and then shows the seat as unselected
 * on the seat map. On success the id is removed from the activity's selection, the seat gets its
 * plan colours back, and the ticket count is updated. On failure a popup offers to restart the
 * activity so the plan is reloaded.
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
import com.dormedex.client.stage.Seat;

public class SeatDeselectTask extends QuadTask {

	protected int seat;
	private StageActivity sact = null;
	private Stage st = null;
	
	public SeatDeselectTask(int seatid){
		this.seat=seatid;
	}
	@Override
	protected void onExecute() throws DormedexError {
		super.onExecute();
		
        sact = (StageActivity) act;
        st = new Stage(app.getWsid());
        // A false reply from the server sets the failed flag, which sends the task to
        // onValidationFailed.
        failed = !(st.deselectSeat(this.seat));
        // The message is set on every run but is shown only by onValidationFailed.
        error = "Bir hata oluştu. Lütfen salon planını yenilemek için Tamam butonuna tıklayın.";
	}

	@Override
	protected void onValidationPassed() {
		// The id is boxed so that List.remove(Object) removes the matching id; a plain int would
		// call remove(int) and remove by position.
		sact.getSelected_seats().remove(new Integer(this.seat));
		Seat[] seats = sact.getPlan().getStage().getSeats();
		int index=-1;
		// This stops at the first matching id. It assumes the id is in the plan, because index
		// stays -1 if it is not.
		for(int i=0;index==-1 && i<seats.length;i++){
			if(seats[i].getId()==this.seat) index=i;
		}

		// The map page's seatColor function gets the seat's own background and text colours from
		// the plan, which undoes the red used for selection.
		sact.getmWebView().loadUrl(
				"javascript:seatColor(" 
				+ this.seat + ",'rgb("
				+seats[index].getColor().getBackground()+")','rgb("
				+ seats[index].getColor().getText() + ")')");
		
		TextView tv=(TextView) sact.findViewById(R.id.bilet_sayisi);
		tv.setText(sact.getSelected_seats().size()+" Bilet");

	}
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, error, new RestartActButtonListener(act));
	}
}
