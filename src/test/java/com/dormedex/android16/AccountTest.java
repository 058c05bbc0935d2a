/*
 * Robolectric tests that walk the member screens reached from the Fazlası menu by row index: 0 is
 * the account, 1 tickets, 2 open money and 3 releasing. member and open, from LoginTest, open a
 * Fazlası row as the named screen class. Each test runs against the fresh service that AppHarness
 * starts. The last test checks that one release changes the open-money total and the ticket state
 * shown on the other screens.
 */
package com.dormedex.android16;

import static com.dormedex.android16.LoginTest.fazlasi;
import static com.dormedex.android16.LoginTest.member;
import static com.dormedex.android16.LoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;

/** The member's screens under Fazlası: Hesabım, Biletlerim, Açık Para and Bilet Açığa Alma. */
public class AccountTest extends AppHarness {

	@Test
	public void myAccountShowsTheMemberAndLogoutBringsTheGateBack() throws Exception {
		FazlasiActivity f = fazlasi();
		HesabimActivity h = member(f, 0, HesabimActivity.class);
		assertEquals("Ayşe Yılmaz", text(h, R.id.user_name));
		assertEquals(MAIL, text(h, R.id.user_mail));
		assertEquals("532-1234567", text(h, R.id.user_mobile));
		assertEquals("İstanbul", text(h, R.id.user_city));
		// Logging out finishes the account screen; reopening row 0 with open then meets the login
		// gate message instead of the account.
		click(h.findViewById(R.id.button_logout));
		assertTrue(h.isFinishing());
		open(f, 0, HesabimActivity.class);
		assertEquals("Lütfen Giriş Yapınız.", message());
	}

	@Test
	public void myTicketsListTheTransactionsAndATapShowsItsDetail() throws Exception {
		ListView lv = member(fazlasi(), 1, BiletlerimActivity.class).getListView();
		assertEquals(1, lv.getAdapter().getCount());
		// The eventlanguage view of a ticket row carries the date and time, not a language.
		assertEquals("12.06.2026 20:30", row(lv, 0, R.id.eventlanguage));
		tap(lv, 0);
		Dialog d = latestDialog();
		assertEquals("Hamlet", text(d, R.id.bilet_title));
		// The date line joins the date and the place, and puts the reservation number on a line of
		// its own.
		assertEquals("12.06.2026 20:30 - Kent Tiyatrosu\nRezervasyon no:RZ7001", text(d, R.id.bilet_date));
		assertEquals("Onaylandı", text(d, R.id.bilet_state));
		assertEquals("Büyük Salon, A Sırası Koltuk 2", text(d, R.id.bilet_section));
		assertEquals("Tutar: 50,00 TL (Tam / Kredi Kartı)\nHizmet Ücreti: 2,50 TL", text(d, R.id.bilet_prices));
		// bilet_dates stays hidden for a ticket that was never released; the last test checks that
		// it shows after a release.
		assertEquals(View.GONE, d.findViewById(R.id.bilet_dates).getVisibility());
	}

	@Test
	public void openMoneyListsTheCreditsThenTheWarnings() throws Exception {
		ListView lv = member(fazlasi(), 2, AcikParaActivity.class).getListView();
		// Three rows: two credits, then the warnings text, which the adapter draws as a WebView
		// instead of a text row.
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals("Açık Para", row(lv, 0, R.id.eventtitle));
		assertEquals("20,00 TL", row(lv, 0, R.id.eventlanguage));
		assertEquals("Mobil Ödeme", row(lv, 1, R.id.eventtitle));
		// Row 2 is the WebView itself, so its loaded HTML is read through Robolectric's shadow.
		WebView w = (WebView) lv.getAdapter().getView(2, null, lv);
		assertTrue(shadowOf(w).getLastLoadDataWithBaseURL().data.contains("<b>Açık Para</b>, açığa aldığınız"));
	}

	@Test
	public void releasingASeatCreditsItsPriceAndMarksTheTicket() throws Exception {
		FazlasiActivity f = fazlasi();
		AcigaAlActivity list = member(f, 3, AcigaAlActivity.class);
		ListView lv = list.getListView();
		assertEquals("Hamlet", row(lv, 0, R.id.eventtitle));
		assertEquals("Kent Tiyatrosu 12.06.2026 20:30", row(lv, 0, R.id.eventlanguage));
		tap(lv, 0);
		AcigaAlDetailActivity det = follow(list, AcigaAlDetailActivity.class);
		ListView seats = (ListView) det.findViewById(R.id.liste);
		// The seat row shows the total of 52,50 TL: the 50,00 TL ticket price plus the 2,50 TL
		// service fee seen in the tickets test.
		assertEquals("A Sırası Koltuk 2 - 52,50 TL", row(seats, 0, R.id.eventtitle));
		assertTrue(row(seats, 0, R.id.eventlanguage).startsWith("Bilet Ücreti:Tam - 50,00 TL\n"));
		assertEquals("Kent Tiyatrosu 12.06.2026 20:30", text(det, R.id.event_venue_date));
		assertTrue(text(det, R.id.event_status_date).startsWith("Onaylandı "));
		assertEquals("Ayşe Yılmaz", text(det, R.id.owner));

		// Tapping the seat releases it. After the success message, OK starts the detail screen
		// again, which now lists no seats.
		tap(seats, 0);
		assertEquals("İşleminiz Tamamlanmıştır.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		AcigaAlDetailActivity again = follow(det, AcigaAlDetailActivity.class);
		assertEquals(0, ((ListView) again.findViewById(R.id.liste)).getAdapter().getCount());
		assertTrue(text(again, R.id.event_status_date).startsWith("Açığa Alındı "));

		// The open-money credit rises from 20,00 TL to 70,00 TL, which is the 50,00 TL ticket
		// price without the 2,50 TL service fee.
		assertEquals("70,00 TL", row(open(f, 2, AcikParaActivity.class).getListView(), 0, R.id.eventlanguage));
		tap(open(f, 1, BiletlerimActivity.class).getListView(), 0);
		Dialog d = latestDialog();
		assertEquals("Açığa Alındı", text(d, R.id.bilet_state));
		assertEquals(View.VISIBLE, d.findViewById(R.id.bilet_dates).getVisibility());
		// substring(13) drops the 13-character "Açığa Alındı " prefix and leaves the release time,
		// which must also start the ticket's bilet_dates line.
		assertTrue(text(d, R.id.bilet_dates).startsWith("Açığa alınma tarihi:" + text(again, R.id.event_status_date).substring(13)));
	}
}
