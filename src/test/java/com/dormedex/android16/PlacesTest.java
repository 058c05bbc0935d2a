/*
 * Tests the venue screens: the full and city-filtered venue list, the nearest venues by GPS within
 * a chosen range, and a venue's detail with its dates and events. GPS tests enable or disable the
 * provider on the location manager's shadow, press use_gps, press refresh, then feed a fix and
 * settle so the screen can handle it. One test drives the list screen through its own controller
 * to check that leaving stops location updates.
 */
package com.dormedex.android16;

import static com.dormedex.android16.BrowseTest.titles;
import static com.dormedex.android16.BrowseTest.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.dormedex.android16.app.DormeDexApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

public class PlacesTest extends AppHarness {

	static MekanListActivity places() throws Exception {
		return tab(start(), "mekanlar", MekanListActivity.class);
	}

	static MekanDetailActivity place(int row) throws Exception {
		MekanListActivity list = places();
		tap(list.getListView(), row);
		return follow(list, MekanDetailActivity.class);
	}

	static ShadowLocationManager gps(MekanListActivity act, boolean on) {
		// The provider must be set before use_gps is clicked, since the click decides between the
		// GPS path and the switch-it-on alert.
		ShadowLocationManager lm = shadowOf((LocationManager) act.getSystemService(Context.LOCATION_SERVICE));
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		click(act.findViewById(R.id.use_gps));
		return lm;
	}

	static void fix(ShadowLocationManager lm, double lat, double lon) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setAccuracy(5);
		// The fix has accuracy and the current time set, and settle lets the screen finish
		// handling it before the list is read.
		l.setTime(System.currentTimeMillis());
		lm.simulateLocation(l);
		settle();
	}

	@Test
	public void placesListAllThenTheCitysAndATapOpensThePlace() throws Exception {
		MekanListActivity list = places();
		assertEquals("Kent Tiyatrosu,Sahil Sahnesi,Başkent Salonu,Kordon Açıkhava,Eski Depo", titles(list.getListView(), R.id.eventtitle));
		((DormeDexApp) list.getApplication()).getSettings().setSehir(34);
		click(list.findViewById(R.id.mekan_yenile));
		assertEquals("Kent Tiyatrosu,Sahil Sahnesi", titles(list.getListView(), R.id.eventtitle));
		tap(list.getListView(), 1);
		assertEquals("Sahil Sahnesi", text(follow(list, MekanDetailActivity.class), R.id.mekan_adi));
	}

	@Test
	public void withGpsTheNearestPlacesWithinTheRangeShowTheirDistances() throws Exception {
		MekanListActivity list = places();
		// vis_toggle hides the nearest panel, and a second click shows it again.
		click(list.findViewById(R.id.vis_toggle));
		assertEquals(View.GONE, visibility(list, R.id.nearest_top));
		click(list.findViewById(R.id.vis_toggle));
		ShadowLocationManager lm = gps(list, true);
		assertEquals(View.VISIBLE, visibility(list, R.id.range));
		// Turning GPS on leaves the list without an adapter until a fix arrives.
		assertEquals(null, list.getListView().getAdapter());
		click(list.findViewById(R.id.mekan_yenile));
		fix(lm, 41.0369, 28.9850);
		// At the default range only the venue at the fix itself is listed.
		assertEquals("Kent Tiyatrosu", titles(list.getListView(), R.id.line1));
		((SeekBar) list.findViewById(R.id.range_seek)).setProgress(10);
		// The km label shows the seek bar's progress followed by a space.
		assertEquals("10 ", text(list, R.id.km));
		click(list.findViewById(R.id.mekan_yenile));
		fix(lm, 41.0369, 28.9850);
		ListView lv = list.getListView();
		assertEquals("Kent Tiyatrosu,Sahil Sahnesi", titles(lv, R.id.line1));
		// Distances use one decimal with a comma, so the venue at the fix shows 0,0 km.
		assertEquals("0,0 km,6,5 km", titles(lv, R.id.line2));
		tap(lv, 1);
		assertEquals("Sahil Sahnesi", text(follow(list, MekanDetailActivity.class), R.id.mekan_adi));
		// nothing within range: the empty result closes the screen
		click(list.findViewById(R.id.mekan_yenile));
		// A fix at 0,0 has no venue within range, so the empty-result alert appears and its OK
		// finishes the list.
		fix(lm, 0, 0);
		assertEquals("Boş sonuç.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(list.isFinishing());
	}

	@Test
	public void gpsWantedWithTheProviderOffAsksToSwitchItOn() throws Exception {
		MekanListActivity list = places();
		gps(list, false);
		click(list.findViewById(R.id.mekan_yenile));
		assertEquals("Lütfen GPS seçeneğini aktifleştirip, tekrar yenile tuşuna basınız.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		// OK on the GPS alert opens the system location settings.
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
	}

	@Test
	public void leavingWhileWaitingForAFixStopsTheUpdates() throws Exception {
		start();
		// The screen is built by its own controller so the test can pause, stop and destroy it;
		// start() runs first, as in the other tests.
		ActivityController<MekanListActivity> c = Robolectric.buildActivity(MekanListActivity.class).setup();
		settle();
		ShadowLocationManager lm = gps(c.get(), true);
		click(c.get().findViewById(R.id.mekan_yenile));
		// Refreshing while waiting for a fix registers exactly one listener, and destroying the
		// screen removes it.
		assertEquals(1, lm.getLocationUpdateListeners().size());
		c.pause().stop().destroy();
		assertEquals(0, lm.getLocationUpdateListeners().size());
	}

	@Test
	public void placeDetailShowsThePlaceItsDatesAndThatDatesEvents() throws Exception {
		MekanDetailActivity pl = place(2);
		assertEquals("Başkent Salonu", text(pl, R.id.mekan_adi));
		assertEquals("Atatürk Bulvarı No:5 Çankaya", text(pl, R.id.mekan_adres));
		assertEquals("0312 555 03 03", text(pl, R.id.mekan_telefon));
		assertEquals(View.VISIBLE, visibility(pl, R.id.xpress_gise_layout));
		Spinner sp = (Spinner) pl.findViewById(R.id.tarih_spinner);
		// The dates appear in the spinner in this order, and the first is preselected.
		assertEquals("20.06.2026,27.06.2026", sp.getAdapter().getItem(0) + "," + sp.getAdapter().getItem(1));
		ListView events = (ListView) pl.findViewById(R.id.mekan_event_list);
		assertEquals("Hamlet", titles(events, R.id.eventtitle));
		sp.setSelection(1);
		// settle after the selection lets the events of the new date load into the same list.
		settle();
		assertEquals("Bahar Senfonisi", titles(events, R.id.eventtitle));
		tap(events, 0);
		EventDetailActivity ev = follow(pl, EventDetailActivity.class);
		assertEquals("Bahar Senfonisi", text(ev, R.id.event_title));
		DormeDexApp app = (DormeDexApp) ev.getApplication();
		// Opening an event from a venue records the venue id and the chosen date on secim.
		assertEquals("3 27.06.2026", app.secim.place_id + " " + app.secim.date);
		click(ev.findViewById(R.id.bilet_al_button));
		// With the venue already chosen, Bilet Al goes straight to the showtimes.
		assertEquals(SeansActivity.class.getName(), shadowOf(ev).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPlaceWithoutKioskHidesItsRowAndOneWithoutDatesSaysSo() throws Exception {
		assertEquals(View.GONE, visibility(place(1), R.id.xpress_gise_layout));
		MekanDetailActivity none = place(4);
		// A venue with no dates shows this alert, and its OK finishes the detail screen.
		assertEquals("Seçtiğiniz mekanda aktif etkinlik yoktur.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(none.isFinishing());
	}
}
