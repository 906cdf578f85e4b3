package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that reloads the client's main goal; it ignores the scope it receives.
 */
internal class BriroToPresenterReloadDataClosure(
    val presenter: BriroToPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadMainGoal()
    }
}
