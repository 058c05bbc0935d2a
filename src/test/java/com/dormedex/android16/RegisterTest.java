/*
 * Tests sign-up from the login dialog of the Hesabım gate. form opens the register screen from
 * that dialog and fill types the fields, so each test only varies the mail and the two passwords.
 * One test registers a new member and logs in with it; the other checks a password mismatch and a
 * mail already registered.
 */
package com.dormedex.android16;

import static com.dormedex.android16.LoginTest.fazlasi;
import static com.dormedex.android16.LoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

/** Sign-up from the login dialog: the form, its check and the registration at the service. */
public class RegisterTest extends AppHarness {

	/** The sign-up form, opened from the login dialog of the Hesabım gate. */
	private static RegisterActivity form() throws Exception {
		HesabimActivity gated = open(fazlasi(), 0, HesabimActivity.class);
		// The gate is answered with empty fields because sign-up needs none; leaving for the form
		// finishes the gated screen.
		click(gate("", "").findViewById(R.id.button_signup));
		assertTrue(gated.isFinishing());
		return follow(gated, RegisterActivity.class);
	}

	private static void fill(RegisterActivity reg, String mail, String pass, String again) {
		// Names and number stay fixed; only the mail and the two passwords vary between tests.
		String[] in = { "Can", "Demir", mail, pass, again, "5551122" };
		int[] ids = { R.id.name, R.id.surname, R.id.email, R.id.password, R.id.password_tekrar, R.id.mobile };
		for (int i = 0; i < ids.length; i++)
			((EditText) reg.findViewById(ids[i])).setText(in[i]);
	}

	@Test
	public void theFormRegistersReopensTheAskingScreenAndTheNewMemberLogsIn() throws Exception {
		savedCity(6);
		RegisterActivity reg = form();
		Spinner city = (Spinner) reg.findViewById(R.id.city), area = (Spinner) reg.findViewById(R.id.mobilearea);
		// The city spinner has four entries and opens on the city saved before the start.
		assertEquals(4, city.getCount());
		assertEquals("Ankara", city.getSelectedItem().toString());
		assertEquals("530", area.getItemAtPosition(1).toString());
		area.setSelection(1);
		fill(reg, "can+bilet@tickets.example", "Parola1", "Parola1");
		click(reg.findViewById(R.id.button_submit));
		assertEquals("Kaydınız tamamlanmıştır.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(reg.isFinishing());

		// After registration the screen that asked for login opens again behind its gate.
		HesabimActivity gated = follow(reg, HesabimActivity.class);
		click(gate("can+bilet@tickets.example", "Parola1").findViewById(R.id.button_login));
		HesabimActivity h = follow(gated, HesabimActivity.class);
		assertEquals("Can Demir", text(h, R.id.user_name));
		assertEquals("can+bilet@tickets.example", text(h, R.id.user_mail));
		// The mobile is shown as area code, a dash, then the number.
		assertEquals("530-5551122", text(h, R.id.user_mobile));
		assertEquals("Ankara", text(h, R.id.user_city));
	}

	@Test
	public void differentPasswordsAreClearedAndAKnownMailGetsTheServiceMessage() throws Exception {
		RegisterActivity reg = form();
		fill(reg, "can@tickets.example", "Parola1", "Parola2");
		click(reg.findViewById(R.id.button_submit));
		assertEquals("Şifreler uyuşmadı.", message());
		// A mismatch clears both password fields and keeps the other fields.
		assertEquals("", text(reg, R.id.password));
		assertEquals("", text(reg, R.id.password_tekrar));

		fill(reg, MAIL, "Parola1", "Parola1");
		click(reg.findViewById(R.id.button_submit));
		assertEquals("Bu e-posta adresi ile kayıtlı bir üye var.", message());
		// A mail already registered leaves the form open so it can be corrected.
		assertFalse(reg.isFinishing());
	}
}
