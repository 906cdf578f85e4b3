package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the challenge again. With [stopCountdown] the running countdown is stopped first, so the
 * reloaded challenge starts the time labels afresh (used when the countdown reached zero).
 */
internal class ChallengeDetailPresenterGetChallengeDetailsClosure(
    private val stopCountdown: Boolean,
    private val presenter: ChallengeDetailPresenter,
    private val showLoaderInBackground: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (stopCountdown) {
            presenter.challengeTimeFormatter.stopCountdown()
        }
        presenter.loadChallengeDetails(showLoaderInBackground)
    }
}
