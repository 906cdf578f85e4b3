/*
 * Gives audio feedback for the activity player. Speech goes through one TextToSpeech engine held
 * in the companion object and shared by all instances. Sound effects go through a per-instance
 * MediaPlayer. Each output first checks a preference, "sound.voice_feedback" or "sound.effects",
 * which defaults to true. The Boolean results tell callers whether that output was enabled, so
 * they can fall back. initSpeech must run before speech can be heard; until the engine exists,
 * speak does nothing but still returns true.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model.audio

import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import androidx.annotation.IntRange
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.audio.AudioPlayer
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityAudioPlayer @Inject constructor() : AudioPlayer() {

    var mediaPlayer: MediaPlayer? = MediaPlayer()

    fun speakNumber(@IntRange(from = 1, to = 5) number: Long): Boolean {
        // Values outside 1 to 5 return false; the IntRange annotation is only a lint hint and does
        // not enforce the range.
        return if (number in 1..5) {
            speak(number.toString())
        } else {
            false
        }
    }

    fun playEndSignal(): Boolean {
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "sound.effects", true)) {
            playEffect(mediaPlayer, resourceRetriever.getString(R.string.assetpath_audio_end_signal))
            return true
        }
        return false
    }

    fun speak(textToSpeech: String): Boolean {
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "sound.voice_feedback", true)) {
            // Numbers are spoken even while other speech is still playing
            val isParseInt = try {
                textToSpeech.toInt()
                true
            } catch (e: Exception) {
                false
            }

            // While the engine is speaking, non-numeric text is dropped rather than queued.
            // Numeric text interrupts it through QUEUE_FLUSH. With no engine, nothing is spoken.
            // The text doubles as the utterance id.
            if (ActivityAudioPlayer.textToSpeech?.isSpeaking == false || isParseInt) {
                ActivityAudioPlayer.textToSpeech?.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null, textToSpeech)
            }

            // Returns true whenever voice feedback is on, whether or not anything was actually
            // spoken.
            return true
        }
        return false
    }

    fun speakActivityDuration(i: Int, activityName: String, seconds: Duration) {
        val durationString = durationFormatter.format(seconds, DurationFormatter.DurationFormat.NORMAL, TimeUnit.SECONDS)
        speak(resourceRetriever.getActivityDurationText(i.toString(), activityName, durationString))
    }

    fun speakTimeToGo(seconds: Int): Boolean {
        // Only exact threshold values speak. For example, 45 uses the seconds plural with 45,
        // while 60 and 120 use the minutes plural with 1 and 2.
        if (countdownThresholds.contains(seconds)) {
            if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "sound.voice_feedback", true)) {
                val randomMessage = resourceRetriever.getStringArray(R.array.time_to_go_options).random()
                val duration = when (seconds) {
                    60 -> resourceRetriever.getQuantityStringWithNumber(R.plurals.duration_minutes, 1, 1)
                    120 -> resourceRetriever.getQuantityStringWithNumber(R.plurals.duration_minutes, 2, 2)
                    else -> resourceRetriever.getQuantityStringWithNumber(R.plurals.duration_seconds, seconds, seconds)
                }
                // The duration phrase replaces "%d" in a randomly chosen template.
                return speak(randomMessage.replace("%d", duration))
            }
        }
        return false
    }

    fun initSpeech(onSpeechInitialized: () -> Unit) {
        // A MediaPlayer is made only when none is held (a release sets it to null); the held one
        // may still be playing the end signal of the item just finished.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()

        if (textToSpeech == null) {
            // The engine is created once and kept in the companion. The callback also fires on
            // ERROR, so onSpeechInitialized runs even when the engine failed to start.
            textToSpeech = TextToSpeech(activity, { status ->
                // Success, we need to init first || failed.
                if (status == TextToSpeech.SUCCESS || status == TextToSpeech.ERROR) {
                    onSpeechInitialized()
                }
            }, "com.google.android.tts")
        } else {
            // If the engine already exists, the callback runs at once on the calling thread.
            onSpeechInitialized()
        }
    }

    companion object {
        /**
         * Shared by every ActivityAudioPlayer, so it outlives any single player instance.
         */
        var textToSpeech: TextToSpeech? = null

        /**
         * The exact second values at which speakTimeToGo speaks.
         */
        val countdownThresholds = arrayOf(120, 60, 45, 30, 20, 10)
        val countdownSeconds = arrayOf(5, 1)

        /**
         * Only creates a MediaPlayer or engine that is missing; an existing engine is kept, not
         * rebuilt.
         */
        fun restartSpeech(player: ActivityAudioPlayer) {
            player.initSpeech {}
        }

        /**
         * What the controller runs once the speech engine is ready when a strength or cardio item
         * starts: nothing more, the players speak their counts as the item runs.
         */
        fun startMessage(): () -> Unit = {}
    }
}
