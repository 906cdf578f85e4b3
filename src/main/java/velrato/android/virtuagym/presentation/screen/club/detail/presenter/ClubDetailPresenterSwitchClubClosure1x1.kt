package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the given club and, on success, updates the view on the main thread
 **/
internal class ClubDetailPresenterSwitchClubClosure1x1(
    private val presenter: ClubDetailPresenter,
    private val clubDetailItem: ClubDetailItem
) : suspend (CoroutineScope) -> Unit {
    /**
     * The club is switched first, and the view is updated only after the switch succeeds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val switchResult = presenter.switchClub.switchTo(clubDetailItem.clubId)
        // On failure the loading dialog is dismissed before the method returns.
        if (switchResult.isFailure) {
            withContext(Dispatchers.Main) {
                presenter.view.dismissLoadingDialog()
            }
            return
        }
        // The view calls are made on Dispatchers.Main because the switch may have finished on
        // another thread.
        withContext(Dispatchers.Main) {
            presenter.view.dismissLoadingDialog()
            presenter.view.onClubSwitched()
        }
    }
}
