/*
 * Runs a workout playlist by choosing a player that matches each item's kind and then starting
 * that player's countdown, bus events and speech. playNext marks the current item done and moves
 * currentIndex to the next unselected item, never a rest right after a rest. It then calls play,
 * which calls selectPlayer and sets up the chosen player. When no item remains, it publishes the
 * end of the playlist instead. The playlist must be assigned before either call, and a finished
 * rest calls playNext itself through the listener that selectPlayer installs.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.model

import kotlin.Pair

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.timer.Countdown
import velrato.android.common.domain.conversion.Duration
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylist
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthRepSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthTimeSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.R

import javax.inject.Inject

/**
 * The players are injected as fields, so one instance of each kind is reused for every item of
 * that kind.
 */
@StabilityInferred(parameters = 0)
class ActivityPlayerController @Inject constructor() {

    @Inject lateinit var strengthRepSetActivityPlayer: StrengthRepSetActivityPlayer
    @Inject lateinit var strengthTimeSetActivityPlayer: StrengthTimeSetActivityPlayer
    @Inject lateinit var cardioActivityPlayer: CardioActivityPlayer
    @Inject lateinit var activityRestPlayer: ActivityRestPlayer
    @Inject lateinit var audioPlayer: ActivityAudioPlayer
    @Inject lateinit var playerBus: ActivityPlayerBus

    /**
     * Must be assigned before play or playNext, because reading a lateinit property earlier
     * throws.
     */
    lateinit var playlist: ActivityPlaylist
    /**
     * Stays null until selectPlayer first matches an item.
     */
    var currentPlayer: ActivityPlayer? = null
    /**
     * Cleared at the start of playNext and set at the end of play, even when no player was
     * selected.
     */
    var isPlaying = false

    /** The player of the current item; stopped with the video when playback stops. */
    val mediaPlayer get() = currentPlayer

    /** While false the progress of the current item is not shown (pro-only or non rep-based items). */
    var isProgressVisible = true

    /**
     * Nothing in this class sets the flag back to true.
     */
    fun hideProgress() {
        isProgressVisible = false
    }

    fun playNext() {
        isPlaying = false
        audioPlayer.playEndSignal()

        val previousItem = playlist.currentItem
        // The scan below starts at currentIndex, which still points at this item, so marking it
        // selected makes the scan skip it.
        previousItem.selected = true

        playlist.apply {
            for (i in currentIndex until items.size) {
                val item = items[i]
                if (item.selected) continue

                // A rest is never followed directly by another rest
                val previousItemWasRest = playlist.currentItem is ActivityRestPlaylistItem
                val nextItemIsRest = item is ActivityRestPlaylistItem
                // This means "not a rest followed by a rest". playlist.currentItem is still the
                // previous item here because currentIndex changes only on a match. Example: with a
                // current rest at index 3, a rest at 4 and a strength item at 5, index 5 is
                // chosen.
                if (!previousItemWasRest || (previousItemWasRest && !nextItemIsRest)) {
                    currentIndex = i

                    val currentItem = playlist.currentItem
                    play()
                    // Published after play, so listeners receive the pair with the new item
                    // already started.
                    playerBus.publishSetCompleted(Pair(previousItem, currentItem))

                    return
                }
            }
        }

        // Reached only when every later item is either selected or is a rest directly after the
        // current rest.
        playerBus.publishEndOfPlaylist()
    }

    fun play() {
        val currentItem = playlist.currentItem
        // Each branch below casts the item to the type that selectPlayer matched for that player.
        selectPlayer(currentItem)

        currentPlayer?.let {
            when (it) {
                is StrengthRepSetActivityPlayer -> {
                    currentItem as StrengthActivityPlaylistItem
                    it.currentPlaylistItem = currentItem
                    it.playerBus.publishActivityChange(currentItem.setIndex)
                    it.playerBus.publishNewPosition(it.currentPlaylistItem)
                    it.countdown.startAfter(it.currentPlaylistItem.activityInfo.maxDuration)
                    it.audioPlayer.initSpeech(ActivityAudioPlayer.startMessage())
                }
                is StrengthTimeSetActivityPlayer -> {
                    currentItem as StrengthActivityPlaylistItem
                    it.currentPlaylistItem = currentItem
                    val remainingReps = currentItem.remainingReps
                    it.playerBus.publishActivityChange(currentItem.setIndex)
                    it.playerBus.publishNewPosition(it.currentPlaylistItem)
                    // Multiplied by 1000 to give the milliseconds that startAfter takes, so a
                    // value of 30 arms 30000.
                    it.countdown.startAfter(remainingReps * 1000)
                }
                is CardioActivityPlayer -> {
                    currentItem as CardioActivityPlaylistItem
                    it.currentPlaylistItem = currentItem
                    it.playerBus.publishNewState(currentItem)
                    it.countdown.startAfter(currentItem.duration)
                    it.audioPlayer.initSpeech(ActivityAudioPlayer.startMessage())
                }
                is ActivityRestPlayer -> {
                    currentItem as ActivityRestPlaylistItem
                    it.currentPlaylistItem = currentItem
                    it.playerBus.publishNewRestState(currentItem)
                    // With 45 remaining seconds the countdown is armed with 45000 ms, and the same
                    // 45 fills the spoken rest message.
                    val restDuration = currentItem.remainingSeconds * 1000
                    it.countdown.startAfter(restDuration)
                    it.audioPlayer.initSpeech {
                        it.audioPlayer.speak(it.audioPlayer.resources.getString(
                            R.string.live_guide_audio_on_start_message_rest,
                            currentItem.remainingSeconds
                        ))
                    }
                }
            }
        }


        isPlaying = true
    }

    fun selectPlayer(item: ActivityPlaylistItem) {
        // The outgoing player is reset even when the same player is about to be chosen again.
        currentPlayer?.reset()
        when (item) {
            is StrengthActivityPlaylistItem -> {
                // The !! throws when a strength item has no activity. A set type other than REPS
                // or SECONDS leaves currentPlayer as the previous, just-reset player.
                when (item.activityInfo.activity!!.setType) {
                    SetType.REPS -> {
                        currentPlayer = strengthRepSetActivityPlayer
                    }
                    SetType.SECONDS -> {
                        currentPlayer = strengthTimeSetActivityPlayer
                    }
                    else -> {
                    }
                }
            }
            is CardioActivityPlaylistItem -> {
                currentPlayer = cardioActivityPlayer
            }
            is ActivityRestPlaylistItem -> {
                // The rest player's finished listener is replaced on every selection; a finished
                // rest plays the next item.
                activityRestPlayer.finishedListener = object :
                    ActivityPlayer.OnActivityFinishedListener {
                    // playNext runs on a finished rest, so a rest advances the playlist without
                    // any outside call.
                    override fun onActivityFinished() = playNext()
                }
                currentPlayer = activityRestPlayer
            }
        }
    }
}

/** Arms the countdown with the given milliseconds and starts it, as the players' start() do. */
private fun Countdown.startAfter(remainingMillis: Int) {
    remaining = remainingMillis
    start()
}

/**
 * Converts whole seconds to milliseconds, so a 90-second duration arms 90000.
 */
private fun Countdown.startAfter(duration: Duration) = startAfter(duration.totalSeconds * 1000)
