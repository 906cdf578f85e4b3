/*
 * Configures the Nordic DFU library service for firmware updates. Tapping its notification opens
 * the device settings screen, debug mode is reported as off, and the foreground notification is
 * left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.firmwareutils

import android.app.Activity
import androidx.core.app.NotificationCompat
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity>? =
        ZallaFenGoSettingsActivity::class.java

    override fun isDebug() = false

    /**
     * Leaves the builder exactly as the library prepared it.
     */
    override fun updateForegroundNotification(builder: NotificationCompat.Builder) = Unit
}
