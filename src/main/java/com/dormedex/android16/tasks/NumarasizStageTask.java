/*
 * Loads the unnumbered-seat plan for a side and level and rebuilds the activity around it. The
 * server's selected side and level are stored in app.secim. While the plan's state is side or
 * level selection, the list shows categories whose listener drills down further. Otherwise it
 * shows the bottom bar and a list of ticket counts based on the available seats. The confirm
 * button is then wired to NumarasizOnaylaListener.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Stage;
import com.dormedex.client.stage.SelectedPlan;

public class NumarasizStageTask extends QuadTask {

	private QuadActivity sact=null;
	private SelectedPlan sp=null;
	private String sideid=null;
	private String levelid=null;
	
	
	public NumarasizStageTask(String side, String level)
	{
		this.sideid=side;
		this.levelid=level;
	}
	
	@Override
	protected void onExecute() throws DormedexError {
		this.sact = act;
		
		Stage st = new Stage(app.getWsid());
		sp = st.getplannonumber(this.sideid,this.levelid);		
	}
	
	@Override
	protected void onValidationPassed() {
		// The layout must be set before the findViewById calls, because the list, bar and button
		// come from it.
		this.sact.setContentView(R.layout.numarasiz );
		// These stored ids are what NumarasizAutoSelectTask sends when the user confirms.
		app.secim.side_id = sp.getSelectedside();
		app.secim.level_id = sp.getSelectedlevel();
		ListView lv=(ListView)sact.findViewById(R.id.biletler);
		if (sp.getState().equals("sideselect") || sp.getState().equals("levelselect"))
		{
			lv.setAdapter(new CategoryAdapter(sp.getCategories(),(DormeDexApp)sact.getApplication()));
			lv.setOnItemClickListener(new CategoryListener(this.sp,this.sact));
		} else
		{
			LinearLayout ll=(LinearLayout)this.sact.findViewById(R.id.alt_bar);
			ll.setVisibility(View.VISIBLE); 
			// Clears any earlier count, so confirming is rejected until a row of the count list is
			// chosen.
			app.secim.secili_bilet = 0;
			lv.setAdapter(new BiletCountAdapter(sp.getAvaliableseat(),app));
			lv.setOnItemClickListener(new BiletCountListener(this.sact));
			Button bt = (Button)sact.findViewById(R.id.onayla);
			bt.setOnClickListener(new NumarasizOnaylaListener(sact));
		}
		
	}

	
}
