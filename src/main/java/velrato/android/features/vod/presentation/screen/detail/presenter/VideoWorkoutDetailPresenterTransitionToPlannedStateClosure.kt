/*
 * Suspend closure that plans the video workout as activities and, if any come back, marks the
 * workout finished and stores the first activity's id in the view config.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutDetailPresenterTransitionToPlannedStateClosure(
    private val presenter: VideoWorkoutDetailPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activities = presenter.planVideoWorkoutAsActivity()

        // An empty result is logged and returns early, leaving presenter and view state untouched.
        if (activities.isEmpty()) {
            ActivitySyncCallbacks.logException("Unable to add video workout")
            return
        }

        presenter.workoutFinished = true
        // Only the first activity's localId is kept when several are returned, and the refreshes
        // below run after it is stored.
        presenter.view.config.clubId = activities.first().localId
        presenter.loadActivityInfo()
        presenter.updateActionButton()
        presenter.updateOrientationLock(true)
        presenter.updateHeartRateBox()
        presenter.updateSharingButton()
        presenter.onPlayClicked()
    }
}
