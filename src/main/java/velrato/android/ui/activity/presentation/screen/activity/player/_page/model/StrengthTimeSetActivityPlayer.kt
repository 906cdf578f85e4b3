/*
 * Counts down the reps of a strength item. On each countdown tick it lowers currentPlaylistItem's
 * remaining reps by one, speaks the new count and publishes the item on playerBus.
 * currentPlaylistItem must be set before the countdown ticks, or the lateinit access throws. Both
 * reset and stop zero the countdown and cancel it.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class StrengthTimeSetActivityPlayer @Inject constructor() : ActivityPlayer {

    lateinit var currentPlaylistItem: StrengthActivityPlaylistItem

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer
    @Inject
    lateinit var playerBus: ActivityPlayerBus

    inner class CountdownListener : Countdown.Listener {
        override fun onTick(timeTogoInSeconds: Int) {
            var decrementRemainingReps = currentPlaylistItem.remainingReps
            // The count never goes below 0.
            if (decrementRemainingReps > 0) {
                decrementRemainingReps--
            }
            currentPlaylistItem.remainingReps = decrementRemainingReps

            // Speak number of reps to do
            if (!currentPlaylistItem.activityInfo.definition.isCustomVideo && decrementRemainingReps > 0) {
                // speakTimeToGo only speaks at threshold values such as 30, and speakNumber only
                // speaks 1 to 5. So 30 gets a phrase, 3 is spoken as a number, and 7 stays silent.
                if (!audioPlayer.speakTimeToGo(decrementRemainingReps)) {
                    audioPlayer.speakNumber(decrementRemainingReps.toLong())
                }
            }
            // The item is published on every tick, even once its reps are already 0.
            playerBus.publishPosition(currentPlaylistItem)
        }

        override fun onComplete() { }
    }

    val countdown: Countdown = Countdown(Interval.SECONDS, CountdownListener())

    override fun reset() {
        stop()
    }

    override fun stop() {
        // The remaining time is zeroed before cancelling, so the countdown holds no leftover time.
        countdown.remaining = 0
        countdown.cancel()
    }
}
