/*
 * Polls member credit for the payment's group until the mobile payment arrives. Each run waits
 * four seconds, adds 4 to the activity's time counter and fetches the credit list over https. If
 * the group's credit covers the total price, it closes the waiting dialog, switches the activity
 * to member-credit payment and starts OdemeTask. Otherwise it starts a fresh copy of itself while
 * the counter is below 180, and after that shows a "payment not received" dialog that restarts the
 * app.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.listeners.RestartAppListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.buyticket.BuyMobilePayment;
import com.dormedex.client.request.AddMemberCredit;
import com.dormedex.client.ticket.KrediEkleItem;
import com.dormedex.client.ticket.KrediEkleListe;

public class MobilOdemeCheckTask extends QuadTask {
	
	private KrediEkleListe kl;
	private BiletOzetActivity boact=null;
	private Dialog dl=null;
	private BuyMobilePayment mp;
	
	/**
	 * The waiting dialog dl is handed on to every chained copy, so the final copy can dismiss it.
	 */
	public MobilOdemeCheckTask(Dialog dl,BiletOzetActivity act, BuyMobilePayment mp)
	{
		this.dl=dl;
		this.mp=mp;
		this.boact=act;
	}

	@Override
	protected void onExecute() throws DormedexError {
		try {
			Thread.sleep(4000);
			// The counter lives on the activity, so it keeps growing across the chained tasks.
			// Starting from 0, it reaches 180 after 45 four-second rounds.
			boact.time+=4;
		} catch (InterruptedException e) {
			e.printStackTrace(System.out);
		}
		boact = (BiletOzetActivity)act;
		AddMemberCredit bt =new AddMemberCredit(app.getWsid());
		bt.setProtocol("https");
		this.kl=bt.init();
	}
	
	@Override
	protected void onValidationPassed() {
		// Walks the credit list from index 0 until it finds the entry whose group id equals the
		// payment's group id. That id is held as a string and parsed on each comparison.
		KrediEkleItem ki=kl.getCredits().get(0);
		int i=1;
		while (ki.getGroupid() != Integer.parseInt(this.mp.getGroupId()))
		{
			ki=kl.getCredits().get(i);
			i=i+1;
		}
		if (ki.getValueInt() >= this.mp.getTotalPrice())
		{
			dl.dismiss();
			// The "memberCredit" type makes OdemeTask take its no-argument purchase branch.
			boact.setType("memberCredit");
			boact.dialog.show();
			OdemeTask ot= new OdemeTask();
			ot.execute(act);
		} 
		else if (boact.time < 180)
		{
			// keep polling until the credit arrives or the time limit is reached
			MobilOdemeCheckTask moct = new MobilOdemeCheckTask(dl, boact,this.mp);
			moct.execute(boact);
		} else
		{
			MyUtils.zipla(boact, "Ödeme Alınamadı.", new RestartAppListener(boact));
		}
	}
}
