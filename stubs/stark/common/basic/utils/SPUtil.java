// Stand-in for the maker's SDK class stark.common.basic.utils.SPUtil (not served by any registry).
package stark.common.basic.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/** Strings in the app's default shared preferences. */
public class SPUtil {
    public static String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
