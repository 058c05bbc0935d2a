/*
 * Walks from an event's venue list to its showtimes and seat map using Buying's helpers. Without a
 * saved city, the venue screen first asks for a city and restarts itself; with savedCity set
 * beforehand, it lists venues at once. The tests check the date spinner, the message for a city
 * that doesn't show the event, how sections group the showtimes in an expandable list and which
 * showtime a tap opens.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import org.junit.Test;

public class VenuesAndShowtimesTest extends Buying {

	@Test
	public void withNoCityTheCityComesFirstThenTheVenuesOfEachDateOpenTheirShowtimes() throws Exception {
		EventMekanActivity em = venues(0, 0);
		// Choosing city 1 in the dialog and pressing its button restarts the venue screen for that
		// city.
		Dialog city = latestDialog();
		((Spinner) city.findViewById(R.id.sehir_liste)).setSelection(1);
		click(city.findViewById(R.id.sehir_buton));
		em = follow(em, EventMekanActivity.class);
		assertEquals("Hamlet", text(em, R.id.event_name));
		assertEquals(1, list(em, R.id.event_mekan_list).getCount());
		assertEquals("Kent Tiyatrosu", row(list(em, R.id.event_mekan_list), 0));
		Spinner dates = (Spinner) em.findViewById(R.id.tarih_spinner);
		assertEquals(2, dates.getCount());
		assertEquals("12.06.2026", dates.getSelectedItem());
		// Choosing the second date writes it into the app's selection once settled, and the venue
		// list is loaded again for that date.
		dates.setSelection(1);
		settle();
		assertEquals("13.06.2026", app(em).secim.date);
		assertEquals("Kent Tiyatrosu", row(list(em, R.id.event_mekan_list), 0));

		tap(list(em, R.id.event_mekan_list), 0);
		SeansActivity seans = follow(em, SeansActivity.class);
		assertEquals("Kent Tiyatrosu", text(seans, R.id.mekan_name));
		assertEquals("13.06.2026", text(seans, R.id.event_tarih));
		ExpandableListView lv = (ExpandableListView) seans.findViewById(R.id.event_seans_list);
		// With only one section, SeansActivity opens it expanded, so row 1 is its first showtime.
		assertTrue(lv.isGroupExpanded(0));
		assertEquals("20:30", row(lv, 1));
	}

	@Test
	public void anEventNotShownInTheChosenCitySaysSoAndCloses() throws Exception {
		EventMekanActivity em = venues(0, 1);
		Dialog city = latestDialog();
		((Spinner) city.findViewById(R.id.sehir_liste)).setSelection(2);
		click(city.findViewById(R.id.sehir_buton));
		em = follow(em, EventMekanActivity.class);
		// A city where the event is not shown gives this message, and OK closes the screen.
		assertEquals("Bu etkinlik seçtiğiniz şehirde gösterilmemektedir.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(em.isFinishing());
	}

	@Test
	public void theShowtimesAreListedBySectionAndATapOpensThatShowtimesSeatMap() throws Exception {
		savedCity(34);
		EventMekanActivity em = venues(0, 0);
		tap(list(em, R.id.event_mekan_list), 0);
		SeansActivity seans = follow(em, SeansActivity.class);
		assertEquals("Hamlet", text(seans, R.id.event_name));
		assertEquals("12.06.2026", text(seans, R.id.event_tarih));
		ExpandableListView lv = (ExpandableListView) seans.findViewById(R.id.event_seans_list);
		// Two sections start collapsed, and rows count flat positions, so after group 0 is
		// expanded its showtimes are rows 1 and 2.
		assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
		assertFalse(lv.isGroupExpanded(0));
		assertEquals("Büyük Salon", row(lv, 0));
		assertEquals("Küçük Salon", row(lv, 1));
		tap(lv, 0);
		assertEquals("20:30", row(lv, 1));
		assertEquals("23:00", row(lv, 2));
		// Row 2 is the 23:00 showtime, whose id, section and time must reach the seat map.
		tap(lv, 2);
		StageActivity st = follow(seans, StageActivity.class);
		assertEquals(5002, app(st).secim.section_showtime.getShowtimeId());
		assertEquals(11, app(st).secim.section_id);
		assertEquals("23:00", st.getPlan().getShow().getShowtime());
	}

	@Test
	public void aSectionNamedDotShowsAsSalonAndASingleSectionIsOpen() throws Exception {
		savedCity(34);
		EventMekanActivity em = venues(0, 1);
		tap(list(em, R.id.event_mekan_list), 0);
		SeansActivity seans = follow(em, SeansActivity.class);
		assertEquals("Sahil Sahnesi", text(seans, R.id.mekan_name));
		ExpandableListView lv = (ExpandableListView) seans.findViewById(R.id.event_seans_list);
		// The assertion expects Salon as the label of this venue's only section.
		assertEquals("Salon", row(lv, 0));
		assertTrue(lv.isGroupExpanded(0));
		assertEquals("20:00", row(lv, 1));
	}
}
