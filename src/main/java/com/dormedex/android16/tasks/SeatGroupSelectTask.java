/*
 * Reserves a whole seat group on the server, starting from the seat at a given index in the plan.
 * On success each group member is added to the activity's selection and painted in the fixed
 * selection colours. On failure a popup reports that the seats were sold and offers to reload the
 * plan.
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

public class SeatGroupSelectTask extends QuadTask {

	protected int si;
	protected Seat seat;
	private StageActivity sact = null;
	private Stage st = null;
	
	public SeatGroupSelectTask(int seatindex){
		this.si=seatindex;
	}
	@Override
	protected void onExecute() throws DormedexError {
		
        sact = (StageActivity) act;
        // The index points into the plan's seats array, and the seat is kept so that
        // onValidationPassed can read its group.
        seat = sact.getPlan().getStage().getSeats()[si];
        st = new Stage(app.getWsid());
        // A false reply, for example when the seats are already taken, sends the task to
        // onValidationFailed.
        failed = !(st.selectSeatGroup(seat.getGroupRelations()));
        error = "Seçtiğiniz koltuklar satılmıştır."
                        + "Lütfen salon planını yenilemek için Tamam butonuna tıklayın.";
	}

	@Override
	protected void onValidationPassed() {
		GroupSeat[] seats = seat.getGroupRelations();
		for(GroupSeat gs: seats){
			// Ids are added one by one, so a seat that was already selected can end up in the list
			// twice, depending on the list type.
			sact.getSelected_seats().add(gs.getId());

			// These fixed red tones mark a seat as selected, and the deselect tasks replace them
			// with the plan colours.
			sact.getmWebView().loadUrl(
					"javascript:seatColor("
					+ gs.getId() + ",'rgb(255,128,128)','rgb(255,0,0)')"
					);
		}
		
		TextView tv=(TextView) sact.findViewById(R.id.bilet_sayisi);
		tv.setText(sact.getSelected_seats().size()+" Bilet");

	}
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(act, error, new RestartActButtonListener(act));
	}
}
