/*
 * Confirm button for unnumbered seating. It refuses to continue while no ticket count is selected.
 * Otherwise it shows a progress dialog and starts the automatic seat selection.
 */
package com.dormedex.android16.tasks;

import android.app.ProgressDialog;
import android.view.View;

import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadActivity;

class NumarasizOnaylaListener implements View.OnClickListener
{

	QuadActivity qa = null;
	public NumarasizOnaylaListener(QuadActivity qa)
	{
		this.qa = qa;
	}
	public void onClick(View v) {
		// NumarasizStageTask resets the count to 0 when it builds this screen, so the user must
		// pick a count first.
		if (qa.getApp().secim.secili_bilet == 0)
		{
			MyUtils.zipla(qa, "Lütfen bilet sayısını seçiniz.", null);
		}
		else
		{
			qa.dialog = ProgressDialog.show(qa,null, "Yükleniyor");
			NumarasizAutoSelectTask nast = new NumarasizAutoSelectTask();
			nast.execute(qa);
		}
		
	}

}
