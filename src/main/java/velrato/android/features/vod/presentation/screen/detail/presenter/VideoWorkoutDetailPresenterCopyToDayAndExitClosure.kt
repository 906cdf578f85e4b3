/*
 * Suspend closure that stores the chosen day in the view config, copies the presenter's current
 * activity to that day, then finishes the view with a result.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutDetailPresenterCopyToDayAndExitClosure(
    private val presenter: VideoWorkoutDetailPresenter,
    private val timestamp: Timestamp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.config.timestamp = timestamp

        // Throws if trainingActivity or its localId is null, so nothing is copied and the view
        // stays open.
        val activityLocalId = presenter.trainingActivity!!.localId!!

        // updateSession = false copies the activity; the original stays on its day.
        presenter.copyActivitiesInteractor.copyActivitiesToDate(listOf(activityLocalId), timestamp, updateSession = false)

        presenter.view.finishWithResult()
    }
}
