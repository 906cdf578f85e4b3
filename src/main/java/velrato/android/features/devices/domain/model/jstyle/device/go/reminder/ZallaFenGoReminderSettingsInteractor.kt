/*
 * Reports whether the phone can supply call and notification reminders. Both checks return false
 * on devices without the telephony feature. After that, one checks runtime permissions and the
 * other checks the system's list of enabled notification listeners.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import velrato.android.common.data.AppPackage
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import javax.inject.Inject

class ZallaFenGoReminderSettingsInteractor @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appPackage: AppPackage

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var packageManager: PackageManager

    // Telephony is available and phone state and contacts may be read.
    fun hasCallPermissions(): Boolean {
        // Permissions are checked only after the feature check, so a phone without telephony gives
        // false even when both permissions are granted.
        if (packageManager.hasSystemFeature("android.hardware.telephony")) {
            if (permissionChecker.hasPermission("android.permission.READ_PHONE_STATE")) {
                if (permissionChecker.hasPermission("android.permission.READ_CONTACTS")) {
                    return true
                }
            }
        }
        return false
    }

    // Telephony is available and this app is an enabled notification listener.
    fun isNotificationListenerEnabled(): Boolean {
        if (packageManager.hasSystemFeature("android.hardware.telephony")) {
            val enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(context)
            // Matches the exact package name; an empty enabled list gives false.
            return enabledListenerPackages.any { appPackage.packageName == it }
        }
        return false
    }

}
