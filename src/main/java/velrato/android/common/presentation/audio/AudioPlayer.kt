package velrato.android.common.presentation.audio

import android.app.Activity
import android.content.res.Resources
import android.media.MediaPlayer
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Plays the app's short sound effects from its assets; subclasses add speech.
 */
open class AudioPlayer @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var durationFormatter: DurationFormatter

    val resources: Resources
        get() = activity.resources

    /**
     * Plays the asset at [assetPath] once on [mediaPlayer]. A missing player does nothing, and an
     * asset that can't be played is logged, not thrown.
     */
    fun playEffect(mediaPlayer: MediaPlayer?, assetPath: String) {
        val player = mediaPlayer ?: return
        try {
            activity.assets.openFd(assetPath).use { descriptor ->
                player.reset()
                player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                player.prepare()
                player.start()
            }
        } catch (exception: Exception) {
            Logger.recordException(exception)
        }
    }

    /** Plays the asset at [assetPath] once on a player of its own, released when it ends. */
    fun playSound(assetPath: String) {
        val player = MediaPlayer()
        player.setOnCompletionListener { it.release() }
        playEffect(player, assetPath)
    }

    /** The tick of a counted repetition or second, when sound effects are on (the default). */
    fun playTock() {
        if (VelratoAppBase.prefs.preferences.getBoolean("sound.effects", true)) {
            playSound(resources.getString(R.string.assetpath_audio_tock))
        }
    }
}
