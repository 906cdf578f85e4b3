/*
 * Forwards WhatsApp notifications to the connected watch as message reminders. Dependencies are
 * injected in onCreate, which the system runs before any notification callback. Each posted
 * notification first re-checks the listener permission and turns WhatsApp forwarding off without
 * it. A forward is sent only for a non-blank title, while Bluetooth, Bluetooth LE support and the
 * watch connection are all present, and when the last forward was more than 500 ms ago.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.notification

import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.model.jstyle.common.request.write.MessageReminderType
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoForwardReminderInteractor
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderSettingsInteractor
import velrato.android.features.devices.injection.component.DaggerZallaFenGoReceiverComponent
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject

class ZallaFenGoIncomingNotificationListenerService : NotificationListenerService() {
    @Inject
    lateinit var reminderInteractor: ZallaFenGoReminderSettingsInteractor

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    @get:JvmName("serviceContext")
    lateinit var context: Context

    @Inject
    lateinit var zallaFenGoForwardReminderInteractor: ZallaFenGoForwardReminderInteractor

    /**
     * Starts at 0, so the first qualifying notification always passes the 500 ms check.
     */
    private var lastForwardTime = 0L
    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    override fun onCreate() {
        super.onCreate()
        DaggerZallaFenGoReceiverComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().injectZallaFenGoIncomingNotificationListenerService(this)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val hasPermission = reminderInteractor.isNotificationListenerEnabled()
        if (!hasPermission) {
            reminderInteractor.zallaFenGo.isWhatsAppForwardingEnabled = false
        }

        val isForwardingEnabled: Boolean = reminderInteractor.zallaFenGo.isWhatsAppForwardingEnabled
        // Matches the exact package name only.
        val isWhatsApp = sbn.packageName == "com.whatsapp"
        if (isForwardingEnabled && isWhatsApp) {
            //Retrieve sender's name
            val senderName: String = sbn.notification.extras.getString("android.title").takeIf { !it.isNullOrBlank() } ?: return

            //Forward at most one message per 500 ms
            val withinTimeout = System.currentTimeMillis() - lastForwardTime > 500

            //Strip everything but letters, digits and spaces from the name
            val cleanedSenderName = senderName.filter { it.isLetterOrDigit() || Character.isSpaceChar(it) }

            if (bluetoothEnabler.isEnabled() &&
                zallaFenGo.hasBluetoothLe &&
                zallaFenGo.isConnected() &&
                withinTimeout
            ) {
                // Updated only when a forward is sent, so dropped notifications do not extend the
                // window. A forward at 1000 drops one at 1300 (300 is not > 500) and lets one at
                // 1600 through.
                lastForwardTime = System.currentTimeMillis()
                zallaFenGoForwardReminderInteractor.forwardMessage(MessageReminderType.WHATSAPP, cleanedSenderName)
            }
        }
    }

    /**
     * Only delegates to the base class; removing a notification does not hide the reminder.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
    }
}
