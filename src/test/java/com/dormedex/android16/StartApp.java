/*
 * This is not a check but a printout for a person: it starts the app through the harness and
 * prints the city name and the four tab labels. It then prints the event names in the grid of the
 * current tab of the home tab's HitListActivity.
 */
package com.dormedex.android16;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start, for a person to run: mvn test -Dtest=StartApp. It starts the web-service
 * stand-in, launches the manifest's launcher and prints what the main screen shows.
 */
public class StartApp extends AppHarness {

	@Test
	public void printMainScreen() throws Exception {
		DormeDexActivity main = start();
		System.out.println("Şehir: " + text(main, R.id.city_name));
		for (String tag : new String[] { "home", "kategoriler", "mekanlar", "fazlasi" })
			System.out.println("Sekme: " + ((TextView) spec(main, tag).getIndicatorAsView().findViewById(R.id.tabsText)).getText());
		HitListActivity hitList = tab(main, "home", HitListActivity.class);
		String first = hitList.getTabHost().getCurrentTabTag();
		System.out.println(first + ":");
		GridView grid = (GridView) spec(hitList, first).getContentView();
		// getView is given no view to reuse, so every adapter item is built and printed, not only
		// the visible ones.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			System.out.println("  " + ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.eventname)).getText());
	}
}
