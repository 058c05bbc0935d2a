/*
 * Shows the current event's image in a title-less dialog that blurs what is behind it and closes
 * when the image is tapped. The image is loaded into the view through the app's shared loader,
 * keyed by the selected event id.
 */
package com.dormedex.android16.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dormedex.android16.app.DormeDexApp;

public class EventPictureClickListener implements OnClickListener {
	private Dialog dialog = null;
	private DormeDexApp app = null;
	private Activity act = null;
	
	public EventPictureClickListener(Activity act) {
		this.act = act;
		
		app = (DormeDexApp)act.getApplication();
	}

	
	
	public void onClick(View v) {
         dialog = new Dialog(act);
         // The no-title feature must be requested before setContentView, or Android throws.
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         ImageView iv = new ImageView(act);
         app.liste.getBitmap(iv, "http://www.tickets.example/images/events/" + app.secim.event_id + "_i.jpg");
         dialog.setContentView(iv);
         
         
         
         
         // This reads the field, so it dismisses whichever dialog the latest click created.
         iv.setOnClickListener(new OnClickListener() {
        	 public void onClick(View v) {
        		 dialog.dismiss();
             }
         });
         
         
         dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	
	dialog.show();
	}

}
