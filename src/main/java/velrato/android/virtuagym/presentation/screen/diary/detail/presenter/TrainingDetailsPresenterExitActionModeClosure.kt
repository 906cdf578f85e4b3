package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The heart rate box and the club sharing button depend on the view's action mode, which ends
 * after the given delay; they are brought up to date once it has ended.
 */
internal class TrainingDetailsPresenterExitActionModeClosure(
    private val delayMillis: Long,
    private val presenter: TrainingDetailsPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (delayMillis > 0L) {
            delay(delayMillis)
        }
        presenter.updateHeartRateBoxVisibility()
        presenter.updateClubSharingButton()
    }
}
