/*
 * Lists credit entries as title and value rows, then appends a final row that shows the warnings
 * from the same KrediListe. The warnings are loaded once into a single WebView built in the
 * constructor. getItem and getView both return that WebView for the last position.
 */
package com.dormedex.android16.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.ticket.KrediListe;

public class TicketListAdapter extends BaseAdapter {

    private Activity act;
    private KrediListe kl;
    private WebView w;
    private DormeDexApp app;

    public TicketListAdapter(Activity activity, KrediListe kl) {

	act = activity;
	app = (DormeDexApp) act.getApplication();
	this.kl = kl;
	w = new WebView(act);
	// The warnings string is inserted into the markup as is, so it is rendered as HTML.
	w.loadDataWithBaseURL(null,
		"<html><head><meta charset='utf-8'></head><body>"
			+ kl.getWarnings() + "</body></html>", "text/html",
		"utf-8", null);
	w.setFocusable(false);
    }

    @Override
    public int getCount() {
	// credits plus the trailing warnings view
	return (kl.getCredits().size()) + 1;
    }

    @Override
    public Object getItem(int position) {
	return (position != getCount() - 1 ? kl.getCredits().get(position) : w);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

	View vi;

	// Every index below the last is a credit. With an empty credit list the count is 1 and only
	// the WebView row appears.
	if (position < getCount() - 1) {

	    vi = app.inflater.inflate(R.layout.event_list_item, null);

	    TextView title = (TextView) vi.findViewById(R.id.eventtitle); // title

	    ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
	    iv.setVisibility(View.GONE);

	    title.setText(kl.getCredits().get(position).getTitle());

	    TextView value = (TextView) vi.findViewById(R.id.eventlanguage);
	    value.setText(kl.getCredits().get(position).getValue());

	} else {
	    vi = w;
	}

	return vi;
    }

}
