/*
 * Marks each activity of the presenter's current item as done, skipping ones already done. For
 * each change it logs an analytics action with method "calendar" and saves through the presenter's
 * data mapper. It then asks the fragment to show a confirmation with an empty message.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.await
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.CoroutineScope

internal class CalendarDayPagePagePresenterOnMarkAsDoneClickedClosure(
    private val presenter: CalendarDayPagePagePresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list skips the loop, but the confirmation below is still shown.
        presenter.getActivitiesForCurrentItem()?.forEachParallel {
            if (!it.isDone) {
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.METHOD, "calendar")
                // Tracked before the change is applied, so the event is logged even if the save
                // fails.
                presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_ACTIVITY_DONE, builder)
                it.markDone()
                // Waits for the update to finish, so the confirmation comes after the saves.
                presenter.activityDataMapper.update(it).await()
            }
        }

        // Runs even when no activity changed.
        presenter.fragment.notifyConfirmation("")
    }
}
