/*
 * Fetches the list of places and shows it in the place-list activity. It asks for the nearest
 * places when GPS is on and has a fix, for all places when the city setting is the default, and
 * otherwise for one city's places. The result is stored on the activity before the success step
 * runs. On success it shows a filterable list, or an "empty result" dialog when nothing came back.
 * On failure it shows the error.
 */
package com.dormedex.android16.tasks;

import android.widget.ListView;

import com.dormedex.android16.MekanListActivity;
import com.dormedex.android16.adapters.MekanlarAdapter;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.listeners.KillButtonListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.place.ListPlace;
import com.dormedex.client.request.GetPlaces;

public class MekanListTask extends QuadTask {

	private ListPlace[] places = null;
	private MekanListActivity mlact = null;

	@Override
	protected void onExecute() throws DormedexError {
		this.mlact = (MekanListActivity) act;
		
		GetPlaces pl = new GetPlaces(app.getWsid());
		// Both flags must be true; GPS being on without a fix falls through to the city setting.
		// Latitude, longitude and km are turned into strings with "" + value.
		if (app.secim.useGps && app.secim.gotFix){
			
			this.places = pl.getNearestPlaces(""+app.secim.lat, ""+app.secim.lon, ""+app.secim.km);
		}
		else if (app.getSettings().getSehir() == Const.SEHIR_SETTING_DEFAULT) {				
			this.places = pl.getAllPlaces();
		} else {
			this.places = pl.getCityPlaces(app.getSettings().getSehir());
		}
		
		// The array is stored on the activity here, and the adapter below reads it back through
		// getPlaces(), so this is the list that gets shown.
		mlact.setPlaces(this.places);
		
	}
	
	@Override
	protected void onValidationPassed() {
		act.dialog.hide();
		// A null result and a zero-length array both lead to the empty-result dialog, whose button
		// goes to KillButtonListener.
		if (this.places == null || this.places.length < 1)
		{
			MyUtils.zipla(act, "Boş sonuç.", new KillButtonListener(this.mlact));
		} else {

			ListView lv=mlact.getListView();
			lv.setTextFilterEnabled(true);

			MekanlarAdapter ea = new MekanlarAdapter(act,mlact.getPlaces());
			lv.setAdapter(ea);
			
		}
	}
	
	@Override
	protected void onValidationFailed() {
		MyUtils.zipla(mlact, this.error, null);
	}
	
}
