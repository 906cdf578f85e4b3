/*
 * Plays one video URI on this SurfaceView through a MediaPlayer that the view creates, owns and
 * releases itself. Two state fields steer it: currentState records what the player has reached,
 * and targetState records what callers asked for. Because of that split, start, pause and seekTo
 * calls made too early are remembered and applied once the player is prepared or the surface
 * changes. A player is opened only when both a URI and a live surface holder exist, so setVideoURI
 * and surfaceCreated each call openVideo and whichever comes second succeeds. The player's
 * callbacks go to the companion's static handlers, which write the view's fields directly.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import velrato.android.logging.Logger
import java.io.IOException

/**
 * A video view on a SurfaceView with its own MediaPlayer, whose state (player, states, listeners,
 * positions) the activity player and the coach video screen read and reset directly.
 */
class HackedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /**
     * Null until openVideo has both a URI and a surface, and null again after release or
     * stopPlayback. The !! uses elsewhere sit behind isInPlaybackState, which checks for null
     * first.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds one of the STATE_ constants. openVideo sets PREPARING, handlePrepared sets PREPARED,
     * start and pause set PLAYING and PAUSED, completion sets PLAYBACK_COMPLETED, handleError sets
     * ERROR and release sets IDLE.
     */
    @JvmField
    var currentState = STATE_IDLE
    /**
     * The state callers want. start and pause set it even when nothing is prepared, and
     * handlePrepared and surfaceChanged begin playback later only while it is STATE_PLAYING.
     */
    @JvmField
    var targetState = STATE_IDLE
    @JvmField
    var onCompletionListener: MediaPlayer.OnCompletionListener? = null
    /**
     * openVideo's info listener forwards to this and answers false while it is null.
     */
    var infoListener: MediaPlayer.OnInfoListener? = null
    @JvmField
    var bufferPercentage = 0

    /**
     * Position to seek to once the player is prepared.
     */
    var seekPosition = 0

    /**
     * The playback position while a player is prepared; otherwise the value last set.
     */
    var currentPosition = 0
        get() = if (isInPlaybackState()) mediaPlayer!!.currentPosition else field

    var isCallbackRemoved = false
    /**
     * Bound to the main looper. onDestroy removes every pending callback and message posted to it
     * before releasing the player.
     */
    val videoHandler = Handler(Looper.getMainLooper())

    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var uri: Uri? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Stays 0 until handlePrepared or a size change reports the video's size. While either
     * dimension is 0, onMeasure keeps the plain default size.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * The duration in milliseconds, or -1 while no player is prepared.
     */
    val duration: Int
        get() = if (isInPlaybackState()) mediaPlayer!!.duration else -1

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceHolder = holder
            // openVideo returns at once if no URI has been set yet. In that case setVideoURI opens
            // the player later.
            openVideo()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            if (mediaPlayer != null && targetState == STATE_PLAYING) {
                // A pending seek of 0 looks the same as no pending seek, so only nonzero positions
                // are replayed here.
                if (seekPosition != 0) seekTo(seekPosition)
                start()
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            surfaceHolder = null
            // Passing true also resets targetState. A new surface then prepares the video again
            // but waits for an explicit start.
            release(true)
        }
    }

    init {
        holder.addCallback(surfaceCallback)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setVideoURI(uri: Uri) {
        this.uri = uri
        // A new URI drops any seek still pending for the previous video.
        seekPosition = 0
        openVideo()
        requestLayout()
        invalidate()
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        preparedListener = listener
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        onCompletionListener = listener
    }

    fun setOnInfoListener(listener: MediaPlayer.OnInfoListener) {
        infoListener = listener
    }

    /**
     * Before preparation only targetState changes here; handlePrepared calls start again once the
     * player is ready.
     */
    fun start() {
        if (isInPlaybackState()) {
            mediaPlayer!!.start()
            currentState = STATE_PLAYING
        }
        targetState = STATE_PLAYING
    }

    fun pause() {
        // Pausing a prepared player that is not playing leaves currentState unchanged. targetState
        // still becomes PAUSED, so handlePrepared will not auto-start it.
        if (isInPlaybackState() && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            currentState = STATE_PAUSED
        }
        targetState = STATE_PAUSED
    }

    /**
     * Example: seekTo(5000) while PREPARING stores 5000. handlePrepared later calls seekTo(5000),
     * which now reaches the player and clears the stored value to 0.
     */
    fun seekTo(milliseconds: Int) {
        if (isInPlaybackState()) {
            mediaPlayer!!.seekTo(milliseconds)
            seekPosition = 0
        } else {
            seekPosition = milliseconds
        }
    }

    fun isPlaying(): Boolean = isInPlaybackState() && mediaPlayer!!.isPlaying

    /**
     * Unlike release, this calls stop before release and always resets targetState too.
     */
    fun stopPlayback() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
        currentState = STATE_IDLE
        targetState = STATE_IDLE
    }

    /**
     * A released player, for example after surfaceDestroyed, is reopened. An existing player
     * resumes only if playback had been requested.
     */
    fun onResume() {
        if (mediaPlayer == null) {
            openVideo()
        } else if (targetState == STATE_PLAYING) {
            start()
        }
    }

    fun onPause() {
        pause()
    }

    fun onDestroy() {
        isCallbackRemoved = true
        videoHandler.removeCallbacksAndMessages(null)
        release(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = getDefaultSize(videoWidth, widthMeasureSpec)
        var height = getDefaultSize(videoHeight, heightMeasureSpec)
        // Keeps the video's aspect ratio inside the space the parent gives.
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares the two aspect ratios without dividing. Example: a
            // 1920x1080 video in a 1000x1000 exact space gives 1920*1000 > 1000*1080, so height
            // becomes 1000*1080/1920 = 562 and width stays 1000.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED, the states in which the player
     * may be queried and controlled.
     */
    private fun isInPlaybackState(): Boolean =
        mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING

    private fun openVideo() {
        val videoUri = uri ?: return
        val holder = surfaceHolder ?: return
        // Passing false keeps targetState, so a start requested before the surface existed
        // survives the reopen.
        release(false)
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            // The lambdas hand this view to the static handlers, which update its fields.
            player.setOnPreparedListener { handlePrepared(this, it) }
            player.setOnVideoSizeChangedListener { mp, _, _ -> handleVideoSizeChanged(this, mp) }
            player.setOnCompletionListener { mp ->
                currentState = STATE_PLAYBACK_COMPLETED
                targetState = STATE_PLAYBACK_COMPLETED
                onCompletionListener?.onCompletion(mp)
            }
            player.setOnErrorListener { _, what, extra -> handleError(this, what, extra) }
            player.setOnInfoListener { mp, what, extra -> infoListener?.onInfo(mp, what, extra) ?: false }
            player.setOnBufferingUpdateListener { _, percent -> bufferPercentage = percent }
            bufferPercentage = 0
            player.setDataSource(context, videoUri)
            player.setDisplay(holder)
            player.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
            )
            player.setScreenOnWhilePlaying(true)
            // Preparation is asynchronous; currentState stays PREPARING until handlePrepared runs.
            player.prepareAsync()
            currentState = STATE_PREPARING
        } catch (e: IOException) {
            Logger.log("Unable to open video: $videoUri")
            handleError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        } catch (e: IllegalArgumentException) {
            Logger.log("Unable to open video: $videoUri")
            handleError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    private fun release(clearTargetState: Boolean) {
        mediaPlayer?.let {
            // reset returns the player to its idle state before release frees it.
            it.reset()
            it.release()
        }
        mediaPlayer = null
        currentState = STATE_IDLE
        if (clearTargetState) targetState = STATE_IDLE
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5

        @JvmStatic
        fun handlePrepared(view: HackedVideoView, mediaPlayer: MediaPlayer) {
            view.currentState = STATE_PREPARED
            view.videoWidth = mediaPlayer.videoWidth
            view.videoHeight = mediaPlayer.videoHeight
            // The prepared listener runs before the pending seek and the auto-start, so it sees
            // the player still at its first position.
            view.preparedListener?.onPrepared(mediaPlayer)
            if (view.seekPosition != 0) view.seekTo(view.seekPosition)
            if (view.videoWidth != 0 && view.videoHeight != 0) {
                // Sizes the surface buffer to the video; a width or height of 0 skips this.
                view.holder.setFixedSize(view.videoWidth, view.videoHeight)
            }
            if (view.targetState == STATE_PLAYING) view.start()
        }

        /**
         * Puts the view into the error state; returns true, so the player does not also report a
         * completion.
         */
        @JvmStatic
        fun handleError(view: HackedVideoView, what: Int, extra: Int): Boolean {
            Logger.log("Video error: $what, $extra")
            view.currentState = STATE_ERROR
            view.targetState = STATE_ERROR
            return true
        }

        @JvmStatic
        fun handleVideoSizeChanged(view: HackedVideoView, mediaPlayer: MediaPlayer) {
            view.videoWidth = mediaPlayer.videoWidth
            view.videoHeight = mediaPlayer.videoHeight
            if (view.videoWidth != 0 && view.videoHeight != 0) {
                view.holder.setFixedSize(view.videoWidth, view.videoHeight)
                // requestLayout makes onMeasure recompute the view's size from the new video
                // dimensions.
                view.requestLayout()
            }
        }
    }
}
