/*
 * Loads the seat plan for the current selection and stores it on the StageActivity, filling the
 * container's event and place if they are missing. If a share id is set, it also loads the shared
 * stage. A numbered plan gets the web-view seat map, its buttons and an HtmlGeneratorTask that
 * renders it. An unnumbered plan is handed on to NumarasizStageTask instead.
 */
package com.dormedex.android16.tasks;

import android.webkit.WebView;
import android.widget.Button;

import com.dormedex.android16.R;
import com.dormedex.android16.StageActivity;
import com.dormedex.android16.StageJSI;
import com.dormedex.android16.listeners.ConfirmButtonListener;
import com.dormedex.android16.listeners.RestartActButtonListener;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadTask;
import com.dormedex.client.DormedexError;
import com.dormedex.client.request.GetEvents;
import com.dormedex.client.request.GetPlaces;
import com.dormedex.client.request.Social;
import com.dormedex.client.request.Stage;
import com.dormedex.client.social.SocialStage;
import com.dormedex.client.stage.Plan;

public class StageTask extends QuadTask {

	private StageActivity sact = null;
	private Stage st = null;
	private SocialStage ss = null;

	@Override
	protected void onExecute() throws DormedexError {
		sact = (StageActivity) act;

		st = new Stage(app.getWsid());
		// All five values in the selection must be set beforehand; they pick the place, date,
		// section, event and showtime.
		Plan plan = st.getPlan(app.secim.place_id, app.secim.date,app.secim.section_id, app.secim.event_id, app.secim.section_showtime);
		sact.setPlan(plan);

		// Only a missing event is fetched, so an event set on an earlier screen is kept and later
		// screens can rely on it.
		if (app.container.event == null) {
			GetEvents ev = new GetEvents(app.getWsid());
			app.container.event = ev.getEvent(app.secim.event_id);
		}

		if (app.container.place == null) {
			GetPlaces pl = new GetPlaces(app.getWsid());
			app.container.place = pl.getPlace(app.secim.place_id);
		}

		// The shared stage is loaded only when a share id is set; otherwise ss stays null and is
		// passed on as null.
		if (app.secim.shareid != null) {
			Social sc = new Social(app.getWsid());
			ss = sc.get(app.secim.shareid);
		}

	}

	@Override
	protected void onValidationPassed() {
		if (sact.getPlan().isStageNumbered()) {
			// A friend's share leads to a popup about the friend's blue-marked seats, and it uses
			// the event title that onExecute made sure of.
			if (ss != null) {
				MyUtils
						.zipla(
								act,
								ss.getUser().getName() + " "
										+ ss.getUser().getSurname()
										+ " arkadaşınızın seçtiği koltuklar mavi olarak işaretlenmiştir.",
								null, app.container.event.getTitle());
			}

			sact.setContentView(R.layout.sahne);

			WebView mWebView = (WebView) sact.findViewById(R.id.webview);
			sact.setmWebView(mWebView);
			// The map page loaded below calls back into the app through this object under the name
			// QuadBilet, so the interface must be added before the page loads.
			mWebView.addJavascriptInterface(new StageJSI(sact), "QuadBilet");
			mWebView.loadUrl("file:///android_asset/sahne_plani.html");

			Button bt = (Button) sact.findViewById(R.id.yenile);
			bt.setOnClickListener(new RestartActButtonListener(sact));
			Button bt1 = (Button) sact.findViewById(R.id.onayla);
			bt1.setOnClickListener(new ConfirmButtonListener(sact));

			// The shared stage, which may be null, goes to the HTML generator, which can then mark
			// the friend's seats.
			HtmlGeneratorTask hgtask = new HtmlGeneratorTask(ss);
			hgtask.execute(sact);

		} else {
			// The dialog is shown again here because the unnumbered task runs as a further step.
			sact.dialog.show();
			NumarasizStageTask nst = new NumarasizStageTask(null, null);
			nst.execute(sact);
		}
	}
}
