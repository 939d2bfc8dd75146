// Stand-in for App Inventor's TinyDB, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.content.Context;
import android.content.SharedPreferences;

/** Values by tag, kept across restarts in the app's SharedPreferences, each as its text. */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Form container) {
        preferences = container.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    public void StoreValue(String tag, Object value) {
        // Stores String.valueOf of the value in this stub; App Inventor's TinyDB stores the
        // value's JSON form and GetValue decodes it.
        preferences.edit().putString(tag, String.valueOf(value)).commit();
    }

    /** "" for a tag never stored. */
    public Object GetValue(String tag) {
        return preferences.getString(tag, "");
    }
}
