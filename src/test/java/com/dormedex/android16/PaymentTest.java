/*
 * Follows a purchase past the seat map: the per-seat prices, the summary with its totals, and the
 * three ways to pay, by card, from member credit and by mobile top-up. Most tests start from
 * hamlet and the Buying steps, then set the stub's paid flag before submitting to choose the
 * service's answer. Totals are read from the rows the summary adds to fill_here, and the member's
 * credit is read back through a separate AddMemberCredit request on the app's ws id.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedex.client.request.AddMemberCredit;
import com.dormedex.client.request.TicketFree;
import com.dormedex.client.ticket.KrediEkleListe;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaymentTest extends Buying {
	/**
	 * The success message that every path ending in a purchase shows.
	 */
	static final String DONE = "İşleminiz başarı ile gerçekleşmiştir. Biletlerinizi uygulama anasayfası-> Fazlası Sekmesi -> Biletlerim bölümünden görebilirsiniz.";

	/** The summary of seat 101 (Tam 50,00 TL, service 2,50 TL), as the logged-in member. */
	static BiletOzetActivity summaryOfOneSeat() throws Exception {
		StageActivity st = hamlet();
		doSeat(st, 0);
		return summary(prices(st));
	}

	/**
	 * Each summary row becomes "name amount; ", so four rows yield the four-part strings the tests
	 * compare.
	 */
	static String totals(BiletOzetActivity bo) {
		LinearLayout rows = (LinearLayout) bo.findViewById(R.id.fill_here);
		String s = "";
		for (int i = 0; i < rows.getChildCount(); i++)
			s += ((TextView) rows.getChildAt(i).findViewById(R.id.isim)).getText() + " "
					+ ((TextView) rows.getChildAt(i).findViewById(R.id.tutar)).getText() + "; ";
		return s;
	}

	static void ok() {
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
	}

	static void card(Dialog form, String ccv) {
		// All four card number fields get the same digits and only the ccv varies, so a two-digit
		// ccv alone trips the completeness check.
		for (int id : new int[] { R.id.kk1, R.id.kk2, R.id.kk3, R.id.kk4 })
			((EditText) form.findViewById(id)).setText("4111");
		((EditText) form.findViewById(R.id.kkccv)).setText(ccv);
		click(form.findViewById(R.id.onayla));
	}

	/** The member's credit per group at the stand-in. */
	static String credit(BiletOzetActivity bo) throws Exception {
		KrediEkleListe l = new AddMemberCredit(app(bo).getWsid()).init();
		// Only the first two credit groups are read, as whole numbers separated by one space.
		return l.getCredits().get(0).getValueInt() + " " + l.getCredits().get(1).getValueInt();
	}

	@Test
	public void afterTheLoginEachHeldSeatHasItsFullPriceAndATappedPriceIsSetAtTheStandIn() throws Exception {
		StageActivity st = hamlet();
		// Seats 0 and 12 hold one seat in row A and one in row C, each listed at its full price.
		doSeat(st, 0, 12);
		click(st.findViewById(R.id.onayla));
		PriceActivity pr = follow(st, PriceActivity.class);
		assertEquals("Lütfen Giriş Yapınız.", message());
		pr = login(pr);
		ExpandableListView lv = (ExpandableListView) pr.findViewById(R.id.list_view);
		assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
		assertEquals("A Sırası Koltuk 1 - Tam 50,00 TL", row(lv, 0));
		assertEquals("C Sırası Koltuk 1 - Tam 30,00 TL", row(lv, 1));
		// Tapping group 0 expands it, so row 2 is then its first child, the student price;
		// choosing it relabels the group.
		tap(lv, 0);
		assertEquals("35,00 TL Öğrenci", row(lv, 2));
		tap(lv, 2);
		assertEquals("A Sırası Koltuk 1 - Öğrenci 35,00 TL", row(lv, 0));

		BiletOzetActivity bo = summary(pr);
		// Worked: 35,00 student plus 30,00 full gives 65,00; with 4,00 service and 0,00 special
		// product the grand total is 69,00.
		assertEquals("Toplam Tutar 65,00 TL; Acme Hizmet Ücreti 4,00 TL; Özel Ürün Bedeli 0,00 TL; Genel TOPLAM 69,00 TL; ", totals(bo));
	}

	@Test
	public void theSummaryAfterTheTermsAndAPaidCardBuysTheTicketsShownUnderBiletlerim() throws Exception {
		StageActivity st = hamlet();
		doSeat(st, 0);
		PriceActivity pr = prices(st);
		click(pr.findViewById(R.id.onayla));
		BiletOzetActivity bo = follow(pr, BiletOzetActivity.class);
		Dialog terms = latestDialog();
		assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
				.contains("Gizlilik ve Kullanım Koşulları"));
		click(terms.findViewById(R.id.kabul));
		assertFalse(terms.isShowing());
		assertEquals("Hamlet", text(bo, R.id.event_name));
		assertEquals("Kent Tiyatrosu", text(bo, R.id.mekan_name));
		assertEquals("12.06.2026 20:30", text(bo, R.id.event_tarih));
		// One full seat: 50,00 plus 2,50 service plus 0,00 gives 52,50.
		assertEquals("Toplam Tutar 50,00 TL; Acme Hizmet Ücreti 2,50 TL; Özel Ürün Bedeli 0,00 TL; Genel TOPLAM 52,50 TL; ", totals(bo));
		assertEquals("Kredi Kartı İle Öde", text(bo, R.id.onayla));

		click(bo.findViewById(R.id.onayla));
		// Paid is set before the card is sent, so the payment is confirmed.
		stub.setPaid(true);
		card(latestDialog(), "123");
		assertEquals(DONE, message());
		ok();
		FazlasiActivity more = tab(follow(bo, DormeDexActivity.class), "fazlasi", FazlasiActivity.class);
		tap(more.getListView(), 1);
		// Two tickets after buying one seat, so the list also holds the member's earlier ticket.
		assertEquals(2, follow(more, BiletlerimActivity.class).getListView().getCount());
	}

	@Test
	public void rejectingTheTermsLeavesAShortCardFieldAsksAgainAndAnUnpaidCardGoesToTheMainScreen() throws Exception {
		StageActivity st = hamlet();
		doSeat(st, 0);
		PriceActivity pr = prices(st);
		click(pr.findViewById(R.id.onayla));
		BiletOzetActivity bo = follow(pr, BiletOzetActivity.class);
		// Rejecting the terms finishes the summary, and summary(pr) can then be run again from the
		// same price screen.
		click(latestDialog().findViewById(R.id.ret));
		assertTrue(bo.isFinishing());

		bo = summary(pr);
		click(bo.findViewById(R.id.onayla));
		Dialog form = latestDialog();
		card(form, "12");
		assertEquals("Lütfen tüm alanları doldurunuz.", message());
		// The error alert hides the card form, and its OK brings the form back with what was
		// typed.
		assertFalse(form.isShowing());
		ok();
		assertTrue(form.isShowing());
		card(form, "123");
		assertEquals("Ödemeniz alınamadı. Kart bilgilerinizi kontrol ediniz.", message());
		ok();
		// An unpaid card sends the app back to the main screen after OK.
		follow(bo, DormeDexActivity.class);
	}

	@Test
	public void memberCreditCoveringTheTotalPaysFromIt() throws Exception {
		StageActivity st = hamlet();
		doSeat(st, 0);
		PriceActivity pr = prices(st);
		// the member released an earlier ticket: its 50,00 TL went to Açık Para
		new TicketFree(app(pr).getWsid()).ticketseatsconfirm(7001, 102);
		BiletOzetActivity bo = summary(pr);
		assertEquals("Açık Para İle Öde", text(bo, R.id.onayla));
		// When the credit covers the total, paying by mobile is hidden and the main button pays
		// from the credit.
		assertEquals(View.GONE, bo.findViewById(R.id.mobil_ode).getVisibility());
		click(bo.findViewById(R.id.onayla));
		assertEquals(DONE, message());
		assertEquals("1750 0", credit(bo));
	}

	@Test
	public void aPaidMobileTopUpIsWaitedForThenTheTicketsAreBoughtWithTheCredit() throws Exception {
		BiletOzetActivity bo = summaryOfOneSeat();
		click(bo.findViewById(R.id.mobil_ode));
		Dialog phone = latestDialog();
		assertEquals("Ödeme tutarı cep telefonu faturanıza yansıtılacaktır. Onay için telefonunuza SMS gönderilir.",
				text(phone, R.id.mobil_info));
		assertEquals("5321234567", text(phone, R.id.telno));
		stub.setPaid(true);
		click(phone.findViewById(R.id.onayla));
		assertEquals("Ödemeniz alındı. 52,50 TL Mobil Ödeme hesabınıza eklendi.", message());
		// Counting the shown dialogs before OK lets the next lookup take exactly the dialog opened
		// after it.
		int shown = ShadowDialog.getShownDialogs().size();
		// one poll: the task sleeps 4 s in the background, then finds the credit there
		ok();
		Dialog wait = ShadowDialog.getShownDialogs().get(shown);
		// The waiting dialog is a plain Dialog, not an alert, and it is closed once the credit is
		// found.
		assertFalse(wait instanceof AlertDialog);
		assertFalse(wait.isShowing());
		// After the top-up the summary switches to paying by member credit.
		assertEquals("memberCredit", bo.getType());
		assertEquals(DONE, message());
		assertEquals("0 2000", credit(bo));
	}

	@Test
	public void aShortNumberAsksAgainAndAnUnpaidTopUpGoesToTheMainScreen() throws Exception {
		BiletOzetActivity bo = summaryOfOneSeat();
		click(bo.findViewById(R.id.mobil_ode));
		Dialog phone = latestDialog();
		EditText tel = (EditText) phone.findViewById(R.id.telno);
		// Nine digits, one short of the ten the number field is filled with, so the number is
		// refused.
		tel.setText("532123456");
		click(phone.findViewById(R.id.onayla));
		assertEquals("Telefon Numarasını eksik girdiniz.", message());
		assertFalse(phone.isShowing());
		ok();
		assertTrue(phone.isShowing());
		tel.setText("5321234567");
		click(phone.findViewById(R.id.onayla));
		assertEquals("Mobil ödemeniz onaylanmadı.", message());
		ok();
		follow(bo, DormeDexActivity.class);
	}
}
