/*
 * Runs as a coroutine body holding the presenter and one PagingData snapshot; when invoked it
 * reads the presenter's view and lifecycle, so attachView must have set the view first, and
 * submission is tied to that lifecycle.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import androidx.paging.PagingData
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import kotlinx.coroutines.CoroutineScope

// Hands a page of client list items to the fragment's adapter.
internal class CoachHomeClientListPresenterLoadAndCollectListDataClosure1x1x1x1(
    private val presenter: CoachHomeClientListPresenter,
    private val pagingData: PagingData<CoachClientListItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.view
        val lifecycle = presenter.lifecycle
        fragment.coachClientAdapter.submitData(lifecycle, pagingData)
    }
}
