/*
 * Moves from seat selection to the price screen once the stage activity reports at least one
 * selected seat, and shows a prompt otherwise.
 */
package com.dormedex.android16.listeners;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dormedex.android16.PriceActivity;
import com.dormedex.android16.StageActivity;
import com.dormedex.android16.utils.MyUtils;

public class ConfirmButtonListener implements OnClickListener {
    StageActivity act = null;

    public ConfirmButtonListener(StageActivity act) {
	this.act = act;
    }

    

    public void onClick(View v) {
	int secili = act.getSelected_seats().size();
	// With zero seats selected, the user stays on the stage screen and only sees the message.
	if (secili > 0) {
	    Intent it = new Intent(act, PriceActivity.class);
	    act.startActivity(it);
	} else {
	    MyUtils.zipla(act, "Lütfen koltuk seçiniz.", null);
	}
    }
}
