/*
 * Static helpers shared by the screens: a one-button message dialog, the login and terms dialogs,
 * the title-bar setup and a rounded-corner bitmap copy. The dialogs are built on the given
 * Activity, and their buttons go to listener classes or to inline handlers that dismiss them. The
 * title bar reads the saved city from the application's settings and matches it against the city
 * list in app.container.
 */
package com.dormedex.android16.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.app.SettingsManager;
import com.dormedex.android16.listeners.LoginClickListener;
import com.dormedex.android16.listeners.RegisterClickListener;
import com.dormedex.android16.listeners.RemindClickListener;
import com.dormedex.android16.listeners.SearchButtonClickListener;
import com.dormedex.android16.listeners.SehirButtonClickListener;
import com.dormedex.client.city.ListCity;

public class MyUtils {

	/**
	 * Shows msg in a dialog; its OK button calls l, which may be null.
	 */
	public static void zipla(Activity act, String msg, DialogInterface.OnClickListener l) {
		zipla(act, msg, l, null);
	}

	public static void zipla(Activity act, String msg, DialogInterface.OnClickListener l, String title) {
		// setCancelable(false) stops back from closing the dialog, so the OK button and its
		// listener l are the only way out; with l null the button just closes the dialog.
		new AlertDialog.Builder(act).setTitle(title).setMessage(msg).setCancelable(false)
				.setPositiveButton("Tamam", l).show();
	}

	/**
	 * The login dialog, with the remembered e-mail filled in.
	 */
	public static void invokeLogin(QuadActivity act) {
		Dialog dl = new Dialog(act);
		dl.setContentView(R.layout.login_dialog);
		dl.setTitle("Giriş");
		// The remember flag both ticks the checkbox and decides whether the saved username is
		// filled in.
		SettingsManager settings = act.getApp().getSettings();
		((CheckBox) dl.findViewById(R.id.remember_me)).setChecked(settings.getRemember());
		// The username is filled in only when remember is on and the stored name differs from the
		// default setting value, so a never-saved username leaves the field empty.
		if (settings.getRemember() && !Const.USER_SETTING_DEFAULT.equals(settings.getUsername()))
			((EditText) dl.findViewById(R.id.user_mail)).setText(settings.getUsername());
		dl.findViewById(R.id.button_login).setOnClickListener(new LoginClickListener(act, dl));
		dl.findViewById(R.id.button_remind).setOnClickListener(new RemindClickListener(act, dl));
		dl.findViewById(R.id.button_signup).setOnClickListener(new RegisterClickListener(act, dl));
		dl.show();
	}

	/**
	 * Shows the terms; accepting closes the dialog, rejecting leaves the screen.
	 */
	public static void invokeTerms(final Activity act, String html, String s) {
		final Dialog dl = new Dialog(act);
		dl.setContentView(R.layout.tos_dialog);
		// Not cancelable: back cannot dismiss it, so the user must choose one of the two buttons.
		dl.setCancelable(false);
		((WebView) dl.findViewById(R.id.webview)).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		dl.findViewById(R.id.kabul).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dl.dismiss();
			}
		});
		dl.findViewById(R.id.ret).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is dismissed before finish so it is not left showing on a finishing
				// screen.
				dl.dismiss();
				act.finish();
			}
		});
		dl.show();
	}

	/**
	 * Fills the title bar, where the screen has one: the saved city, which opens the city choice,
	 * and the search button.
	 */
	public static void setupTitlebar(Activity act) {
		TextView city = (TextView) act.findViewById(R.id.city_name);
		// Screens whose layout has no city_name view have no title bar; returning here also skips
		// the search button lookup.
		if (city == null)
			return;
		DormeDexApp app = (DormeDexApp) act.getApplication();
		// Scans every city and sets the label to the one whose id equals the saved sehir setting;
		// with no match the view keeps its layout text. Example: a saved 34 and a city with id 34
		// show that city's name.
		for (ListCity c : app.container.cities) {
			if (c.getId() == app.getSettings().getSehir())
				city.setText(c.toString());
		}
		city.setOnClickListener(new SehirButtonClickListener(act));
		act.findViewById(R.id.search_button).setOnClickListener(new SearchButtonClickListener());
	}

	/**
	 * Returns a new bitmap the same size as bitmap, with its corners rounded by radius pixels; the
	 * input is not drawn on.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
		// ARGB_8888 gives an alpha channel, which the transparent corners need.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		// First draws an opaque rounded rectangle to act as the mask.
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN then keeps the source bitmap only where the mask was drawn, so pixels outside the
		// rounded rectangle stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
