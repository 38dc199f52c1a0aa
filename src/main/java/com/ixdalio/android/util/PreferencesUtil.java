/*
 * Opens the private preferences file named after the package plus a suffix, the one store that
 * every caller shares.
 */
package com.ixdalio.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one set of preferences.
 */
public class PreferencesUtil {

  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences",
        Context.MODE_PRIVATE);
  }

}
