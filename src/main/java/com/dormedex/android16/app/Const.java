/*
 * Holds shared constants: a log tag, a private file mode, default ids and dates, and the
 * SharedPreferences keys and defaults that SettingsManager reads and writes.
 */
package com.dormedex.android16.app;

import android.content.Context;

public class Const {

    // Other app
    public static final String TAG = "ACME#app";
    public static final int MODE = Context.MODE_PRIVATE;

    // Default değerler
    public static final String DEFAULT_DATE = "";
    public static final int DEFAULT_EVENT_ID = 0;
    /**
     * SearchAdapter writes this place id when an event result is opened.
     */
    public static final int DEFAULT_PLACE_ID = 0;

    // Preferences
    public static final String USER_SETTING = "user";
    public static final String USER_SETTING_DEFAULT = "default_user_mail";

    public static final String SEHIR_SETTING = "sehir";
    public static final int SEHIR_SETTING_DEFAULT = 0;

    public static final String CHECK_SETTING = "check";
    public static final boolean CHECK_SETTING_DEFAULT = true;

}
