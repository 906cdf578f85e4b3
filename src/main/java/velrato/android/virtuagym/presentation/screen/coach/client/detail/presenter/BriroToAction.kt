package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

/**
 * Callback of the client detail screen for results that change the selected client (a finished
 * client sync, a saved edit): the screen loads the client again. The value it gets is not used.
 */
class BriroToAction(private val presenter: BriroToPresenter) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        presenter.reloadData()
    }
}
