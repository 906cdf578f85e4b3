/*
 * Reloads the stored training session by the value of the view's sliderOptions and highlights its
 * fitpoint zone once fitpoints are there.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter

import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import kotlinx.coroutines.CoroutineScope

internal class TrainingSummaryPresenterSyncFitpointsIfNeededClosure(
    private val presenter: TrainingSummaryPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reload the stored session and show its fitpoints once they are known
        presenter.view.run {
            val trainingSession = TrainingSessionRepository.findByGuid(sliderOptions.value, true)
            val fitpoints = trainingSession?.fitpoints
            // When there is no stored session or no fitpoints, the view stays as it is; otherwise
            // false is passed as the dirty flag.
            if (fitpoints != null) {
                setZoneHighlighted(fitpoints, false)
            }
        }
    }
}
