/*
 * Completes the ticket purchase over https according to the activity's payment type. For
 * "creditCard" it reads the card fields from the dialog registered with setKkgiris. For
 * "memberCredit", which MobilOdemeCheckTask sets, it calls the no-argument purchase. Any other
 * type sets the failed flag. Both outcomes close the progress dialog and show a message whose
 * button restarts the app: a success text, or the error.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.listeners.RestartAppListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.BuyTicket;

public class OdemeTask extends QuadTask {
	
	private BiletOzetActivity boact=null;
	protected boolean result=false;
	
	@Override
	protected void onExecute() throws DormedexError {
		this.boact = (BiletOzetActivity)act;
		
		BuyTicket bt =new BuyTicket(app.getWsid());
		bt.setProtocol("https");
		if (this.boact.getType().equals("creditCard"))
		{
			String kk1,kk2,kk3,kk4,ccv,ay,yil;
			// These card fields must exist in the dialog registered on the activity, because all
			// of them are looked up by id there.
			Dialog kdl=boact.getKkgiris();
			EditText kk1Field=(EditText)kdl.findViewById(R.id.kk1);
			kk1=kk1Field.getText().toString();
			EditText kk2Field=(EditText)kdl.findViewById(R.id.kk2);
			kk2=kk2Field.getText().toString();
			EditText kk3Field=(EditText)kdl.findViewById(R.id.kk3);
			kk3=kk3Field.getText().toString();
			EditText kk4Field=(EditText)kdl.findViewById(R.id.kk4);
			kk4=kk4Field.getText().toString();
			EditText ccvField=(EditText)kdl.findViewById(R.id.kkccv);
			ccv=ccvField.getText().toString();
			Spinner monthSpinner =(Spinner)kdl.findViewById(R.id.kkm);
			ay=monthSpinner.getSelectedItem().toString();
			Spinner yearSpinner=(Spinner)kdl.findViewById(R.id.kky);
			yil=yearSpinner.getSelectedItem().toString();
			
			// The four number fields are joined in order, so "1111", "2222", "3333" and "4444" are
			// sent as one 16-digit string. Month and year are the text of the selected spinner
			// items.
			this.result=bt.purchase(kk1+kk2+kk3+kk4,ay,yil,ccv);
		} else if (this.boact.getType().equals("memberCredit"))
		{
			this.result=bt.purchase();
		}
		else
		{
			// The failed flag is set directly here, because neither purchase call is made for an
			// unknown type.
			this.failed = true;
		}
			
	}

	@Override
	protected void onValidationPassed() {
		boact.dialog.dismiss();
			MyUtils.zipla(boact,
					"İşleminiz başarı ile gerçekleşmiştir. Biletlerinizi uygulama anasayfası-> Fazlası Sekmesi -> Biletlerim bölümünden görebilirsiniz.",
					new RestartAppListener(boact),
					"Başarılı!");
	}
	@Override
	protected void onValidationFailed() {
		boact.dialog.dismiss();
		MyUtils.zipla(boact, error, new RestartAppListener(boact), "Uyarı");

	}
	
	
}
