/*
 * Supplies a value picked by type: theme colors derived from the primary club preferences,
 * Bluetooth helper objects, or small pixel sizes converted from dp. Each invoke builds a fresh
 * result, so the Bluetooth helpers are new instances on every call, and types 3 and 5, and 4 and
 * 6, return the same kind of object.
 */
package app.providers

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.virtuagym.pro.huxsport.R

class ThemeAndDeviceProvider(private val context: Context, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // -1 means the club has no accent color; the stored value is used without its alpha
                val preferenceValue =
                    ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase.Companion, "primary_club.accent_color", -1)
                if (preferenceValue == -1) {
                    ResourcesCompat.getColor(context.resources, R.color.accent, null)
                } else {
                    // Masking keeps only the RGB bits and the format pads to six hex digits, so
                    // parseColor reads the color as fully opaque, e.g. 0x80123456 becomes #123456.
                    Color.parseColor(String.format("#%06X", 0xFFFFFF and preferenceValue))
                }
            }
            1 -> PrimaryColor.getPrimaryColor(context)
            2 -> {
                // -1 means the club has no gradient end color; the stored value is used without its alpha
                val preferenceValue =
                    ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase.Companion, "primary_club.gradient_end", -1)
                if (preferenceValue == -1) {
                    // Without a stored end color, the fallback color depends on whether the
                    // primary club key exists in preferences.
                    if (VelratoAppBase.prefs.sharedPreferences.contains("profile.primary_club")) {
                        ResourcesCompat.getColor(context.resources, R.color.bg_status_bar_clubs, null)
                    } else {
                        ResourcesCompat.getColor(context.resources, R.color.bg_status_bar, null)
                    }
                } else {
                    Color.parseColor(String.format("#%06X", 0xFFFFFF and preferenceValue))
                }
            }
            3 -> BluetoothEnabler(context)
            4 -> BluetoothDeviceScanner(context)
            5 -> BluetoothEnabler(context)
            6 -> BluetoothDeviceScanner(context)
            // Converts 4 dp to pixels for this context's density; the else branch does the same
            // for 3 dp and covers every type above 7.
            7 -> UIExtensionsUtils.dipToPx(4, context)
            else -> UIExtensionsUtils.dipToPx(3, context)
        }
    }
}
