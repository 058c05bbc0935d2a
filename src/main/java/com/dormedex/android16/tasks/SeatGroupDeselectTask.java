/*
 * Releases a whole seat group on the server, starting from the seat at a given position in the
 * plan's seat array. On success every member of the group is removed from the selection and
 * repainted, and the ticket count is updated. On failure a popup offers to restart the activity.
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
import com.dormedex.client.stage.GroupSeat;
import com.dormedex.client.stage.Seat;

public class SeatGroupDeselectTask extends QuadTask {

	protected int si;
	protected Seat seat;
	private StageActivity sact = null;
	private Stage st = null;
	
	public SeatGroupDeselectTask(int seatindex){
		this.si=seatindex;
	}
	@Override
	protected void onExecute() throws DormedexError {
		
        sact = (StageActivity) act;
        // si is an index into the seats array, not a seat id. The seat is read in onExecute and
        // then used again in onValidationPassed.
        seat = sact.getPlan().getStage().getSeats()[si];
        st = new Stage(app.getWsid());
        // The whole group is released with one request, and a false reply marks the task as
        // failed.
        failed = !(st.deselectSeatGroup(seat.getGroupRelations()));
        error = "Bir hata oluştu. Lütfen salon planını yenilemek için Tamam butonuna tıklayın.";
	}

	@Override
	protected void onValidationPassed() {
		GroupSeat[] seats = seat.getGroupRelations();
		for(GroupSeat gs: seats){
			// The id is boxed so that remove(Object) is called and the id is removed rather than a
			// list position.
			sact.getSelected_seats().remove(new Integer(gs.getId()));

			// Each group member is painted with the colours of the seat that was tapped, not with
			// its own plan colours.
			sact.getmWebView().loadUrl(
					"javascript:seatColor(" 
					+ gs.getId() + ",'rgb("
					+seat.getColor().getBackground()+")','rgb("
					+ seat.getColor().getText() + ")')");
		}
		
		TextView tv=(TextView) sact.findViewById(R.id.bilet_sayisi);
		tv.setText(sact.getSelected_seats().size()+" Bilet");

	}
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, error, new RestartActButtonListener(act));
	}
}
