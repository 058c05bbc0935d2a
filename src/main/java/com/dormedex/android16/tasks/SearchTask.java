/*
 * Runs a text search with the contents of the search box. The result state and the event and place
 * results are stored on the SearchActivity, and the results screen is then built from them.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.SearchActivity;
import com.dormedex.android16.adapters.SearchAdapter;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Search;

public class SearchTask extends QuadTask {

	/**
	 * This is the default message text used when the search returns nothing.
	 */
	String error="Sonuç Bulunamadı";
	SearchActivity sact=null;
	@Override
	protected void onExecute() throws DormedexError {
		sact = (SearchActivity) act;
		Search search = new Search(app.getWsid());
		EditText box = (EditText) act.findViewById(R.id.search_box);

		// The box text is sent as it stands; an empty box is still sent as a search.
		search.doSearch(box.getText().toString());

		sact.setState(search.getState());
		// Results are stored only when the state is true, so after a failed search the activity
		// keeps its earlier lists.
		if (sact.isState()) {
			sact.setEvents(search.getEventResults());
			sact.setPlaces(search.getPlaceResults());
		}
	}

	@Override
	protected void onValidationPassed() {

		sact.loseInterest();

		TextView tv = (TextView) act.findViewById(R.id.sonucsuz);
		// The label is hidden first so that a message left from an earlier search is cleared
		// before this result is checked.
		tv.setVisibility(View.GONE);
		if (!sact.isState()) {
			// Sonuçlar bulunamadı
			tv.setVisibility(1);
		} else {

			ListView lv = (ListView) act.findViewById(R.id.list_view);
			// The adapter gets the whole activity and takes the event and place lists that
			// onExecute stored on it.
			SearchAdapter sa = new SearchAdapter(sact);
			lv.setAdapter(sa);

		}

	}
}
