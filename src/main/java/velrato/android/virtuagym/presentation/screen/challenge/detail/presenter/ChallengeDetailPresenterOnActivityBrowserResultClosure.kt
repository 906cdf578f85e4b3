package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the activities picked in the activity browser (for today when they carry no day of their
 * own) and then syncs the challenge, so its progress and leaderboard count them.
 */
internal class ChallengeDetailPresenterOnActivityBrowserResultClosure(
    private val presenter: ChallengeDetailPresenter,
    private val resultCode: Int,
    private val data: Intent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means the browser was left without adding anything.
        val result = presenter.activityBrowserResultSimpleHelper.onActivityResult(resultCode, data, Timestamp.now())
        if (result != null) {
            presenter.enqueueSyncWorker(FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type)
        }
    }
}
