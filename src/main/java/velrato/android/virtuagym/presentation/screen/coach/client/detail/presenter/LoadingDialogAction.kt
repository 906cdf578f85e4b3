package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.extensions.visible

class LoadingDialogAction(
    val presenter: BriroToPresenter,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        // Id 0 shows and restarts the loader; any other id stops it, reloads data and closes the
        // dialog.
        when (id) {
            0 -> {
                val activity = presenter.view
                // Reset before showing so a reused loader starts from its initial state.
                activity.binding.loader.reset()
                activity.binding.loader.visible()
                activity.binding.loader.start()
            }
            else -> {
                presenter.view.binding.loader.stop()
                presenter.reloadData()
                presenter.view.loadingDialog?.dismiss()
            }
        }
    }
}
