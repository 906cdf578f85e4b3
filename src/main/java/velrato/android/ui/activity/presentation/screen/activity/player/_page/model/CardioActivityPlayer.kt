/*
 * Counts down a cardio item's duration, announcing the seconds left and publishing the item with
 * its updated duration on the player bus after each tick. start must be given a
 * CardioActivityPlaylistItem, otherwise the cast throws ClassCastException.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.common.domain.conversion.Duration
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CardioActivityPlayer @Inject constructor() : ActivityPlayer {

    @Inject internal lateinit var audioPlayer: ActivityAudioPlayer
    @Inject internal lateinit var playerBus: ActivityPlayerBus

    val countdown = Countdown(Interval.SECONDS, CountdownListener())
    lateinit var currentPlaylistItem: CardioActivityPlaylistItem

    override fun reset() {
        stop()
    }

    override fun stop() {
        // Stops the ticking and forgets the remaining time.
        countdown.cancel()
        countdown.remaining = 0
    }

    fun start(currentPlaylistItem: ActivityPlaylistItem) {
        this.currentPlaylistItem = currentPlaylistItem as CardioActivityPlaylistItem

        // The countdown is loaded in milliseconds, so 90 seconds becomes 90000, and onTick reads
        // its argument back as milliseconds.
        countdown.remaining = currentPlaylistItem.originalDuration.totalSeconds * 1000
        countdown.start()
    }

    internal inner class CountdownListener : Countdown.Listener {
        override fun onTick(intervalsToGo: Int) {
            val duration = Duration(intervalsToGo.toLong(), TimeUnit.MILLISECONDS)
            val secondsToGo = duration.totalSeconds

            if (!currentPlaylistItem.activityInfo.definition.isCustomVideo) {
                // Nothing is spoken at zero or for custom videos; speakNumber is only a fallback
                // for when speakTimeToGo returned false.
                if (secondsToGo > 0 && !audioPlayer.speakTimeToGo(secondsToGo)) {
                    audioPlayer.speakNumber(secondsToGo.toLong())
                }
            }

            currentPlaylistItem.duration = duration
            playerBus.publishCardio(currentPlaylistItem)
        }

        /**
         * Completion reports to no listener, and ticks leave the item's duration changed until
         * setSelected restores it.
         */
        override fun onComplete() {
            // nothing to do here
        }
    }
}
