/*
 * Drives the browsing screens under Robolectric: the home tab's hit lists, the category lists, an
 * event's detail with its picture and related-event dialogs, the city chooser and the Fazlası
 * menu. Each test begins from a fresh start() and walks tab, tap and follow to the screen it
 * checks, so the expected titles rest on the fixed data the app is served in these tests. The
 * small static helpers turn a list or a dialog into a string or a view, so one assertEquals can
 * check a whole list at once; PlacesTest reuses titles and visibility.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class BrowseTest extends AppHarness {

	/**
	 * Builds the result by asking row for view id at every adapter position in order and joining
	 * the answers with commas. An adapter with no rows gives the empty string, and a list with no
	 * adapter throws.
	 */
	static String titles(AdapterView<?> list, int id) {
		String s = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			s += (i > 0 ? "," : "") + row(list, i, id);
		return s;
	}

	/** The view a dialog was given in setContentView. */
	static View content(Dialog dl) {
		// The content frame holds the dialog's own view as its first child, so this expects
		// setContentView to have been called.
		return ((ViewGroup) dl.findViewById(android.R.id.content)).getChildAt(0);
	}

	static int visibility(Activity act, int id) {
		return act.findViewById(id).getVisibility();
	}

	/** Opens row i of the boxoffice grid (Hamlet, Cimri, Yaz Konseri). */
	static EventDetailActivity boxofficeEvent(int i) throws Exception {
		HitListActivity hits = tab(start(), "home", HitListActivity.class);
		// The boxoffice tab's content is the grid itself, so tapping position i of it opens that
		// row's event.
		tap((GridView) spec(hits, "boxoffice").getContentView(), i);
		return follow(hits, EventDetailActivity.class);
	}

	@Test
	public void hitListTabsShowTheirListsAndATapOpensTheEvent() throws Exception {
		HitListActivity hits = tab(start(), "home", HitListActivity.class);
		String tabs = "";
		for (String tag : new String[] { "boxoffice", "new", "popular", "soon" })
			tabs += ((TextView) spec(hits, tag).getIndicatorAsView().findViewById(R.id.tabsText)).getText() + ",";
		assertEquals("Gişe,Yeni Gelenler,Çok Satanlar,Yakında,", tabs);
		GridView box = (GridView) spec(hits, "boxoffice").getContentView();
		assertEquals("Hamlet,Cimri,Yaz Konseri", titles(box, R.id.eventname));
		assertEquals("1,2,3", titles(box, R.id.rank));
		GridView fresh = (GridView) spec(hits, "new").getContentView();
		assertEquals("Cimri,Bahar Senfonisi", titles(fresh, R.id.eventname));
		// Only the boxoffice grid shows ranks; a freshly built row 0 of the new list has its rank
		// view gone.
		assertEquals(View.GONE, fresh.getAdapter().getView(0, null, fresh).findViewById(R.id.rank).getVisibility());
		tap(fresh, 1);
		assertEquals("Bahar Senfonisi", text(follow(hits, EventDetailActivity.class), R.id.event_title));
	}

	@Test
	public void categoriesListTheCategoryEventsAndATapOpensTheEvent() throws Exception {
		HomepageActivity home = tab(start(), "kategoriler", HomepageActivity.class);
		assertEquals("Tiyatro,Konser", titles(home.getListView(), R.id.homeitemtext));
		tap(home.getListView(), 0);
		EtkinlikListActivity list = follow(home, EtkinlikListActivity.class);
		assertEquals("Hamlet,Cimri", titles(list.getListView(), R.id.eventtitle));
		tap(list.getListView(), 1);
		assertEquals("Cimri", text(follow(list, EventDetailActivity.class), R.id.event_title));
	}

	@Test
	public void eventDetailShowsTheEventItsPictureAndRelatedEvents() throws Exception {
		EventDetailActivity ev = boxofficeEvent(0);
		assertEquals("Hamlet", text(ev, R.id.event_title));
		assertEquals("Olmak ya da olmamak.", text(ev, R.id.event_plot));
		assertEquals("Türkçe", text(ev, R.id.event_language));
		assertEquals("Shakespeare'in ünlü tragedyası.\nSüre: 150 dakika, tek ara.", text(ev, R.id.event_info));
		click(ev.findViewById(R.id.event_image));
		Dialog big = latestDialog();
		assertTrue(big.isShowing());
		// The enlarged picture is a bare ImageView, and tapping it dismisses its dialog, as the
		// next two lines check.
		assertTrue(content(big) instanceof ImageView);
		click(content(big));
		assertTrue(!big.isShowing());
		click(ev.findViewById(R.id.ilgili));
		ListView related = (ListView) content(latestDialog());
		assertEquals("Cimri", titles(related, R.id.eventtitle));
		tap(related, 0);
		// Choosing a related event finishes this detail screen and opens a new one for the chosen
		// event rather than refilling ev.
		assertTrue(ev.isFinishing());
		assertEquals("Cimri", text(follow(ev, EventDetailActivity.class), R.id.event_title));
		click(ev.findViewById(R.id.bilet_al_button));
		// Bilet Al from an event reached by the grid starts the venue list; the venue screen is
		// not followed here.
		assertEquals(EventMekanActivity.class.getName(), shadowOf(ev).getNextStartedActivity().getComponent().getClassName());
		// Yaz Konseri: no related events, an empty language
		EventDetailActivity concert = boxofficeEvent(2);
		// With no related events the button is hidden, and an empty language hides its field too.
		assertEquals(View.GONE, visibility(concert, R.id.ilgili));
		assertEquals(View.GONE, visibility(concert, R.id.event_language));
	}

	@Test
	public void theChosenCityIsSavedShownReloadedAndKeptAcrossARestart() throws Exception {
		DormeDexActivity main = start();
		click(main.findViewById(R.id.city_name));
		Dialog dl = latestDialog();
		Spinner sp = (Spinner) dl.findViewById(R.id.sehir_liste);
		// The chooser opens on position 0; choosing 2 and confirming shows Ankara and restarts the
		// main screen.
		assertEquals(0, sp.getSelectedItemPosition());
		sp.setSelection(2);
		click(dl.findViewById(R.id.sehir_buton));
		assertEquals("Ankara", text(main, R.id.city_name));
		assertTrue(main.isFinishing());
		DormeDexActivity again = follow(main, DormeDexActivity.class);
		HomepageActivity home = tab(again, "kategoriler", HomepageActivity.class);
		tap(home.getListView(), 0);
		// After the change the first category holds only Hamlet, so the category list follows the
		// saved city.
		assertEquals("Hamlet", titles(follow(home, EtkinlikListActivity.class).getListView(), R.id.eventtitle));
		// A new start reads the saved city back, and the chooser reopens on the saved position 2.
		main = start();
		assertEquals("Ankara", text(main, R.id.city_name));
		click(main.findViewById(R.id.city_name));
		assertEquals(2, ((Spinner) latestDialog().findViewById(R.id.sehir_liste)).getSelectedItemPosition());
		click(latestDialog().findViewById(R.id.sehir_vazgec));
		// Cancelling the chooser clears the saved city instead of keeping it, so the next start is
		// back to the all-cities label.
		assertEquals("Tüm Şehirler", text(start(), R.id.city_name));
	}

	@Test
	public void fazlasiRowsOpenTheirScreensAndTheShopSite() throws Exception {
		FazlasiActivity more = tab(start(), "fazlasi", FazlasiActivity.class);
		ListView lv = more.getListView();
		assertEquals("Hesabım,Biletlerim,Açık Para,Bilet Açığa Alma,TicketShop.example", titles(lv, R.id.homeitemtext));
		// Icons run parallel to the five rows; the two credit rows share one icon.
		int[] icons = { R.drawable.icon_user, R.drawable.icon_bilet, R.drawable.icon_kredi, R.drawable.icon_kredi, R.drawable.icon_link };
		// Only the first four rows open screens; the fifth carries a web address in its intent
		// data, so this array has one entry fewer.
		Class<?>[] screens = { HesabimActivity.class, BiletlerimActivity.class, AcikParaActivity.class, AcigaAlActivity.class };
		for (int i = 0; i < 5; i++) {
			ImageView iv = (ImageView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.iconimg);
			// getCreatedFromResId ties the shown drawable back to the resource id it was loaded
			// from.
			assertEquals(icons[i], shadowOf(iv.getDrawable()).getCreatedFromResId());
			tap(lv, i);
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// intent of its own tap.
			Intent it = shadowOf(more).getNextStartedActivity();
			if (i < 4)
				assertEquals(screens[i].getName(), it.getComponent().getClassName());
			else
				assertEquals("http://www.ticketshop.example", it.getData().toString());
		}
	}
}
