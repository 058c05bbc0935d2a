/*
 * Starts payment based on the summary activity's payment type. Credit card opens a card-entry
 * dialog whose confirm button submits the payment, and member credit runs the payment task right
 * away behind a progress dialog. Any other type shows nothing.
 */
package com.dormedex.android16.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.tasks.OdemeTask;

public class KkodeListener implements OnClickListener {
    private Dialog dialog = null;
    private BiletOzetActivity act = null;

    public KkodeListener(BiletOzetActivity act) {
        this.act = act;
    }

    @SuppressWarnings("deprecation")
    public void onClick(View v) {
        dialog = new Dialog(act);

        if (act.getType().equals("creditCard")) {
            // The dialog is stored on the activity so the submit listener can read the card fields
            // from this same dialog.
            act.setKkgiris(dialog);
            // This must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            dialog.setContentView(R.layout.kredi_kart);
            dialog.getWindow().getAttributes().width = LayoutParams.FILL_PARENT;
            Button bt = (Button) dialog.findViewById(R.id.onayla);
            bt.setOnClickListener(new KksubmitListener(act));

            dialog.show();
        } else if(act.getType().equals("memberCredit")) {
        	act.dialog = ProgressDialog.show(act, "", "Yükleniyor");
    		OdemeTask ot = new OdemeTask();
    		ot.execute(act);
        }
    }
}
