/*
 * Dialog button handler that, on any button press, shows again the dialog that the given
 * BiletOzetActivity returns from getKkgiris.
 */
package com.dormedex.android16.listeners;

import android.content.DialogInterface;

import com.dormedex.android16.BiletOzetActivity;

public class TekrarDeneListener implements DialogInterface.OnClickListener{

	BiletOzetActivity boact;
	public TekrarDeneListener(BiletOzetActivity boact){
		this.boact=boact;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		boact.getKkgiris().show();
	}

}
