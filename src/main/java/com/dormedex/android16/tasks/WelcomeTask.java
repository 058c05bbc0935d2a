package com.dormedex.android16.tasks;

import android.content.Intent;

import com.dormedex.android16.DormeDexActivity;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.Defaults;
import com.dormedex.client.request.GetHome;
import com.dormedex.client.request.Starter;

/**
 * Startup: obtains the wsid, loads home items, cities and mobile codes, then opens the next
 * activity.
 */
public class WelcomeTask extends QuadTask {

	protected Class<?> cl = null;

	/**
	 * Görevi başlat. Uygulamayı giriş activityne sok ve uygulama başlatma
	 * işlemlerini yap.
	 */
	public WelcomeTask() {
		super();
	}

	/**
	 * Görevi başlat. Başlatma işlemlerinden sonra belli bir sınıftaki activity açılır.
	 * 
	 * @param cl açılacak activity sınıfı
	 */
	public WelcomeTask(Class<?> cl) {
		this.cl = cl;
	}

	@Override
	protected void onExecute() throws DormedexError {
		Starter starter = new Starter("YOUR_WS_USER", "YOUR_WS_PASSWORD");
		// Must come first, because every later request is built with the wsid.
		app.setWsid(starter.getWsDormeDexID());
		app.container.homeitems = new GetHome(app.getWsid()).getItems();
		app.container.cities = new Defaults(app.getWsid()).getCities();
		app.container.mobilecodes = new Defaults(app.getWsid()).getMobileCodes();
	}

	@Override
	protected void onValidationPassed() {
		
		Intent it;
		// With no class given, the main activity opens.
		if (this.cl == null) {
			it = new Intent(act, DormeDexActivity.class);
		} else {
			it = new Intent(act, this.cl);
			
		}
	
		act.startActivity(it);
		// Finishing this activity keeps Back from returning to the welcome screen.
		act.finish();
	}
}
