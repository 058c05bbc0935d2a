/*
 * Runs when the user confirms the mobile payment success message. It shows a waiting dialog and
 * starts the first MobilOdemeCheckTask, handing it the dialog and the payment so polling can close
 * it once the credit arrives.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.client.buyticket.BuyMobilePayment;

class MobilePaymentOkListener implements DialogInterface.OnClickListener
{
	private BiletOzetActivity boact=null;
	private BuyMobilePayment mp=null;
	
	public MobilePaymentOkListener(BiletOzetActivity boact, BuyMobilePayment mp)
	{
		this.boact=boact;
		this.mp=mp;
	}

	public void onClick(DialogInterface dialog, int which) {
		Dialog dl = new Dialog(boact);
		dl.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dl.setContentView(R.layout.odeme_bekle);

		// The dialog cannot be cancelled, so the user cannot close it during polling. Only the
		// check task dismisses it, once enough credit is found.
		dl.setCancelable(false);
		dl.show();
		MobilOdemeCheckTask moct= new MobilOdemeCheckTask(dl,boact,this.mp);
		moct.execute(boact);
	}
}
