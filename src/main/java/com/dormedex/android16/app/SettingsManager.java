/*
 * Keeps an in-memory copy of three saved preferences: city, username and a remember flag. The
 * constructor reads each one with its Const default. Setters change only the copy, and save writes
 * all three back.
 */
package com.dormedex.android16.app;

import android.content.SharedPreferences;

public class SettingsManager {
	SharedPreferences settings;

	private int sehir = 0;
	private String username;
	private boolean remember;

	public SettingsManager(SharedPreferences settings) {
		this.settings = settings;

		sehir = settings.getInt(Const.SEHIR_SETTING, Const.SEHIR_SETTING_DEFAULT);
		username = settings.getString(Const.USER_SETTING,
				Const.USER_SETTING_DEFAULT);
		remember = settings.getBoolean(Const.CHECK_SETTING, Const.CHECK_SETTING_DEFAULT);
	}

	public void save() {

		System.out.println("Ayarlar kaydediliyor.");

		// All three values are written in one edit, which commit() applies synchronously; its
		// boolean result is not checked.
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(Const.USER_SETTING,username);

		editor.putInt(Const.SEHIR_SETTING, sehir);
		
		editor.putBoolean(Const.CHECK_SETTING, remember);
		
		// Commit the edits!
		editor.commit();
	}

	public int getSehir() {
		return sehir;
	}

	public void setSehir(int sehir) {
		this.sehir = sehir;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean getRemember() {
		return remember;
	}
	
	public void setRemember(boolean rem) {
		this.remember = rem;
	}

}
