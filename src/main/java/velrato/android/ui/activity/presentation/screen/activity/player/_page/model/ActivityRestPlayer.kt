/*
 * Runs the rest period between two playlist items. A once-per-second countdown lowers the rest
 * item's remainingSeconds, announces the time left by speech or tock, and publishes the item on
 * the player bus each tick. start must come before any tick, since the listener reads
 * currentPlaylistItem; when the countdown completes, the listener passed to start is called.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject
import kotlin.math.max

class ActivityRestPlayer @Inject constructor() : ActivityPlayer {

    var finishedListener: ActivityPlayer.OnActivityFinishedListener? = null

    @Inject internal lateinit var audioPlayer: ActivityAudioPlayer
    @Inject internal lateinit var playerBus: ActivityPlayerBus

    lateinit var currentPlaylistItem: ActivityRestPlaylistItem

    val countdown = Countdown(Interval.SECONDS, CountdownListener())

    override fun reset() {
        stop()
        // Dropping the listener means a reset player no longer reports completion to its previous
        // caller.
        finishedListener = null
    }

    override fun stop() {
        // Stops the ticking and forgets the remaining time.
        countdown.cancel()
        countdown.remaining = 0
    }

    /**
     * @param finishedListener notified when the countdown completes
    */
    fun start(playlistItem: ActivityRestPlaylistItem, finishedListener: ActivityPlayer.OnActivityFinishedListener) {
        this.currentPlaylistItem = playlistItem
        this.finishedListener = finishedListener
        countdown.start()
    }

    internal inner class CountdownListener : Countdown.Listener {
        override fun onTick(intervalsToGo: Int) {
            // The item, not the countdown, holds the seconds left, clamped at 0 so extra ticks
            // cannot go negative.
            currentPlaylistItem.remainingSeconds = max(0, currentPlaylistItem.remainingSeconds - 1)
            with(currentPlaylistItem) {
                val remainingSeconds = this.remainingSeconds
                if (activityInfo.definition.isCustomVideo
                    || remainingSeconds <= 0
                    || audioPlayer.speakTimeToGo(remainingSeconds)
                    || audioPlayer.speakNumber(remainingSeconds.toLong())
                ) {
                    // This only leaves the with block, so publishRest below still runs. Because of
                    // the short-circuit, speakNumber is tried only if speakTimeToGo returned
                    // false.
                    return@with
                }
                // A tock is played only for 1 to 5 seconds and only when neither speech call
                // spoke.
                if (remainingSeconds in 1..5) {
                    audioPlayer.playTock()
                }
            }

            playerBus.publishRest(currentPlaylistItem)
        }

        override fun onComplete() {
            finishedListener?.onActivityFinished()
        }
    }
}
