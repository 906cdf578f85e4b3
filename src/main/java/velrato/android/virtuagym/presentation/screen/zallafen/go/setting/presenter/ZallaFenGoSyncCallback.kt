package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import rx.functions.Action1

/**
 * Expects the presenter's syncing dialog to exist before any packet event arrives.
 */
class ZallaFenGoSyncCallback(private val presenter: ZallaFenGoSettingsPresenter) : Action1<Any?> {

    override fun call(event: Any?) {
        // The bus event is the number of packets still to come.
        val packetsRemaining = event as Int
        val dialog = presenter.syncingDialog
        // The first count received is the total number of packets to sync
        if (dialog.syncing) {
            dialog.totalPacketCount = packetsRemaining
            dialog.syncing = false
        }
        val message = String.format(
            Locale.ENGLISH,
            "%s %d/%d",
            dialog.context.getString(R.string.sync_status_syncing),
            dialog.totalPacketCount - packetsRemaining,
            dialog.totalPacketCount
        )
        dialog.message = message
        dialog.binding.message.text = message
    }
}
