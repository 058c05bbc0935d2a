/*
 * Sends the mobile payment request with the entered phone number and the price as a "lira.kuruş"
 * string over https. On success it closes the progress and phone dialogs and shows the server's
 * info text. Confirming that dialog runs MobilePaymentOkListener, which starts polling. On failure
 * it shows the error with a restart listener.
 */
package com.dormedex.android16.tasks;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.listeners.RestartAppListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormeDexOK;
import com.dormedex.client.DormedexError;
import com.dormedex.client.buyticket.BuyMobilePayment;
import com.dormedex.client.request.AddMemberCredit;

public class MobilOdemeTask extends QuadTask {
	
	private BiletOzetActivity boact=null;
	private DormeDexOK ok;
	private String tel;
	private BuyMobilePayment mp;
	
	
	public MobilOdemeTask(String telno,BiletOzetActivity act, BuyMobilePayment mp)
	{
		this.tel=telno;
		this.boact=act;
		this.mp=mp;
	}

	@Override
	protected void onExecute() throws DormedexError {
		boact = (BiletOzetActivity)act;
		AddMemberCredit bt = new AddMemberCredit(app.getWsid());
		bt.setProtocol("https");
		// The total is split into hundreds and remainder, with the remainder padded to two digits.
		// For example, 1505 gives tl 15 and kr 5, so "15.05" is sent, and 1250 gives "12.50".
		int kr=this.mp.getTotalPrice()%100;
		int tl=this.mp.getTotalPrice()/100;
		this.ok=bt.pay(this.mp.getGroupId(),"mobilePayment",this.tel,tl+"."+(kr<10?"0":"")+kr);
	}

	@Override
	protected void onValidationPassed() {
		boact.dialog.dismiss();
		// This is the phone dialog that MobilOdemeStarterTask registered and MobilsubmitListener
		// only hid.
		boact.getKkgiris().dismiss();
		MyUtils.zipla(boact, ok.getInfo(), new MobilePaymentOkListener(boact, mp), "Başarılı!");
		
	}
	
	@Override
	protected void onValidationFailed() {
		boact.dialog.dismiss();
		MyUtils.zipla(boact, error, new RestartAppListener(boact), "Uyarı");
	}
}
