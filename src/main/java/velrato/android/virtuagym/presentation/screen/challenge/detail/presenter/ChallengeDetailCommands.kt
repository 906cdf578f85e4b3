/*
 * Runs one of three fixed actions on a ChallengeDetailPresenter, chosen by an integer given at
 * construction, so the action can be passed around as a no-argument function. Each call reads the
 * presenter's current view and formatter, so it acts on whatever they hold at that moment.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import velrato.android.common.extensions.setGone
import kotlinx.coroutines.launch

// commandType: 0 reload details, 1 hide time status and reset formatter, otherwise reset formatter.
class ChallengeDetailCommands(
    val presenter: ChallengeDetailPresenter,
    val commandType: Int
) : () -> Unit {
    override fun invoke() {
        when (commandType) {
            0 -> {
                // launch returns at once and the details closure runs later in the presenter's
                // scope, so invoke does not wait for the reload.
                presenter.coroutineScope.launch(
                    block = ChallengeDetailPresenterGetChallengeDetailsClosure(true, presenter, true)
                )
            }
            1 -> {
                presenter.view.binding.challengeTimeStatus.setGone()
                presenter.challengeTimeFormatter.stopCountdown()
            }
            else -> {
                // Any value other than 0 or 1, negatives included, lands here and only stops the
                // countdown.
                presenter.challengeTimeFormatter.stopCountdown()
            }
        }
    }
}
