/*
 * Static helpers the rest of the app shares: the API address kept in the "intento" private
 * preferences, the device's Android id, trimmed field text and date formatting.
 */
package com.albenix.intento_internal;

import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    private static final String PREFERENCES = "intento";
    /**
     * getBaseurl and setBaseurl must open the same file under this same key; apply() writes in the
     * background but updates the in-memory preferences at once, so a read right after the set
     * already sees the new address.
     */
    private static final String BASE_URL = "baseUrl";

    /**
     * The address of the sign-in and attendance API that the splash screen kept, or
     * Constants.API_BASE_LINK while none is kept.
     */
    public static String getBaseurl(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(BASE_URL, Constants.API_BASE_LINK);
    }

    public static void setBaseurl(Context context, String baseUrl) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(BASE_URL, baseUrl).apply();
    }

    public static String getUniqueDeviceId(Context context) {
        // Reads Settings.Secure.ANDROID_ID through the content resolver, so no runtime permission
        // is needed.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The field's text without surrounding blanks, so a field of blanks counts as empty.
     */
    public static String toString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * yyyy-MM-dd, the date format that the REST client gives Gson and ddate is stored in.
     */
    public static String dateToString(Date date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    public static String dateToString(Date date, String format) {
        // A new SimpleDateFormat on every call, because the class is not thread-safe; Locale.US
        // keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(format, Locale.US).format(date);
    }
}
