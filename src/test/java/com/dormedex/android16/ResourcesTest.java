/*
 * Checks that three resource ids keep their fixed values and that every layout in R.layout
 * inflates under Robolectric without throwing.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void theOldIdsStandAndEveryLayoutInflates() throws Exception {
		assertEquals(0x7f030012, R.layout.main);
		assertEquals(0x7f090073, R.id.webview);
		assertEquals(0x7f020010, R.drawable.icon_home);
		WelcomeActivity act = Robolectric.buildActivity(WelcomeActivity.class).get();
		LayoutInflater inflater = LayoutInflater.from(act);
		// Reflection lists each public static field of R.layout, and each layout is inflated
		// against a throwaway FrameLayout without attaching, so any inflation error fails the
		// test.
		for (Field f : R.layout.class.getFields())
			inflater.inflate(f.getInt(null), new FrameLayout(act), false);
	}
}
