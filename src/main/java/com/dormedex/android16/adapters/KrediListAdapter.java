/*
 * List adapter over a KrediListe with one row per credit followed by a final row holding a WebView
 * of the list's warnings. The WebView is built once in the constructor, and that same instance is
 * returned for the final row every time, while credit rows are inflated fresh.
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

public class KrediListAdapter extends BaseAdapter {

	private KrediListe kl;
	private DormeDexApp app;
	private Activity act;
	private WebView w;
	
	public KrediListAdapter(Activity act, KrediListe kl) {
		this.act = act;
		this.app = (DormeDexApp) act.getApplication();
		this.kl = kl;
	    this.w = new WebView(act);
	    // The warnings are wrapped in a minimal UTF-8 HTML page with no base URL, so any markup in
	    // them is rendered.
	    w.loadDataWithBaseURL(null, "<html><meta charset='utf-8'><body>" + kl.getWarnings() + "</body></html>", "text/html", "utf-8", null);
	    w.setFocusable(false);
	}
	
	public int getCount() {
		// The count is the number of credits plus one for the warnings row; with no credits the
		// list has only that row.
		return kl.getCredits().size()+1;
	}

	public Object getItem(int position) {
		// the last row holds the warnings web view
		if (position == getCount()-1) {
			return w;
		} else {
			return kl.getCredits().get(position);
		}
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi;
		// Positions before the last are credit rows showing title and value; the last position
		// returns the shared WebView.
		if (position < getCount()-1) {
			vi = app.inflater.inflate(R.layout.event_list_item, null);
			TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
			ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
			iv.setVisibility(View.GONE);
			tv.setText( kl.getCredits().get(position).getTitle() );
	
			TextView tv2 = (TextView) vi.findViewById(R.id.eventlanguage);
			tv2.setText( kl.getCredits().get(position).getValue() );
		} else {
			vi = w;
		}
		return vi;
	}

}
