/*
 * Checks app start-up in two ways. Through start(), the main activity's application container must
 * hold the home items, cities and mobile codes, and the city label and categories tab must show
 * their texts. With stub stopped first, launch() must show an error alert, and confirming that
 * alert finishes the activity.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dormedex.android16.app.DormeDexApp;

import org.junit.Test;

public class StartTest extends AppHarness {

	@Test
	public void theLauncherEndsInTheMainScreenFilledFromTheService() throws Exception {
		DormeDexActivity main = start();
		DormeDexApp app = (DormeDexApp) main.getApplication();
		assertEquals(6, app.container.homeitems.length);
		assertEquals("İstanbul", app.container.cities[1].toString());
		assertEquals(4, app.container.mobilecodes.length);
		assertEquals("Tüm Şehirler", text(main, R.id.city_name));
		assertEquals("Kategoriler", ((TextView) spec(main, "kategoriler").getIndicatorAsView()
				.findViewById(R.id.tabsText)).getText().toString());
	}

	@Test
	public void aStartWithoutTheServiceShowsTheErrorAndCloses() throws Exception {
		// stub is stopped before launch() so that the start-up request fails.
		stub.stop();
		Activity welcome = launch();
		assertEquals("Sunucudan cevap alınamadı veya cevap hatalı.", message());
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(welcome.isFinishing());
	}
}
