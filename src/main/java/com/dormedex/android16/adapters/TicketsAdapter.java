/*
 * Shows one row per seat from an AcikListeDetail. The first line holds the seat title and total.
 * The lines below hold the fare type, ticket price, service fee and promotions amounts, all taken
 * from the seat's preformatted strings.
 */
package com.dormedex.android16.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.ticket.AcikListTicket;
import com.dormedex.client.ticket.AcikListeDetail;

public class TicketsAdapter extends BaseAdapter {

    private DormeDexApp app;
    private AcikListeDetail detail;

    public TicketsAdapter(Activity activity, AcikListeDetail detail) {
	super();

	app = (DormeDexApp) activity.getApplication();
	this.detail = detail;
    }

    @Override
    public int getCount() {
	return detail.getSeatsDetail().size();
    }

    @Override
    public AcikListTicket getItem(int position) {
	return detail.getSeatsDetail().get(position);
    }

    @Override
    public long getItemId(int position) {
	// The seat id is parsed as a decimal int, so a non-numeric id throws NumberFormatException.
	return Integer.parseInt(getItem(position).getSeatId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	View vi;

	// A new row is inflated on every call and its icon is hidden, leaving only the two text views.
	vi = app.inflater.inflate(R.layout.event_list_item, null);

	TextView title = (TextView) vi.findViewById(R.id.eventtitle); // title

	ImageView iv = (ImageView) vi.findViewById(R.id.iconimg);
	iv.setVisibility(View.GONE);

	AcikListTicket t = getItem(position);

	title.setText(t.getSeatTitle() + " - " + t.getTotalFormated());

	TextView value = (TextView) vi.findViewById(R.id.eventlanguage);
	// The second text view receives three newline-separated lines.
	value.setText("Bilet Ücreti:" + t.getPriceType() + " - "
		+ t.getPriceFormated() + "\n" + "Acme Servis Ücreti: "
		+ t.getServicePriceFormated() + "\n" + "Özel Ürün Bedeli: "
		+ t.getPromotionsFormated());

	return vi;
    }

}
