/*
 * Static wrapper around one private preferences file. Every read and write goes through sPrefs, so
 * init must run before any other call. Reads return "", 0 or false when a key is absent, so a
 * stored value that equals the default cannot be told apart from a missing one.
 */
package com.base.baseutillib.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (set once by init). Missing values read as "", 0 or false.
 */
public class SharedPreferencesUtil {
    /**
     * Keys shared by callers so that each value is read and written under the same name.
     */
    public static final String ISVIP = "isVip";
    public static final String ISCUser = "isCUser";
    public static final String DiscountSwitch = "discountSwitch";
    public static final String IDNAME = "idName";
    public static final String IDCARD = "idCard";
    public static final String MOBILE = "mobile";
    public static final String MOTO = "moto";

    private static SharedPreferences sPrefs;

    /**
     * The application context is used so the stored preferences do not hold on to an activity.
     */
    public static void init(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences("base_shared_data", Context.MODE_PRIVATE);
    }

    public static void writeString(String key, String value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        sPrefs.edit().putString(key, value).apply();
    }

    public static String readString(String key) {
        return sPrefs.getString(key, "");
    }

    public static void writeBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolean(String key) {
        return sPrefs.getBoolean(key, false);
    }

    public static void writeInt(String key, int value) {
        sPrefs.edit().putInt(key, value).apply();
    }

    public static int readInt(String key) {
        return sPrefs.getInt(key, 0);
    }
}
