package velrato.android.visit_history.screen.visits.view

import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the next page of visits, with the loader shown below the list meanwhile.
 */
internal class VisitDetailScreenVisitDetailScreenLoadNextPageClosure(
    val viewModel: VisitDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets the loading flags before loadVisits runs, so the screen shows loading while the next
     * visits are fetched (and no second request starts meanwhile).
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        with(viewModel) {
            setState(
                state.value.copy(
                    isLoading = true,
                    showLoader = true,
                )
            )
            loadVisits()
        }
    }
}
