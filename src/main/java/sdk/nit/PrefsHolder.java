/*
 * Holds a static instance slot and a SharedPreferences field; this class sets neither, so both
 * start null.
 */
package sdk.nit;

import android.content.SharedPreferences;

public class PrefsHolder {
    public static PrefsHolder instance;
    public SharedPreferences preferences;
}
