package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import kotlinx.coroutines.CoroutineScope

/** Loads the activity data once the view has been created. */
class ActivityDetailPresenterOnViewCreatedClosure(
    private val presenter: ActivityDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; loading runs in the caller's coroutine and suspends it until
     * done.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadData()
    }
}
