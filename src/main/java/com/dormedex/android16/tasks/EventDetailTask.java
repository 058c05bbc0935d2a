/*
 * Loads the full event for app.secim.event_id and stores it both in app.container.event and on the
 * EventDetailActivity. onValidationPassed then builds the event_detay screen from the copy held by
 * the activity. The screen shows the title, image, slogan, language and joined description lines,
 * plus a buy button. A button for related events appears only when some exist.
 */
package com.dormedex.android16.tasks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.EventDetailActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.listeners.BiletAlClickListener;
import com.dormedex.android16.listeners.EventPictureClickListener;
import com.dormedex.android16.listeners.IlgiliListener;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.event.FullEvent;
import com.dormedex.client.request.GetEvents;

public class EventDetailTask extends QuadTask{
	EventDetailActivity edact;
	@Override
	protected void onExecute() throws DormedexError{
		edact = (EventDetailActivity) act;
		GetEvents ev = new GetEvents(app.getWsid());
		FullEvent event =ev.getEvent(app.secim.event_id);
		app.container.event=event;
		edact.setEvent(event);
	}
	
	@Override
	protected void onValidationPassed() {
		FullEvent event =edact.getEvent(); 
		act.setContentView(R.layout.event_detay);
		TextView tv = (TextView) act.findViewById(R.id.event_title);
		tv.setText( event.getTitle());
		// Selecting the title view lets a marquee ellipsize scroll, if the layout sets one.
		tv.setSelected(true);
		ImageView iv = (ImageView) act.findViewById(R.id.event_image);
		app.liste.getBitmap(iv, event.getPicture());
		iv.setOnClickListener(new EventPictureClickListener(act));
		tv = (TextView) act.findViewById(R.id.event_plot);
		tv.setText(event.getSlogan());

		tv = (TextView) act.findViewById(R.id.event_language);
		tv.setText(event.getLanguage());
		// Language text shorter than two characters, an empty string for example, hides the row.
		if(event.getLanguage().length()<2){
			tv.setVisibility(View.GONE);	
		}


		tv = (TextView) act.findViewById(R.id.event_info);

		// Lines are joined with a newline between them and none after the last, so ["a","b"] gives
		// "a\nb"; a null array leaves the text empty.
		String detail_str="";
		String[] detail_arr = event.getDescription();
		if(detail_arr!=null){
			for(int i=0; i<detail_arr.length;i++){
				detail_str+=detail_arr[i];
				if(i<(detail_arr.length-1)) detail_str+="\n";
			}
		}
		tv.setText(detail_str);

		Button buton = (Button)act.findViewById(R.id.bilet_al_button);
		buton.setOnClickListener(new BiletAlClickListener(app));

		buton = (Button)act.findViewById(R.id.ilgili);
		// Without related events the button is hidden rather than left without a listener.
		if(event.getRelatedEvents()!=null){
			buton.setOnClickListener(new IlgiliListener(act,event));
		}else{
			buton.setVisibility(View.GONE);	
		}
	}
}
