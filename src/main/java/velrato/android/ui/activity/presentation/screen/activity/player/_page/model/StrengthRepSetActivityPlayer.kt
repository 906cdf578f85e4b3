/*
 * Plays a strength set as timed reps. Each time a tenth-of-a-second countdown of the activity's
 * maxDuration completes, one rep is counted off the item and published on the player bus, and a
 * rep count may be announced. The countdown restarts while reps remain. start needs a
 * StrengthActivityPlaylistItem, or its cast throws.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class StrengthRepSetActivityPlayer @Inject constructor(): ActivityPlayer {

    @Inject internal lateinit var audioPlayer: ActivityAudioPlayer
    @Inject internal lateinit var playerBus: ActivityPlayerBus

    lateinit var currentPlaylistItem: StrengthActivityPlaylistItem

    val countdown = Countdown(Interval.TENTH_OF_A_SECOND, CountdownListener())

    override fun reset() {
        stop()
    }

    override fun stop() {
        // Stops the ticking and forgets the remaining time.
        countdown.cancel()
        countdown.remaining = 0
    }

    fun start(currentPlaylistItem: ActivityPlaylistItem) {
        this.currentPlaylistItem = currentPlaylistItem as StrengthActivityPlaylistItem

        val duration = (currentPlaylistItem.activityInfo).maxDuration
        countdown.remaining = duration
        countdown.start()
    }

    internal inner class CountdownListener : Countdown.Listener {
        /**
         * Ticks are ignored; all work happens once per completed countdown.
         */
        override fun onTick(intervalsToGo: Int) {}

        override fun onComplete() {
            with(currentPlaylistItem) {
                var currentRemainingReps = remainingReps

                // The count never drops below 0, so an item starting with 0 reps is published once
                // and the player stops.
                if (currentRemainingReps > 0) {
                    currentRemainingReps -= 1
                    remainingReps = currentRemainingReps
                }

                playerBus.publishStrength(this)
                if (currentRemainingReps > 0) {
                    with(remainingReps) {
                        // A count is spoken when it is in countdownSeconds or is a multiple of 10.
                        // A count of 1 uses the last-rep string; others use a random phrase with
                        // %d replaced, so 20 fills in 20.
                        val isSpoken =
                            if ((ActivityAudioPlayer.countdownSeconds.contains(this@with) || this@with % 10 == 0) && this@with > 0) {
                                audioPlayer.speak(
                                    if (this@with == 1) audioPlayer.resources.getString(R.string.reps_to_go_last_rep)
                                    else audioPlayer.resources.getStringArray(R.array.reps_to_go_options).random().replace("%d", this@with.toString())
                                )
                            } else {
                                false
                            }

                        // Without speech and outside custom videos, a count of 1 tocks directly,
                        // while other counts tock only if speakNumber returned false.
                        if (!isSpoken
                            && (this@with == 1 || !audioPlayer.speakNumber(this@with.toLong()))
                            && !activityInfo.definition.isCustomVideo) {
                            audioPlayer.playTock()
                        }
                    }

                    // Reaching 0 skips this restart, so the set simply stops with no finished
                    // callback.
                    with(countdown) {
                        remaining = currentPlaylistItem.activityInfo.maxDuration
                        start()
                    }
                }
            }
        }
    }
}
