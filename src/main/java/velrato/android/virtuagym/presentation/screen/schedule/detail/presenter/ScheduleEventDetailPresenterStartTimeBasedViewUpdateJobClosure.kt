package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailPresenterStartTimeBasedViewUpdateJobClosure(
    val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {
    /**
     * Keeps the time-based views of the presenter up to date until the job is cancelled.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        presenter.keepUpdatingTimeBasedViews()
    }
}
