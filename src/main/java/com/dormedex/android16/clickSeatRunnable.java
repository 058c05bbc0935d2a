/*
 * Runnable that handles a tap on one seat of a StageActivity's plan. It shows a progress dialog,
 * then starts a select or deselect task depending on whether the seat id is already among the
 * selected seats. Group seats use the group tasks with the seat index, and single seats use the
 * plain tasks with the seat id.
 */
package com.dormedex.android16;

import android.app.ProgressDialog;

import com.dormedex.android16.tasks.SeatDeselectTask;
import com.dormedex.android16.tasks.SeatGroupDeselectTask;
import com.dormedex.android16.tasks.SeatGroupSelectTask;
import com.dormedex.android16.tasks.SeatSelectTask;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.client.stage.Seat;

class clickSeatRunnable implements Runnable {
	protected StageActivity sact;
	protected Seat seat;
	protected int si, seatId;
	
	/**
	 * The seat and its id are captured here, so run acts on the seat that was at this index at
	 * construction time.
	 */
	public clickSeatRunnable(StageActivity sact, int seatindex) {
		si = seatindex;
		seat = sact.getPlan().getStage().getSeats()[seatindex];
		seatId = seat.getId();
		this.sact = sact;
	}

	public void run() {		
		sact.dialog = ProgressDialog.show(sact, "", "Yükleniyor...", true);
		if (seat.isGroup()) {
			if (sact.getSelected_seats().contains(seatId)) {
				SeatGroupDeselectTask gdst = new SeatGroupDeselectTask(si);
				gdst.execute(sact);
			} else {
				// With 3 group relations the limit is 9 - 3 = 6, so six selected seats still pass
				// and seven are refused with a message.
				if (sact.getSelected_seats().size() > 9-seat.getGroupRelations().length) {
					// The progress dialog is dismissed on this path because no task is started.
					sact.dialog.dismiss();
					MyUtils.zipla(sact, "Gruplu koltuk seçmektesiniz(" + seat.getGroupRelations().length + " koltuk). En fazla 9 koltuk seçebilirsiniz.", null);
				} else {
					SeatGroupSelectTask gst = new SeatGroupSelectTask(si);
					gst.execute(sact);
				}
			}
		} else {
			if (sact.getSelected_seats().contains(seatId)) {
				SeatDeselectTask dst = new SeatDeselectTask(seatId);
				dst.execute(sact);
			} else {
				// Single seats are refused once nine are already selected.
				if (sact.getSelected_seats().size() >= 9) {
					sact.dialog.dismiss();
					MyUtils.zipla(sact, "En fazla 9 koltuk seçebilirsiniz.", null);
				} else {
					SeatSelectTask sst = new SeatSelectTask(seatId);
					sst.execute(sact);
				}
			}
		}
	}
	

}
