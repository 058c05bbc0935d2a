/*
 * Checks the login dialog that guards the account screens reached from the Fazlası tab. open taps
 * a Fazlası row and picks up the screen it starts, whose gate then asks for login; member goes one
 * step further, logs in and returns the reloaded screen. The tests cover a successful login and
 * the saved mail, a rejected password, inputs too short to send, and the password reminder's
 * answers for a known and an unknown address.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The login dialog of the account screens' gate: login, "remember me" and the password reminder. */
public class LoginTest extends AppHarness {
	/** The Fazlası tab of a fresh start. */
	static FazlasiActivity fazlasi() throws Exception {
		return tab(start(), "fazlasi", FazlasiActivity.class);
	}

	/** Taps row of Fazlası and opens the screen it starts. */
	static <T extends Activity> T open(FazlasiActivity f, int row, Class<T> cls) {
		// Rows follow the Fazlası order, so 0 opens Hesabım and 1 Biletlerim.
		tap(f.getListView(), row);
		return follow(f, cls);
	}

	/** Opens row as the member: through the gate and its login to the reloaded screen. */
	static <T extends Activity> T member(FazlasiActivity f, int row, Class<T> cls) {
		T gated = open(f, row, cls);
		click(gate(MAIL, PASS).findViewById(R.id.button_login));
		// A successful login replaces the gated screen with a fresh instance of cls, and that
		// instance is returned.
		return follow(gated, cls);
	}

	@Test
	public void theGateLogsInReloadsTheScreenAndANewStartPrefillsTheMail() throws Exception {
		BiletlerimActivity gated = open(fazlasi(), 1, BiletlerimActivity.class);
		Dialog dl = gate(MAIL, PASS);
		// "Remember me" starts checked, so this login also saves the mail.
		assertTrue(((CheckBox) dl.findViewById(R.id.remember_me)).isChecked());
		click(dl.findViewById(R.id.button_login));
		assertFalse(dl.isShowing());
		// Success closes the dialog and finishes the gated screen so that it reloads as the
		// member.
		assertTrue(gated.isFinishing());
		ListView lv = follow(gated, BiletlerimActivity.class).getListView();
		assertEquals("Hamlet", row(lv, 0, R.id.eventtitle));

		open(fazlasi(), 0, HesabimActivity.class);
		// On the second start the gate shows an alert first; its positive button opens the login
		// dialog, whose mail is filled in from the remembered login.
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(MAIL, text(latestDialog(), R.id.user_mail));
	}

	@Test
	public void aWrongPasswordShowsTheServiceMessageAndShortInputStartsNothing() throws Exception {
		HesabimActivity gated = open(fazlasi(), 0, HesabimActivity.class);
		Dialog dl = gate(MAIL, "Wrong1");
		click(dl.findViewById(R.id.button_login));
		assertEquals("E-posta adresiniz veya şifreniz hatalı.", message());
		assertTrue(dl.isShowing());
		assertFalse(gated.isFinishing());

		// Each pair has one field too short: a one-letter password, or a mail one character
		// shorter than the first pair's.
		String[][] tooShort = { { "a@b.cd", "x" }, { "a@b.c", PASS } };
		for (String[] in : tooShort) {
			((EditText) dl.findViewById(R.id.user_mail)).setText(in[0]);
			((EditText) dl.findViewById(R.id.user_pass)).setText(in[1]);
			Dialog before = latestDialog();
			click(dl.findViewById(R.id.button_login));
			// Nothing is sent for too-short input, so no new dialog appears and the latest dialog
			// stays the same object.
			assertSame(before, latestDialog());
		}

		// without "remember me" the mail is not saved
		((CheckBox) dl.findViewById(R.id.remember_me)).setChecked(false);
		((EditText) dl.findViewById(R.id.user_mail)).setText(MAIL);
		((EditText) dl.findViewById(R.id.user_pass)).setText(PASS);
		click(dl.findViewById(R.id.button_login));
		assertTrue(gated.isFinishing());
		// With "remember me" off the login still succeeds, but no "user" key is written to the
		// default preferences.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("user"));
	}

	@Test
	public void theRemindButtonSendsTheResetMailForAKnownAddress() throws Exception {
		open(fazlasi(), 0, HesabimActivity.class);
		// The reminder uses only the mail, so the password is left empty.
		click(gate(MAIL, "").findViewById(R.id.button_remind));
		assertEquals("Şifre sıfırlama maili e-posta adresinize gönderilmiştir.", message());
	}

	@Test
	public void anUnknownAddressGetsTheServiceMessageAndAShortOneIsAskedFor() throws Exception {
		open(fazlasi(), 0, HesabimActivity.class);
		Dialog dl = gate("kimse@tickets.example", "");
		click(dl.findViewById(R.id.button_remind));
		assertEquals("Bu e-posta adresiyle kayıtlı üye bulunamadı.", message());
		((EditText) dl.findViewById(R.id.user_mail)).setText("a@b.c");
		// The same short address is refused on the device with a request to enter the mail,
		// instead of being sent.
		click(dl.findViewById(R.id.button_remind));
		assertEquals("Lütfen E-posta adresinizi giriniz.", message());
	}
}
