package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Collects the paged client list while the presenter's lifecycle is at least CREATED
 * and hands every new page set over on the main thread.
 */
internal class CoachHomeClientListPresenterLoadAndCollectListDataClosure(
    val presenter: CoachHomeClientListPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = presenter.lifecycle
        val minActiveState = Lifecycle.State.CREATED
        // The block restarts each time the lifecycle reaches CREATED again and is cancelled when
        // it drops below, so collection never outlives the lifecycle.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // Caching in the presenter scope lets the paged data survive the restart of this block
            // instead of reloading from scratch.
            val flow = presenter.model.getAllClientListItemsFlow().cachedIn(presenter.coroutineScope)
            // collectLatest cancels delivery of an older page set when a newer one arrives, so
            // only the latest is handed over.
            flow.collectLatest { pagingData ->
                withContext(
                    Dispatchers.Main,
                    CoachHomeClientListPresenterLoadAndCollectListDataClosure1x1x1x1(presenter, pagingData)
                )
            }
        }
    }
}
