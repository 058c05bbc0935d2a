/*
 * Handles a tap on a row of the open-transactions list. It stores that row's transaction id in the
 * shared selection and opens AcigaAlDetailActivity.
 */
package com.dormedex.android16.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dormedex.android16.AcigaAlDetailActivity;
import com.dormedex.android16.adapters.AcikListAdapter;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadActivity;

class TransactionClickListener implements AdapterView.OnItemClickListener {
	protected QuadActivity act = null;
	protected AcikListAdapter ala=null;
	protected DormeDexApp app=null;

	public TransactionClickListener(QuadActivity act,AcikListAdapter adapter) {
		this.act = act;
		this.ala=adapter;
		this.app=(DormeDexApp) act.getApplication();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The id must be stored before the activity starts, because later screens and SeatFreeTask
		// read it from app.secim.
		this.app.secim.transactionId=ala.getItem(position).getTransactionId();
		Intent it = new Intent(act, AcigaAlDetailActivity.class);
		act.startActivity(it);
	}

}
