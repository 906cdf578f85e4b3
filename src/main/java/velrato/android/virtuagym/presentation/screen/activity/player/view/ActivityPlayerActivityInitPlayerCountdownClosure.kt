/*
 * Wires the countdown view to the player activity: each tick restyles progress and sets the accent
 * gradient from the time left, and finishing starts playback through the presenter's playback
 * controller.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import activity.player.handlers.LazyValueSupplier
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown

/** Listener for the [ActivityPlayerCountdown] custom view. */
class ActivityPlayerActivityInitPlayerCountdownClosure internal constructor(
    private val activity: ActivityPlayerActivity
) : ActivityPlayerCountdown.Listener {

    override fun onCountdownFinished() {
        activity.presenter.playbackController().startPlayback()
    }

    override fun onCountdownTick(duration: Int, secondsLeft: Int) {
        activity.setPlaybackProgressStyle(2)
        // Percent of time remaining: duration 10 and secondsLeft 7 give (1 - 3/10) * 100 = 70.
        activity.setAccentGradient(
            (1 - (duration.toFloat() - secondsLeft.toFloat()) / duration.toFloat()) * 100,
            { LazyValueSupplier(0).invoke() }
        )
    }
}
