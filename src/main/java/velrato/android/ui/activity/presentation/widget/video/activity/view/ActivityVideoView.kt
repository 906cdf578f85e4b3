/*
 * Hosts an activity's video, shown either in a HackedVideoView (played from a URI) or in an
 * embedded YouTube player, with a still image, a loader, an overlay, a start/pause button and a
 * countdown on top. Outside edit mode, init wires overlay clicks and media-player events to the
 * injected presenter and then makes itself the presenter's view. The presenter then drives display
 * through the show, hide and play methods. The YouTube listener writes the video length into
 * presenter.activityInfo and sets presenter flags, and it restarts the video shortly before its
 * end to loop it. Calls to the YouTube player are deferred until the player is ready.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.ui.activity.databinding.WidgetActivityVideoViewBinding
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.dialog.ActivityUIDialogFactory
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.StartCountDownListener
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class ActivityVideoView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), IActivityVideoView {

    /**
     * The first access, in init, inflates the layout and attaches it to this view, so the
     * findViewById lookups below run only after inflation. No locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WidgetActivityVideoViewBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Receives become-pro messages, which ActivityVideoViewShowAnimationsProDialogListenerClosure
     * forwards here. It may stay null, and those messages are then dropped.
     */
    var listener: IActivityVideoView.Listener? = null

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var presenter: ActivityVideoViewPresenter

    @Inject
    lateinit var dialogFactory: ActivityUIDialogFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var lifecycle: Lifecycle

    /**
     * Only the show methods for the start/pause button check this flag. The hide methods ignore
     * it.
     */
    var isButtonsEnabled = true

    var isInitialized: Boolean = false

    init {
        binding.let {
            it.videoClickOverlay.setOnClickListener { presenter.onVideoClicked() }
            // The lambdas read presenter only when an event fires, so presenter can still be
            // uninitialised while they are set up here.
            findViewById<HackedVideoView>(R.id.hacked_video_view)!!.setOnPreparedListener { mediaPlayer -> presenter.onVideoPrepared(mediaPlayer) }
            // Returning false leaves the info event unconsumed, so other MediaPlayer handling
            // still sees it.
            findViewById<HackedVideoView>(R.id.hacked_video_view)!!.setOnInfoListener { _, what, _ -> presenter.onVideoInfo(what); false }
        }

        // In the layout editor no component exists, so injection is skipped and presenter stays
        // uninitialised.
        if (!isInEditMode) {
            InjectorActivityUI.viewComponent(this).injectActivityVideoView(this)
            // Must follow injection, because presenter is lateinit and reading it earlier throws.
            presenter.view = this
        }
    }

    fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    fun fadeOutVideoOverlay() {
        val animation = AlphaAnimation(1f, 0f)
        // fillAfter keeps the overlay drawn at alpha 0 after the animation ends, while its
        // visibility stays VISIBLE.
        animation.fillAfter = true
        animation.duration = 200L
        binding.videoOverlay.startAnimation(animation)
    }

    fun hideStartPauseButton() {
        binding.buttonStartPause.visibility = View.GONE
    }

    fun hideStartPauseButtonAnimated() {
        // An already hidden button is not animated again.
        if (binding.buttonStartPause.visibility == View.VISIBLE) {
            binding.buttonStartPause.fadeOut(200L)
        }
    }

    fun hideStill() {
        binding.still.visibility = View.GONE
    }

    fun fadeOutStill() {
        // Skips the animation when the still is already transparent or GONE.
        if (binding.still.alpha > 0f && binding.still.visibility != View.GONE) {
            val animation = AlphaAnimation(1f, 0f)
            animation.fillAfter = true
            animation.duration = 200L
            binding.still.startAnimation(animation)
        }
    }

    fun loadStill(stillId: String) {
        val builder = imageLoader.loadThumb(
            stillId,
            ImageQualityPath.ACTIVITY_STILL_600_600
        )
        // If loading fails, the still shows the default drawable.
        builder.setErrorResource(R.drawable.ic_activity_still_default)

        builder.into(binding.still)
    }

    /**
     * Reads only the HackedVideoView. For YouTube videos the length is kept in
     * presenter.activityInfo.maxDuration instead.
     */
    override fun getDuration() = findViewById<HackedVideoView>(R.id.hacked_video_view)!!.duration

    fun registerLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        // The YouTube player view observes the owner's lifecycle and follows its events.
        lifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
    }

    fun pauseHackedVideo() {
        findViewById<HackedVideoView>(R.id.hacked_video_view)!!.pause()
    }

    fun pauseYouTubeVideo() {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.pause()
            }
        })
    }

    fun playYouTubeVideo(uri: Uri) {
        // The HackedVideoView is set GONE while YouTube plays. The YouTube video starts muted at 0
        // seconds.
        findViewById<View>(R.id.hacked_video_view)!!.setGone()
        binding.youtubePlayerView.setVisible()
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.mute()
                youTubePlayer.loadVideo(uri.toString(), 0f)
            }
        })

    }

    fun playHackedVideo(videoUri: Uri) {
        // Set INVISIBLE rather than GONE, so the YouTube view keeps its layout space.
        binding.youtubePlayerView.setInvisible()
        findViewById<HackedVideoView>(R.id.hacked_video_view)!!.let {
            it.setVisible()
            it.setVideoURI(videoUri)
        }
    }


    fun initYouTubePlayer(uri: Uri) {

        val builder = IFramePlayerOptions.Builder()
        // Hides the player controls, and sets rel, iv_load_policy and cc_load_policy to 0.
        builder.controls(0)
        builder.rel(0)
        builder.ivLoadPolicy(0)
        builder.ccLoadPolicy(0)
        val iFramePlayerOptions = builder.build()

        // Start timestamp, used only to log how long the player takes to become ready.
        val start = System.currentTimeMillis()
        binding.youtubePlayerView.let { youTubePlayerView ->
            val playerListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    Logger.log("ActivityVideoView : youtube player init time : " + (System.currentTimeMillis() - start) + "ms")
                    presenter.onYouTubePrepared()
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, v: Float) {
                    // Converts seconds to milliseconds, for example 42.5 s becomes 42500. The
                    // ready flag is set before the emit so that the emit can see it.
                    presenter.activityInfo.maxDuration = (v * 1000f).toInt()
                    presenter.isYouTubePlayerReady = true
                    presenter.emitActivityInfoIfReady()
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, v: Float) {
                    // Loops the video 250 ms before its end. With maxDuration 42500, second 42.3
                    // gives 42300 + 250 = 42550, which is over 42500, so playback restarts. The
                    // readiness check keeps an unset or stale maxDuration from triggering a
                    // replay.
                    val creditTime = 250
                    if (presenter.isYouTubePlayerReady && v * 1000f + creditTime > presenter.activityInfo.maxDuration) {
                        presenter.view.replayYouTubeVideo()
                    }
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    playerState: PlayerConstants.PlayerState
                ) {
                    // PLAYING triggers an emit, PAUSED clears isVideoPlaying, and every other
                    // state is ignored.
                    when (playerState) {
                        PlayerConstants.PlayerState.PLAYING -> presenter.emitActivityInfoIfReady()
                        PlayerConstants.PlayerState.PAUSED -> presenter.isVideoPlaying = false
                        else -> {
                        }
                    }
                }
            }
            // Manual initialization is only allowed when automatic initialization is disabled; the
            // view throws otherwise. The listener receives the ready, duration, progress and state
            // callbacks below.
            youTubePlayerView.initialize(playerListener, true, iFramePlayerOptions)
        }
    }
    /**
     * Seeks to 0 and plays, muted. onCurrentSecond uses this to loop the video.
     */
    fun replayYouTubeVideo() {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.mute()
                youTubePlayer.seekTo(0f)
                youTubePlayer.play()
            }
        })
    }

    fun resumeYouTubeVideo() {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.mute()
                youTubePlayer.play()
            }
        })
    }

    fun showLoader() {
        binding.loader.visibility = View.VISIBLE
    }

    fun showVideoOverlay() {
        // Resets alpha so the overlay is fully opaque when shown.
        binding.videoOverlay.alpha = 1f
        binding.videoOverlay.visibility = View.VISIBLE
    }

    fun showStartPauseButton() {
        // Returns early when the buttons are disabled, so the button stays in its current state.
        if (!isButtonsEnabled) return

        binding.buttonStartPause.alpha = 1f
        binding.buttonStartPause.visibility = View.VISIBLE
    }

    fun showStartPauseButtonAnimated() {
        if (!isButtonsEnabled) return

        // An exception from fadeIn is swallowed, and the button may then stay hidden.
        try {
            if (binding.buttonStartPause.visibility != View.VISIBLE) {
                binding.buttonStartPause.fadeIn(200L)
            }
        } catch (e: Exception) {
            // Failure to animate is ignored.
        }
    }

    fun showStill() {
        binding.still.visibility = View.VISIBLE
    }

    fun startCountdown(countDownListener: StartCountDownListener) {
        // The countdown always starts at 3 seconds, and the given listener receives its callbacks.
        binding.countdown.seconds = 3
        binding.countdown.countDownListener = countDownListener
        binding.countdown.startCounter()
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Forwards the flag to the click overlay, so a non-clickable view also stops overlay
        // clicks from reaching presenter.onVideoClicked.
        binding.videoClickOverlay.isClickable = clickable
    }

    fun resetActivityState() {
        // Stopping the countdown first keeps a pending countdown from acting after the presenter
        // flags and timer are cleared.
        binding.countdown.stop()
        presenter.isVideoPlaying = false
        presenter.isStarted = false
        presenter.playbackTimer.reset()
    }
}
