/*
 * Tests the seat-map screen of a Hamlet showtime through the Buying helpers. It checks the HTML
 * the map loads into its WebView, taps sent by doSeat with a seat's tap index, the seatColor call
 * each tap causes and the ticket count. A second client's Stage from otherCustomer shows whether a
 * seat is held. The tests also cover the nine-seat limit, a seat taken meanwhile and a share
 * link's friend seats. The last test follows the side, level and count steps of an unnumbered
 * venue up to the price list.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.dormedex.client.request.Stage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SeatMapTest extends Buying {
	/**
	 * This is the closing part of a seatColor call for a held seat; the asserts put
	 * "javascript:seatColor(" and the seat id in front of it.
	 */
	static final String HELD = "'rgb(255,128,128)','rgb(255,0,0)')";

	@Test
	public void theMapShowsTheSeatsAndATapHoldsColoursAndCountsThemAndATapAgainReleases() throws Exception {
		StageActivity st = hamlet();
		String html = web(st).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("style='top:4;left:52;'>SAHNE</div>"));
		// Seat 101 has a link calling doSeat(0), while 102 has none, as the reloaded map in a
		// later test shows for a seat that can't be chosen.
		assertTrue(html.contains("style='top:52;left:28;'id=\"101\"><a onClick=\"doSeat(0);\">1</a></div>"));
		assertTrue(html.contains("id=\"102\">2</div>"));
		// 305 and 306 form a group: 305 loses its right border and 306 its left so they draw as
		// one box, and only 305 carries the tap, index 16.
		assertTrue(html.contains("left:124;border-right:none; width:29px;'id=\"305\"><a onClick=\"doSeat(16);\">5&nbsp;&nbsp;</a>"));
		assertTrue(html.contains("left:148;border-left:none;'id=\"306\""));
		Stage other = otherCustomer(st);

		doSeat(st, 0);
		assertEquals("javascript:seatColor(101," + HELD, web(st).getLastLoadedUrl());
		assertEquals("1 Bilet", text(st, R.id.bilet_sayisi));
		// While this screen holds 101, the other client is refused it.
		assertFalse(other.selectSeat(101));
		// Tapping the group holds 305 and 306 together, so the count goes from 1 to 3 and the last
		// seatColor call names 306.
		doSeat(st, 16);
		assertEquals("javascript:seatColor(306," + HELD, web(st).getLastLoadedUrl());
		assertEquals("3 Bilet", text(st, R.id.bilet_sayisi));
		assertFalse(other.selectSeat(305));

		// A second tap on a held seat or group releases it and restores its colours, after which
		// the other client can select both seats.
		doSeat(st, 16);
		assertEquals("javascript:seatColor(306,'rgb(0,0,160)','rgb(255,255,255)')", web(st).getLastLoadedUrl());
		doSeat(st, 0);
		assertEquals("javascript:seatColor(101,'rgb(0,128,0)','rgb(255,255,255)')", web(st).getLastLoadedUrl());
		assertEquals("0 Bilet", text(st, R.id.bilet_sayisi));
		assertTrue(other.selectSeat(101));
		assertTrue(other.selectSeat(305));

		// The menu key opens a dialog with the event, venue, date, and section with time.
		st.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		Dialog details = latestDialog();
		assertEquals("Hamlet", text(details, R.id.event_name));
		assertEquals("Kent Tiyatrosu", text(details, R.id.mekan_name));
		assertEquals("12.06.2026", text(details, R.id.event_tarih));
		assertEquals("Büyük Salon - 20:30", text(details, R.id.event_seans));
	}

	@Test
	public void atMostNineSeatsAGroupCountingWholeAndOnaylaWantsASeat() throws Exception {
		StageActivity st = hamlet();
		// Onayla with nothing chosen shows a message and starts no screen.
		click(st.findViewById(R.id.onayla));
		assertEquals("Lütfen koltuk seçiniz.", message());
		assertNull(shadowOf(st).getNextStartedActivity());

		// Eight single seats and then a pair would make ten, so the pair is refused with a message
		// naming its size, and the count stays 8.
		doSeat(st, 0, 2, 4, 5, 6, 7, 9, 10);
		doSeat(st, 16);
		assertEquals("Gruplu koltuk seçmektesiniz(2 koltuk). En fazla 9 koltuk seçebilirsiniz.", message());
		assertEquals("8 Bilet", text(st, R.id.bilet_sayisi));
		// Tapping seat 10 again releases it, leaving 7, after which the pair fits and the count
		// reaches 9.
		doSeat(st, 10, 16);
		assertEquals("9 Bilet", text(st, R.id.bilet_sayisi));
		// At nine, any further single seat is refused and the count does not move.
		doSeat(st, 11);
		assertEquals("En fazla 9 koltuk seçebilirsiniz.", message());
		assertEquals("9 Bilet", text(st, R.id.bilet_sayisi));

		click(st.findViewById(R.id.onayla));
		assertEquals(PriceActivity.class.getName(), shadowOf(st).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSeatTakenMeanwhileGivesTheSoldMessageWhoseButtonReloadsAsYenileDoes() throws Exception {
		StageActivity st = hamlet();
		Stage other = otherCustomer(st);
		assertTrue(other.selectSeat(101));
		assertTrue(other.selectSeat(306));
		// The other client already holds both seats. A single tap gives the singular message and
		// the group tap the plural, and nothing stays selected.
		doSeat(st, 0);
		assertEquals("Seçtiğiniz koltuk satılmıştır.Lütfen salon planını yenilemek için Tamam butonuna tıklayın.", message());
		doSeat(st, 16);
		assertEquals("Seçtiğiniz koltuklar satılmıştır.Lütfen salon planını yenilemek için Tamam butonuna tıklayın.", message());
		assertTrue(st.getSelected_seats().isEmpty());
		// Tamam finishes this screen and starts a fresh StageActivity whose map shows 101 without
		// a link.
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(st.isFinishing());
		st = follow(st, StageActivity.class);
		assertTrue(web(st).getLastLoadDataWithBaseURL().data.contains("id=\"101\">1</div>"));

		// Yenile restarts the screen in the same way.
		click(st.findViewById(R.id.yenile));
		assertTrue(st.isFinishing());
		follow(st, StageActivity.class);
	}

	@Test
	public void aLinkWithAShareIdMarksTheFriendsSeatsAndNamesTheFriend() throws Exception {
		String q = Uri.encode("venueid=1&venuedate=12.06.2026&eventid=1001&showtimeid=5001&serverid=7&sectionid=11&share=share1");
		CatcherActivity link = Robolectric.buildActivity(CatcherActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("dormedex://app?goto=stage&q=" + q))).setup().get();
		settle();
		StageActivity st = follow(link, StageActivity.class);
		assertEquals("Ayşe Yılmaz arkadaşınızın seçtiği koltuklar mavi olarak işaretlenmiştir.", message());
		String html = web(st).getLastLoadDataWithBaseURL().data;
		// The friend's seats 105 and 106 get the facebook class, while seat 101 keeps its category
		// class.
		assertTrue(html.contains("<div class='facebook label' style='top:52;left:124;'id=\"105\">"));
		assertTrue(html.contains("<div class='facebook label' style='top:52;left:148;'id=\"106\">"));
		assertTrue(html.contains("<div class='label_t255_255_255_b0_128_0 label' style='top:52;left:28;'id=\"101\">"));
	}

	@Test
	public void unnumberedSeatsGoSideLevelCountThenTheStandInPicksThem() throws Exception {
		savedCity(35);
		// This venue's layout is unnumbered, so the stage screen lists sides instead of a map; a
		// side leads to its levels with prices, and a level leads to a count list.
		StageActivity st = stage(venues(1, 0), 1);
		assertEquals("Sol Taraf", row(list(st, R.id.biletler), 0));
		assertEquals("Sağ Taraf", row(list(st, R.id.biletler), 1));
		tap(list(st, R.id.biletler), 0);
		NumarasizActivity levels = follow(st, NumarasizActivity.class);
		assertEquals("Sol Zemin - 40,00 TL", row(list(levels, R.id.biletler), 0));
		assertEquals("Sol Tribün - 60,00 TL", row(list(levels, R.id.biletler), 1));
		tap(list(levels, R.id.biletler), 1);
		NumarasizActivity n = follow(levels, NumarasizActivity.class);
		assertEquals(View.VISIBLE, n.findViewById(R.id.alt_bar).getVisibility());
		// The count list offers nine rows, so tapping row 1 means two tickets.
		assertEquals(9, list(n, R.id.biletler).getCount());
		click(n.findViewById(R.id.onayla));
		assertEquals("Lütfen bilet sayısını seçiniz.", message());
		tap(list(n, R.id.biletler), 1);
		assertEquals("2 Bilet", text(n, R.id.bilet_sayisi));

		// The price list has two rows here, one for each ticket, each named by side, level and
		// place number.
		PriceActivity pr = prices(n);
		assertEquals(2, list(pr, R.id.list_view).getCount());
		assertEquals("Sol Taraf Sol Tribün 2 - Tam 60,00 TL", row(list(pr, R.id.list_view), 1));

		// Back on the level list, choosing the other level and confirming without a count gives
		// the same message.
		tap(list(levels, R.id.biletler), 0);
		click(follow(levels, NumarasizActivity.class).findViewById(R.id.onayla));
		assertEquals("Lütfen bilet sayısını seçiniz.", message());
	}
}
