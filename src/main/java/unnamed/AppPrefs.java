/*
 * One static SharedPreferences slot for the whole app, null until something assigns it.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AppPrefs {
    public static SharedPreferences preferences;
}
