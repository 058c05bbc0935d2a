/*
 * Handles the confirm button of the phone-number dialog. It reads the number and hides the dialog.
 * It then either warns that the number is too short or shows the progress dialog and starts
 * MobilOdemeTask with that number.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.listeners.TekrarDeneListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.client.buyticket.BuyMobilePayment;

class MobilsubmitListener implements View.OnClickListener
{
	private BiletOzetActivity boact=null;
	private BuyMobilePayment mp=null;
		public MobilsubmitListener (BiletOzetActivity act, BuyMobilePayment mp) {
			this.boact=act;
			this.mp=mp;
		}
		
	public void onClick(View v) {
		Dialog kdl=boact.getKkgiris();
		EditText et=(EditText)kdl.findViewById(R.id.telno);
		String telno=et.getText().toString();
		// The dialog is hidden, not dismissed, so it stays registered on the activity and
		// MobilOdemeTask can dismiss it later.
		kdl.hide();
		// Only the length is checked. A 9-character entry gets the warning, while 10 or more
		// characters are sent as typed.
		if(telno.length()<10)
			MyUtils.zipla(boact, "Telefon Numarasını eksik girdiniz.", new TekrarDeneListener(boact), "Uyarı");
		else
		{
			boact.dialog.show();
			MobilOdemeTask ot=new MobilOdemeTask(telno,boact,mp);
			ot.execute(boact);
		}
	}
}
