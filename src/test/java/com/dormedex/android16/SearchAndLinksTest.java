package com.dormedex.android16;

import static com.dormedex.android16.BrowseTest.titles;
import static com.dormedex.android16.BrowseTest.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dormedex.android16.app.DormeDexApp;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchAndLinksTest extends AppHarness {

	static void search(SearchActivity act, String q) {
		((EditText) act.findViewById(R.id.search_box)).setText(q);
		click(act.findViewById(R.id.do_search_button));
	}

	/** Opens a link as the browser does, up to the screen it leads to. */
	static <T extends Activity> T link(String query, Class<T> cls) {
		Activity catcher = Robolectric.buildActivity(CatcherActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("dormedex://open" + query))).setup().get();
		settle();
		return follow(catcher, cls);
	}

	@Test
	public void searchListsEventsThenPlacesAndATapOpensThem() throws Exception {
		DormeDexActivity main = start();
		click(main.findViewById(R.id.search_button));
		SearchActivity s = follow(main, SearchActivity.class);
		// "ha" gives two events and one place, so the rows are: 0 events header, 1 and 2 events, 3
		// places header, 4 the place; the headers count toward the total of 5.
		search(s, "ha");
		ListView lv = s.getListView();
		assertEquals("Etkinlik Sonuçları", row(lv, 0, R.id.bar_text));
		assertEquals("Mekan Sonuçları", row(lv, 3, R.id.bar_text));
		assertEquals("Hamlet,Bahar Senfonisi", row(lv, 1, R.id.eventtitle) + "," + row(lv, 2, R.id.eventtitle));
		assertEquals("Kordon Açıkhava", row(lv, 4, R.id.eventtitle));
		assertEquals(5, lv.getAdapter().getCount());
		tap(lv, 2);
		assertEquals("Bahar Senfonisi", text(follow(s, EventDetailActivity.class), R.id.event_title));
		tap(lv, 4);
		assertEquals("Kordon Açıkhava", text(follow(s, MekanDetailActivity.class), R.id.mekan_adi));
		// Row 1 is the first event, and its ticket button must lead on to the venue list screen.
		tap(lv, 1);
		EventDetailActivity ev = follow(s, EventDetailActivity.class);
		click(ev.findViewById(R.id.bilet_al_button));
		follow(ev, EventMekanActivity.class);
	}

	@Test
	public void placesOnlyNoMatchAndAnEmptyBox() throws Exception {
		start();
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// An empty query sets no adapter at all, so getAdapter stays null.
		search(s, "");
		assertNull(s.getListView().getAdapter());
		// "kent" matches only places, so the places header takes row 0 and there is no events
		// header; the count is 3 and row 2 is the second place.
		search(s, "kent");
		ListView lv = s.getListView();
		assertEquals("Mekan Sonuçları", row(lv, 0, R.id.bar_text));
		assertEquals(3, lv.getAdapter().getCount());
		tap(lv, 2);
		assertEquals("Başkent Salonu", text(follow(s, MekanDetailActivity.class), R.id.mekan_adi));
		// The no-result view stays gone while there are results and shows once "xyz" matches
		// nothing.
		assertEquals(View.GONE, visibility(s, R.id.sonucsuz));
		search(s, "xyz");
		assertEquals(View.VISIBLE, visibility(s, R.id.sonucsuz));
	}

	@Test
	public void linksOpenTheirScreens() throws Exception {
		assertEquals("Hamlet", text(link("?goto=event&q=eventid%3D1001", EventDetailActivity.class), R.id.event_title));
		// The whole q value may be encoded, and an extra empty share parameter does not stop the
		// event opening.
		assertEquals("Hamlet", text(link("?goto=event&q=" + Uri.encode("eventid=1001&share="), EventDetailActivity.class), R.id.event_title));
		assertEquals("Sahil Sahnesi", text(link("?goto=venue&q=venueid%3D2", MekanDetailActivity.class), R.id.mekan_adi));
		EtkinlikListActivity list = link("?goto=dtgm", EtkinlikListActivity.class);
		assertEquals("Hamlet,Cimri", titles(list.getListView(), R.id.eventtitle));
		// A stage link carries every value the seat map needs; the asserts below read them back
		// from the application's selection.
		StageActivity stage = link("?goto=stage&q=" + Uri.encode("venueid=1&venuedate=12.06.2026&eventid=1001&showtimeid=5001&serverid=7&sectionid=11&share=share1"), StageActivity.class);
		assertTrue(shadowOf((WebView) stage.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("doSeat("));
		DormeDexApp app = (DormeDexApp) list.getApplication();
		assertEquals(5001, app.secim.section_showtime.getShowtimeId());
		assertEquals(7, app.secim.section_showtime.getServerId());
		assertEquals("1001 11 1 12.06.2026 share1", app.secim.event_id + " " + app.secim.section_id + " " + app.secim.place_id + " " + app.secim.date + " " + app.secim.shareid);
		// A stage link without showtime and the other values, a goto with no q, an unknown goto
		// and a bare link all fall back to the main screen.
		link("?goto=stage&q=" + Uri.encode("venueid=1&eventid=1001"), DormeDexActivity.class);
		link("?goto=event", DormeDexActivity.class);
		link("?goto=other&q=eventid%3D1001", DormeDexActivity.class);
		link("", DormeDexActivity.class);
	}
}
