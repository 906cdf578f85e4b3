/*
 * Decides what the training summary shows about fitpoints, but only when the club has fitpoints
 * enabled. With no heart rates, the summary offers a promotion once. Otherwise it shows the
 * session's fitpoints, first starting a sync or a load when they are dirty or missing.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter

import androidx.work.ExistingWorkPolicy
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivityInitListenerClosure
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.extensions.observeWorkStatesOptional
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import kotlinx.coroutines.CoroutineScope

internal class TrainingSummaryPresenterLoadDataClosure(
    private val presenter: TrainingSummaryPresenter,
    private val heartRates: List<HeartRate>,
    private val session: TrainingSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the club has fitpoints switched off, nothing is shown or synced.
        if (!presenter.clubFeatures.isFeatureEnabled(ClubFeatureOption.FITPOINTS_FRONTEND, true)) return
        if (heartRates.isEmpty()) {
            // The interactor has to be injected before the promotion flag is read
            presenter.promotionInteractor
            val appBase = VelratoAppBase.instance
            // The promotion is offered only while this stored flag is still false.
            val promotionAlreadyShown = ActivitySyncCallbacks.getPreferenceBoolean(appBase, "profile.fitpoints_training_summary_promotion_shown", false)
            if (!promotionAlreadyShown) {
                val view = presenter.view
                view.binding.cyvoVanView.showPromotion(TrainingSummaryActivityInitListenerClosure(view))
            }
        } else {
            // Dirty fitpoints start the fitpoints sync; with KEEP, an already queued sync of that
            // type stays in place and no second one is queued.
            if (session.dirtyFitpoints) {
                presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.TRAINING_SESSION_FITPOINTS_SYNC.type, ExistingWorkPolicy.KEEP)
                    .observeWorkStatesOptional(syncAction = TrainingSummarySyncAction(presenter))
            }

            // The value is copied to a local so the null check holds for the calls below.
            val fp = session.fitpoints
            if (fp == null) {
                // Missing fitpoints are loaded through the presenter. Fitpoints that are present
                // are shown at once, with the session's dirty flag passed along.
                presenter.loadFitPoints(session)
            } else {
                presenter.view.setZoneHighlighted(fp, session.dirtyFitpoints)
            }
        }
    }
}
