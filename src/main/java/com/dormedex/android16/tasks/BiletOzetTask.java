/*
 * Prepares the ticket purchase summary screen for BiletOzetActivity. onExecute reuses
 * app.container.place when it is set, otherwise fetches the place by app.secim.place_id. It then
 * starts the purchase over HTTPS to obtain a TicketSummary. onValidationPassed invokes the terms
 * text and switches to bilet_son. It then fills in event, venue and four price rows, stores the
 * payment type on the activity and wires the pay buttons from that type. Both place and ts come
 * from onExecute, so it must run first.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.listeners.EventPictureClickListener;
import com.dormedex.android16.listeners.KkodeListener;
import com.dormedex.android16.listeners.MobilOdeListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.buyticket.TicketSummary;
import com.dormedex.client.place.FullPlace;
import com.dormedex.client.request.BuyTicket;
import com.dormedex.client.request.GetPlaces;

public class BiletOzetTask extends QuadTask {
	protected FullPlace place;
	protected TicketSummary ts;
	protected BiletOzetActivity boact;
	
	public BiletOzetTask(BiletOzetActivity a){
		boact =a;
	}
	
	@Override
	protected void onExecute() throws DormedexError {
		// The cached place avoids a second request; the fallback needs app.secim.place_id to be
		// set.
		if(app.container.place==null){
			GetPlaces pl = new GetPlaces(app.getWsid());
			place = pl.getPlace(app.secim.place_id);
		}
		else {
			place=app.container.place;
		}
		BuyTicket bt = new BuyTicket(app.getWsid());
		bt.setProtocol("https");
		ts = bt.starter();
	}
	
	@Override
	protected void onValidationPassed() {
	
		// The summary's terms text is wrapped in a minimal UTF-8 HTML document before being handed
		// to invokeTerms.
		MyUtils.invokeTerms(act,"<html><head><meta charset='utf-8'></head><body>"+ts.getPrivacyAndTermsOfUse()+"</body></html>","app");
		act.setContentView(R.layout.bilet_son);
		TextView tv = (TextView) act.findViewById(R.id.event_name);
		tv.setText(ts.getEventInfo().getEventTitleFormatted());

		tv = (TextView) act.findViewById(R.id.event_lang);
		tv.setText(ts.getEventInfo().getEventLanguage());

		tv = (TextView) act.findViewById(R.id.mekan_name);
		tv.setText(place.getTitle());

		tv = (TextView) act.findViewById(R.id.event_tarih);
		tv.setText(ts.getEventInfo().getEventDate()+" "+ ts.getEventInfo().getEventTime());

		ImageView iv = (ImageView) act.findViewById(R.id.event_image);
		// The image path is the event id followed by _i.jpg under a fixed images folder, so id 42
		// ends in 42_i.jpg.
		app.liste.getBitmap(iv, "http://www.acme.example/images/events/"+ts.getEventInfo().getEventId()+"_i.jpg");
		iv.setOnClickListener(new EventPictureClickListener(act));
		LinearLayout list=(LinearLayout) act.findViewById(R.id.fill_here);
		// Rows are appended in this order under fill_here, so the general total row ends up last.
		list.addView(getPriceView("Toplam Tutar", ts.getPayment().getTotalPriceFormatted()));
		list.addView(getPriceView("Acme Hizmet Ücreti", ts.getPayment().getTotalServicePriceFormatted()));
		list.addView(getPriceView("Özel Ürün Bedeli", ts.getPayment().getTotalPromotionPriceFormatted()));
		list.addView(getPriceView("Genel TOPLAM", ts.getPayment().getTotalGeneralFormatted()));

		// The type must be stored before the checks below, which read it back through getType.
		boact.setType(ts.getPayment().getType());
	    Button bt =(Button) act.findViewById(R.id.onayla);
	    // Only creditCard and memberCredit relabel the pay button; any other type keeps the
	    // layout's text, while KkodeListener is attached in every case.
	    if(boact.getType().equals("creditCard")){
			bt.setText("Kredi Kartı İle Öde");
		}
		else if(boact.getType().equals("memberCredit")){
			bt.setText("Açık Para İle Öde");
		}  
	    bt.setOnClickListener(new KkodeListener(boact));
	    bt =(Button) act.findViewById(R.id.mobil_ode);
	    // Mobile payment is offered only when the summary includes one and the type is not
	    // memberCredit; otherwise the button is hidden.
	    if( ts.getMobilePayment()!=null && !boact.getType().equals("memberCredit")){
	    	bt.setOnClickListener(new	MobilOdeListener(boact,ts.getMobilePayment()));	
	    }else{
	    	bt.setVisibility(View.GONE);
	    }
	}
	/**
	 * Builds one name/amount row from price_item; called once for each price line above.
	 */
	private View getPriceView(String name, String price){
		View v =app.inflater.inflate(R.layout.price_item, null);
		TextView tv= (TextView) v.findViewById(R.id.isim);
		tv.setText(name);
		tv=(TextView) v.findViewById(R.id.tutar);
		tv.setText(price);
		return v;
	}
}
