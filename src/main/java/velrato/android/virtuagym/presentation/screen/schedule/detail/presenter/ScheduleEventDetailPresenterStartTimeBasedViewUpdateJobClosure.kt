package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailPresenterStartTimeBasedViewUpdateJobClosure(
    val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the presenter's time-based view update is awaited.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        presenter.awaitTimeBasedViewUpdate()
    }
}
