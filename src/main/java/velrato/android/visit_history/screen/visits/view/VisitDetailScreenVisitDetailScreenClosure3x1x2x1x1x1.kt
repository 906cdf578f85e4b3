package velrato.android.visit_history.screen.visits.view

import velrato.android.visit_history.screen.visits.model.VisitDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class VisitDetailScreenVisitDetailScreenClosure3x1x2x1x1x1(
    val viewModel: VisitDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets the loading flag before mutateState runs, so the screen shows loading while the next
     * visits are fetched.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        with(viewModel) {
            setState(
                state.value.copy(
                    isLoading = true
                )
            )
            mutateState()
        }
    }
}
