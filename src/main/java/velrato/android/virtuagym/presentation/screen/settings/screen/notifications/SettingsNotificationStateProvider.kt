/*
 * Decides whether push notifications count as enabled for the device. A stored device registration
 * must exist first, and then the system-level notification setting for the app decides.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications

import androidx.core.app.NotificationManagerCompat
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import javax.inject.Inject

class SettingsNotificationStateProvider @Inject constructor(
    private val deviceRegistrationDataMapper: DeviceRegistrationDataMapper,
    reminderNotificationController: ReminderNotificationController,
    features: ClubFeatures,
    networkDetector: NetworkDetector
) {
    /**
     * Returns false without asking the system when the stored registration has neither a token nor
     * a device id. If either one is present, for example a null token with a non-null deviceId,
     * the result is whatever areNotificationsEnabled reports.
     */
    fun isNotificationEnabled(): Boolean {
        val registeredDevice: DeviceRegistration = DeviceRegistrationDataMapper.loadRegistration()
        return if (registeredDevice.token != null || registeredDevice.deviceId != null) {
            // Reads the user's system setting for this app through the application context taken
            // from the app singleton.
            NotificationManagerCompat.from(VelratoAppBase.getInstance().applicationContext).areNotificationsEnabled()
        } else {
            false
        }
    }
}
