/*
 * Loads the presenter's primary club and stores it in its club field, suspending until the
 * repository result arrives.
 */
package velrato.android.common.presentation.widget.dialog.feedback

import velrato.android.common.extensions.await
import kotlinx.coroutines.CoroutineScope

internal class FeedbackOptionsPresenterInjectClubClosure(
    private val presenter: FeedbackOptionsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.club = presenter.clubRepository.findPrimaryClub().await()
    }
}
