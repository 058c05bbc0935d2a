/*
 * Collects the steps from the main screen to a seat map and on to prices and the summary, so the
 * payment tests can start at any point of a purchase. Each helper returns the screen it lands on
 * and the next helper takes that screen, so they chain in the order venues, stage, prices,
 * summary. The chosen show is held on the application's secim field, which otherCustomer reads to
 * open the same plan in a second session.
 */
package com.dormedex.android16;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.request.Stage;
import com.dormedex.client.request.Starter;

import org.robolectric.shadows.ShadowWebView;

/** Steps of the buying screens, shared by the buying tests. */
public abstract class Buying extends AppHarness {

	/** Main screen, Kategoriler, the category's row, the event's row, Bilet Al. */
	static EventMekanActivity venues(int category, int event) throws Exception {
		HomepageActivity home = tab(start(), "kategoriler", HomepageActivity.class);
		tap(home.getListView(), category);
		EtkinlikListActivity list = follow(home, EtkinlikListActivity.class);
		tap(list.getListView(), event);
		EventDetailActivity detail = follow(list, EventDetailActivity.class);
		click(detail.findViewById(R.id.bilet_al_button));
		return follow(detail, EventMekanActivity.class);
	}

	/** Venue row 0, then the given rows of the showtimes list (a section, then a showtime). */
	static StageActivity stage(EventMekanActivity venues, int... rows) {
		// The venue is always row 0; the rows argument only chooses inside the showtimes list.
		tap(list(venues, R.id.event_mekan_list), 0);
		SeansActivity seans = follow(venues, SeansActivity.class);
		// Each tap can refill the same list, so hamlet's 0 then 1 picks a section first and then
		// row 1 of the list as that tap left it.
		for (int r : rows)
			tap(list(seans, R.id.event_seans_list), r);
		return follow(seans, StageActivity.class);
	}

	/** Hamlet at Kent Tiyatrosu, 12.06.2026, Büyük Salon 20:30 (showtime 5001). */
	static StageActivity hamlet() throws Exception {
		// The city is saved before the main screen starts, so the category lists are already
		// filtered by it.
		savedCity(34);
		return stage(venues(0, 0), 0, 1);
	}

	static ShadowWebView web(StageActivity st) {
		return shadowOf((WebView) st.findViewById(R.id.webview));
	}

	/** What the page's doSeat(i) does. */
	static void doSeat(StageActivity st, int... seats) {
		for (int i : seats) {
			((StageJSI) web(st).getJavascriptInterface("QuadBilet")).clickSeat(i);
			settle();
		}
	}

	/** Answers the login gate ("Lütfen Giriş Yapınız.") as the member; the screen reloads. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T login(T gated) {
		click(gate(MAIL, PASS).findViewById(R.id.button_login));
		// The gated screen reloads after login, so the returned screen is the new instance of the
		// same class; the cast is unchecked because getClass gives only a Class of some Activity.
		return (T) follow(gated, gated.getClass());
	}

	/** Onayla on the seat map, then the login: the prices. */
	static PriceActivity prices(Activity stage) {
		click(stage.findViewById(R.id.onayla));
		// The price screen is behind the login gate, so login must run before its prices can be
		// read.
		return login(follow(stage, PriceActivity.class));
	}

	/** Onayla on the prices, then the terms accepted: the summary. */
	static BiletOzetActivity summary(PriceActivity prices) {
		click(prices.findViewById(R.id.onayla));
		BiletOzetActivity bo = follow(prices, BiletOzetActivity.class);
		// The terms dialog opens over the new summary, and it must be accepted before the summary
		// can be used.
		click(latestDialog().findViewById(R.id.kabul));
		return bo;
	}

	static DormeDexApp app(Activity act) {
		return (DormeDexApp) act.getApplication();
	}

	/** Another customer's session at the stand-in, with the show of act open. */
	static Stage otherCustomer(Activity act) throws Exception {
		DormeDexApp app = app(act);
		// A new Starter session gives a second ws id apart from the app's own, and the plan is
		// then opened for the same five secim values, so this session's seat holds meet the app's.
		Stage st = new Stage(new Starter("", "").getWsDormeDexID());
		st.getPlan(app.secim.place_id, app.secim.date, app.secim.section_id, app.secim.event_id, app.secim.section_showtime);
		return st;
	}

	static AdapterView<?> list(Activity act, int id) {
		return (AdapterView<?>) act.findViewById(id);
	}

	/** The text of row i of a list. */
	static String row(AdapterView<?> list, int i) {
		// Defaults to the eventtitle view, the one the venue, showtime and price lists use for
		// their rows.
		return row(list, i, R.id.eventtitle);
	}
}
