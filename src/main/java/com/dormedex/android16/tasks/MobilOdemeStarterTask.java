/*
 * Starts a mobile payment. It first fetches the credit info for the payment's group with type
 * "mobilePayment" over https. It then replaces the progress dialog with an untitled, full-width
 * phone-number dialog, filled with the info's mobile warning and, when user info exists, the
 * user's stored number. The dialog is registered on the activity with setKkgiris so the submit
 * listener and MobilOdemeTask can find it later.
 */
package com.dormedex.android16.tasks;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dormedex.android16.BiletOzetActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.buyticket.BuyMobilePayment;
import com.dormedex.client.buyticket.CreditInfo;
import com.dormedex.client.request.AddMemberCredit;

public class MobilOdemeStarterTask extends QuadTask {
	private Dialog dialog=null;
	private BiletOzetActivity boact=null;
	private BuyMobilePayment mp=null;
	/**
	 * This field is set from the activity in onExecute, and it is the one onValidationPassed reads
	 * for the user info.
	 */
	private DormeDexApp app=null;
	private CreditInfo ci=null;
			
	public MobilOdemeStarterTask(BuyMobilePayment mp)
	{
		this.mp=mp;
	}

	@Override
	protected void onExecute() throws DormedexError {
		boact = (BiletOzetActivity)act;
		app = (DormeDexApp)boact.getApplication();
		AddMemberCredit bt = new AddMemberCredit(app.getWsid());
		bt.setProtocol("https");
		this.ci = bt.credits(this.mp.getGroupId(),"mobilePayment");
	}

	@Override
	protected void onValidationPassed() {
		act.dialog.dismiss();
		dialog = new Dialog(act);
		// The dialog must be registered before the button can be pressed, because
		// MobilsubmitListener fetches it through getKkgiris().
		boact.setKkgiris(dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		dialog.setContentView(R.layout.numara_gir);
		// The width is set on the window's layout attributes so the dialog stretches to the screen
		// width.
		dialog.getWindow().getAttributes().width=ViewGroup.LayoutParams.MATCH_PARENT;
		Button bt=(Button)dialog.findViewById(R.id.onayla);
		bt.setOnClickListener(new MobilsubmitListener(this.boact, mp));
		TextView tv=(TextView)dialog.findViewById(R.id.mobil_info);
		tv.setText(ci.getWarningMobile());
		EditText et=(EditText)dialog.findViewById(R.id.telno);
		if (this.app.container.user_info != null)
		{
			String telno=this.app.container.user_info.getMobile();
			// Drops the character at index 3. For example, "0123456789" becomes "012456789". The
			// stored number must have at least four characters.
			telno=telno.substring(0,3)+telno.substring(4);
			et.setText(telno);
			
		}
		dialog.show();
	}
}
