/*
 * Suspend function type that ignores its CoroutineScope and asks the presenter to load the event
 * details.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailActivityInitButtonsClosure3x1(private val activity: ScheduleEventDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.presenter.loadEventDetails()
    }
}
