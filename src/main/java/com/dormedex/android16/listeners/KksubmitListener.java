/*
 * Reads the card number groups, security code and expiry from the card dialog, then checks their
 * lengths and either warns the user or starts payment. The dialog is the one the card button's
 * listener stored on the activity.
 */
package com.dormedex.android16.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Spinner;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.tasks.OdemeTask;
import com.dormedex.android16.utils.MyUtils;

class KksubmitListener implements OnClickListener {
    private BiletOzetActivity boact;

    public KksubmitListener(BiletOzetActivity act) {
	boact = act;
    }

    public void onClick(View v) {
	Dialog kdl = boact.getKkgiris();
	EditText et = (EditText) kdl.findViewById(R.id.kk1);
	String kk1 = et.getText().toString();
	EditText et1 = (EditText) kdl.findViewById(R.id.kk2);
	String kk2 = et1.getText().toString();
	EditText et2 = (EditText) kdl.findViewById(R.id.kk3);
	String kk3 = et2.getText().toString();
	EditText et3 = (EditText) kdl.findViewById(R.id.kk4);
	String kk4 = et3.getText().toString();
	EditText et4 = (EditText) kdl.findViewById(R.id.kkccv);
	String ccv = et4.getText().toString();

	Spinner sp = (Spinner) kdl.findViewById(R.id.kkm);
	String ay = sp.getSelectedItem().toString();

	Spinner sp1 = (Spinner) kdl.findViewById(R.id.kky);
	String yil = sp1.getSelectedItem().toString();

	// The dialog is hidden, not dismissed, before validation, so its view and the typed values
	// stay available.
	kdl.hide();

	// Each number group needs at least 4 characters, the code 3, and month and year 2 each. For
	// example, "1234","5678","90","1234" fails on the third group. Only length counts here.
	if (kk1.length() < 4 || kk2.length() < 4 || kk3.length() < 4
		|| kk4.length() < 4 || ccv.length() < 3 || ay.length() < 2
		|| yil.length() < 2) {
	    MyUtils.zipla(boact, "Lütfen tüm alanları doldurunuz.", new TekrarDeneListener(
		    boact), "Uyarı");
	} else {
	    boact.dialog = ProgressDialog.show(boact, "", "Yükleniyor");
	    OdemeTask ot = new OdemeTask();
	    ot.execute(boact);

	}

    }
}
