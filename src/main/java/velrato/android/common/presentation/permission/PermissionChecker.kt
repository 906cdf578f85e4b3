/*
 * Checks runtime permissions against the injected Context. Location counts as granted when either
 * coarse or fine location is granted. The notification prompt is needed only on Android 13
 * (TIRAMISU) and later, when notifications are off and the stored preference isn't
 * "permanently_denied".
 */
package velrato.android.common.presentation.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import velrato.android.common.VelratoAppBase

import javax.inject.Inject

class PermissionChecker @Inject constructor() {

    /**
     * This field must be injected before any check runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var context: Context

    fun hasLocationPermission() =
        hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    @SuppressLint("InlinedApi")
    fun needsNotificationPermission(): Boolean {
        // The value is "none" when the key is unset; only the exact string "permanently_denied"
        // turns the prompt off.
        val notificationPermission = VelratoAppBase.prefs.getStringWithDefault("notification_permission", "none")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return !NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                !notificationPermission.equals("permanently_denied")
        } else {
            // Before API 33 there is no runtime notification permission to ask for.
            false
        }
    }

    fun hasPermission(permission: String): Boolean {
        val result = ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }
}
