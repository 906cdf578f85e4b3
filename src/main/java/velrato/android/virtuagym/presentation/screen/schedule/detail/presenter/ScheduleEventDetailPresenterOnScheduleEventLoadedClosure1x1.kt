/*
 * Looks up the user's stored activity for a loaded schedule event and publishes it, or null when
 * none exists, through a shared AtomicReference so that code holding the same reference can read
 * it.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailPresenterOnScheduleEventLoadedClosure1x1(
    private val event: AtomicReference<Activity?>,
    private val presenter: ScheduleEventDetailPresenter,
    private val scheduleEvent: ScheduleEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        event.set(presenter.activityRepository.findByEventId(presenter.userDetails.userId, scheduleEvent.eventId))
    }
}
