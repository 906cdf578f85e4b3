/*
 * Loading action for the BriroTo presenter: id 0 shows the syncing indicator in its syncing state,
 * and any other id hides it, reloads data and dismisses the loading dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.visible

class LoadingDialogAction(
    val presenter: BriroToPresenter,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val activity = presenter.view
                // The syncing indicator shows while the client's data syncs.
                activity.binding.syncingIndicator.setVisible()
                activity.binding.syncingIndicator.showSyncing()
            }
            else -> {
                presenter.view.binding.syncingIndicator.setGone()
                presenter.reloadData()
                // The loading dialog may be absent, so it is dismissed only when set.
                presenter.view.loadingDialog?.dismiss()
            }
        }
    }
}
