/*
 * Base for the app's Robolectric tests. Before each test it starts a TicketServiceStub, calls
 * useAsProxy on it and replaces the AsyncTask executor. The static helpers then drive the app as a
 * user would. launch and follow build screens from the intents the app starts, while tap, click
 * and gate act on lists, buttons and dialogs and settle afterwards, so results are on screen
 * before the next assertion.
 */
package com.dormedex.android16;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dormedex.stub.TicketServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Runs the app under Robolectric against a fresh web-service stand-in for each test. Tasks run
 * in place of a background thread, and settle() delivers their results on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	/** The stand-in's member. */
	static final String MAIL = "test@tickets.example", PASS = "Test&1234";

	protected TicketServiceStub stub;

	@Before
	public void startStub() throws Exception {
		// A new stub for each test keeps one test's changes, such as a released seat, out of the
		// next test.
		stub = TicketServiceStub.start();
		stub.useAsProxy();
		// Runnable::run executes each task's background work synchronously on the thread that
		// called execute, leaving only onPostExecute queued on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopStub() {
		// Stopped after every test so the next start gets a new instance.
		stub.stop();
	}

	/** Runs everything the main thread has queued, the tasks' results included. */
	protected static void settle() {
		// idle runs every queued main-thread message, including the onPostExecute of finished
		// tasks and anything they post in turn.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the app as Android does, from the manifest's launcher, up to the main screen. */
	protected static DormeDexActivity start() throws Exception {
		Activity welcome = launch();
		return follow(welcome, DormeDexActivity.class);
	}

	protected static Activity launch() throws Exception {
		// Resolves the launcher activity from the manifest, so the tests begin at whatever screen
		// the app declares as its entry.
		Intent it = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dormedex.android16");
		// setup drives create, start and resume, as a real launch would.
		Activity act = (Activity) Robolectric.buildActivity(
				Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it)
				.setup().get();
		settle();
		return act;
	}

	/** Opens the screen that the app started last, which must be of class cls. */
	protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// followed only once, in start order.
		Intent it = shadowOf(from).getNextStartedActivity();
		// Fails the test when the app started a different screen from the one expected.
		assertEquals(cls.getName(), it.getComponent().getClassName());
		T act = Robolectric.buildActivity(cls, it).setup().get();
		settle();
		return act;
	}

	/**
	 * Opens the screen of tab tag of a tab screen. Robolectric's TabHost only records the tabs, so
	 * the tab's intent is started here as the TabHost would.
	 */
	protected static <T extends Activity> T tab(TabActivity host, String tag, Class<T> cls) {
		T act = Robolectric.buildActivity(cls, spec(host, tag).getContentAsIntent()).setup().get();
		settle();
		return act;
	}

	protected static ShadowTabHost.ShadowTabSpec spec(TabActivity host, String tag) {
		return shadowOf(shadowOf(host.getTabHost()).getSpecByTag(tag));
	}

	/** The text of view id in row i of a list, as the list's adapter draws it. */
	protected static String row(AdapterView<?> list, int i, int id) {
		// Asks the adapter for a fresh row with no convertView, so the text is what the adapter
		// draws now, not a cached list child.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
	}

	/** The city saved on an earlier run. */
	protected static void savedCity(int id) {
		// commit writes synchronously, so the value is stored before the next line runs.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("sehir", id).commit();
	}

	/** Answers the login gate with OK and types mail and pass into the login dialog it opens. */
	protected static Dialog gate(String mail, String pass) {
		// Fails at once unless the latest alert is the login gate message.
		assertEquals("Lütfen Giriş Yapınız.", message());
		// OK on the gate opens the login dialog, which latestDialog then returns.
		click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
		Dialog dl = latestDialog();
		((EditText) dl.findViewById(R.id.user_mail)).setText(mail);
		((EditText) dl.findViewById(R.id.user_pass)).setText(pass);
		// The login button is not clicked, so the caller decides when to submit.
		return dl;
	}

	protected static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	protected static String text(Dialog dl, int id) {
		return ((TextView) dl.findViewById(id)).getText().toString();
	}

	/** The text of the latest message dialog. */
	protected static String message() {
		// Reads the latest alert of the whole test, so if the last action showed no alert, an
		// older one from an earlier step is returned.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	protected static android.app.AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps row i of a list, as a user does. */
	protected static void tap(AdapterView<?> list, int i) {
		View row = list.getAdapter().getView(i, null, list);
		// performItemClick calls the list's OnItemClickListener with the row, position and adapter
		// id, as a touch would; settle then lets any task it started finish.
		list.performItemClick(row, i, list.getAdapter().getItemId(i));
		settle();
	}

	protected static void click(View v) {
		// performClick runs the view's click listener; settle then delivers any task result or
		// dialog it triggered.
		v.performClick();
		settle();
	}
}
