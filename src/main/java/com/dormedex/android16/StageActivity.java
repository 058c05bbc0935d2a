/*
 * Seat-plan screen: onCreate starts a StageTask with the activity, and the plan, web view, handler
 * and selected seat indices are reachable through getters and setters. Pressing the menu key opens
 * a details popup built from the plan's show and from the event and place in the app container;
 * any other key goes to the default handling.
 */
package com.dormedex.android16;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.android16.listeners.EventPictureClickListener;
import com.dormedex.android16.tasks.StageTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.stage.Plan;
import com.dormedex.client.stage.Show;

import java.util.ArrayList;

public class StageActivity extends QuadActivity {
    /**
     * Created with the activity, so it posts to the thread that built it; StageJSI.clickSeat
     * queues its clickSeatRunnable here.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts empty; the getter hands out the live list, not a copy.
     */
    private ArrayList<Integer> selected_seats = new ArrayList<Integer>();
    private Plan plan=null;
    private WebView mWebView;

    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	StageTask task = new StageTask();
	task.execute(this);
    }

    public Plan getPlan() {
	return plan;
    }

    public void setPlan(Plan plan) {
	this.plan = plan;
    }

    public WebView getmWebView() {
	return mWebView;
    }

    public void setmWebView(WebView mWebView) {
	this.mWebView = mWebView;
    }

    public ArrayList<Integer> getSelected_seats() {
	return selected_seats;
    }

    public void setSelected_seats(ArrayList<Integer> selected_seats) {
	this.selected_seats = selected_seats;
    }

    public Handler getmHandler() {
	return mHandler;
    }

    public void setmHandler(Handler mHandler) {
	this.mHandler = mHandler;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Stays true for the menu key to mark it consumed; otherwise it carries the superclass
            // result.
            boolean ret = true;
            // A new details dialog is built on each press of the menu key.
            if(keyCode == KeyEvent.KEYCODE_MENU) {
                Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.stage_detail);
		
		// Stage sayfasinda menu tusuna basilirsa gosterilecek popup'in ayarlamalari.
		Show show = plan.getShow();
		
                TextView tv = (TextView)dialog.findViewById(R.id.event_name);
		tv.setText(app.container.event.getTitle());

                TextView tv1 = (TextView)dialog.findViewById(R.id.event_lang);
		tv1.setText(app.container.event.getLanguage());

                TextView tv2 = (TextView)dialog.findViewById(R.id.mekan_name);
		tv2.setText(app.container.place.getTitle());
		
                TextView tv3 = (TextView)dialog.findViewById(R.id.event_tarih);
		tv3.setText(show.getDate());

                TextView tv4 = (TextView)dialog.findViewById(R.id.event_seans);
		tv4.setText(show.getSectionName()+" - "+show.getShowtime());

		ImageView iv = (ImageView)dialog.findViewById(R.id.event_image);
		// Hands the image view and the event's picture value to app.liste.getBitmap; taps on the
		// image go to an EventPictureClickListener bound to this activity.
		app.liste.getBitmap(iv, app.container.event.getPicture());
		iv.setOnClickListener(new EventPictureClickListener(this));
                
                dialog.show();
            } else {
                ret = super.onKeyDown(keyCode, event);
            }
            return ret;
    }        
}
