/*
 * Refreshes the schedule by reloading the view's day fragment, without checking whether day view
 * is enabled.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import kotlinx.coroutines.CoroutineScope

internal class SchedulePresenterUpdateCacheAndRefreshClosure(
    private val presenter: SchedulePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.loadDayFragment()
    }
}
