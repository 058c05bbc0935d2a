/*
 * Checks whether the session is logged in and acts on the result. When it is not, a dialog asks
 * the user to log in and starts the login flow on confirm. When the activity is a HesabimActivity,
 * the member info is stored in it and shown with a logout button. Otherwise the wrapped task runs
 * on the same activity.
 */
package com.dormedex.android16.tasks;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dormedex.android16.HesabimActivity;
import com.dormedex.android16.R;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.member.Basic;
import com.dormedex.client.request.Members;

public class HesapDetailTask extends QuadTask {
	private HesabimActivity hact = null;
	boolean requireLogin = false;
	// task to run once the user is known to be logged in
	QuadTask task = null;
	public HesapDetailTask(QuadTask task) {
		this.task = task;
	}
	@Override
	protected void onExecute() throws DormedexError {
		Members mem = new Members(app.getWsid());
		
		// Any other activity leaves hact null, which hands onValidationPassed over to the wrapped
		// task.
		if(act instanceof HesabimActivity)
			hact = (HesabimActivity)act;
		else hact = null;

		if(!mem.loginControl())
			requireLogin = true;
		else if(hact != null)
			hact.setInfo(mem.info());
	}

	@Override
	protected void onValidationPassed() {
		if(requireLogin){
			MyUtils.zipla(act, "Lütfen Giriş Yapınız.", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					MyUtils.invokeLogin(act);
				}
			});
		}else if(hact != null){
			act.setContentView(R.layout.hesap_dialog);
			TextView tv = (TextView)act.findViewById(R.id.user_name);
			// Uses the info stored by setInfo in onExecute.
			Basic bi = hact.getInfo().getBasic();
			tv.setText(bi.getName()+" "+bi.getSurname());

			TextView tv1 = (TextView)act.findViewById(R.id.user_mail);
			tv1.setText(bi.getEmail());

			TextView tv2 = (TextView)act.findViewById(R.id.user_mobile);
			tv2.setText(bi.getMobile());

			TextView tv3 = (TextView)act.findViewById(R.id.user_city);
			tv3.setText(bi.getCity());
			Button bt = (Button)act.findViewById(R.id.button_logout);
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shows the activity's loading dialog before LogoutTask runs; that task
					// finishes the activity once logout succeeds.
					act.dialog.show();
					LogoutTask lotask = new LogoutTask();
					lotask.execute(hact);
				}
			});
		}else if(task != null){
			// the user is logged in,
			// so the pending task can run now.
			task.execute(act);
		}
	}
}
