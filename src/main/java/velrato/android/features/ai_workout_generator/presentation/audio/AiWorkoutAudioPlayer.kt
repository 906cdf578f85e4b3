/*
 * Provides an injectable subclass of the shared audio player that creates its own MediaPlayer at
 * construction and exposes it read-only.
 */
package velrato.android.features.ai_workout_generator.presentation.audio

import android.media.MediaPlayer

import velrato.android.common.presentation.audio.AudioPlayer

import javax.inject.Inject

open class AiWorkoutAudioPlayer @Inject constructor() : AudioPlayer() {
    val mediaPlayer: MediaPlayer? = MediaPlayer()
}
