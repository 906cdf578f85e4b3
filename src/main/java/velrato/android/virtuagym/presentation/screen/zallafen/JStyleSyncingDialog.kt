/*
 * A loading dialog shown during a device sync, tinted with the app's accent colour. Callers track
 * the running sync through the `syncing` flag, the retry count and the total packet count fields.
 * Injection needs a view, so it uses the dialog's message view once the layout exists in
 * `onCreate`.
 */
package velrato.android.virtuagym.presentation.screen.zallafen

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.brightcove.player.appcompat.R
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class JStyleSyncingDialog(activity: Activity, content: String) : LoadingDialog(activity, content) {

    @Inject
    lateinit var accentColor: AccentColor
    var syncing = false
    var syncRetryCount: Int = 0
    /** The packets of the running sync, taken from the first remaining count reported. */
    var totalPacketCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ID comes from the video player library's appcompat resources; the `!!` below throws
        // if the layout has no such view.
        val messageView = findViewById<TextView>(R.id.message)
        Injector.getViewComponent(messageView!!)
            .injectJStyleSyncingDialog(this)
        // Runs only after injection, because `accentColor` is lateinit.
        color = accentColor.resolveColor()
    }
}
