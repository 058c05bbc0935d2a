/*
 * Starts a mobile payment for the given payment data by running the starter task on the summary
 * activity.
 */
package com.dormedex.android16.listeners;

import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.tasks.MobilOdemeStarterTask;
import com.dormedex.client.buyticket.BuyMobilePayment;

public class MobilOdeListener implements OnClickListener {
    private BiletOzetActivity act = null;
    private BuyMobilePayment mp = null;

    public MobilOdeListener(BiletOzetActivity boact, BuyMobilePayment buyMobilePayment) {
	act = boact;
	mp = buyMobilePayment;

    }

    public void onClick(View v) {

	// This shows the activity's existing progress dialog, so the activity must create that dialog
	// before this click.
	act.dialog.show();

	MobilOdemeStarterTask most = new MobilOdemeStarterTask(mp);
	most.execute(act);
    }
}
