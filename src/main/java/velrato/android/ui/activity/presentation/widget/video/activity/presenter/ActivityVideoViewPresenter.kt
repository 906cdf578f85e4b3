/*
 * Drives the video widget for one activity. It decides whether the activity plays a locally stored
 * file in the hacked video view, a YouTube video, or no video at all, and it reports playback
 * changes to the view and to the player bus. prepareActivityInfoForPlay has to run first, because
 * most methods read the lateinit activityInfo. It resolves a video URI off the main thread, and
 * the view callbacks onVideoPrepared, onYouTubePrepared and onVideoInfo then either start playback
 * or show the initial state. Every start goes through startCountDown and then a play path that
 * sets isVideoPlaying, clears isPaused and starts the shared stopwatch. Boolean flags carry state
 * between these asynchronous callbacks.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter

import android.media.MediaPlayer
import android.content.Context
import android.net.Uri
import android.widget.Toast
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalVideoDownloadInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStateDownloading
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStateInitial
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStatePaused
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStatePlaying
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.State
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoViewShowAnimationsProDialogListenerClosure
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView
import velrato.android.virtuagym.pro.huxsport.R
import com.google.common.base.Stopwatch
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Injected fields are filled after construction. view is not injected, so its owner must assign it
 * before any call that renders or touches the view.
 */
class ActivityVideoViewPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var bus: ActivityPlayerViewBus

    @Inject
    lateinit var activityPlayerBus: ActivityPlayerBus

    @Inject
    lateinit var localUriRetrieveInteractor: LocalUriRetrieveInteractor

    @Inject
    lateinit var localVideoDownloadInteractor: LocalVideoDownloadInteractor

    /**
     * If this is read before assignment, the lateinit access throws, so the owner sets it before
     * calling prepareActivityInfoForPlay.
     */
    lateinit var view: ActivityVideoView

    /**
     * prepareActivityInfoForPlay or startDownloadingVideo sets this. The prepared callbacks read
     * it to choose between starting playback and showing the initial state, and
     * emitActivityInfoIfReady clears it.
     */
    var shouldAutoPlay = false
    /**
     * When the local URI lookup fails and this is set, a user with access gets the video
     * downloaded instead of the initial state. The end of a playlist item also sets it.
     */
    var isPlayWithoutVideo = false
    /**
     * This is consumed by the next YouTube or prepared-video start, which then restarts from the
     * beginning instead of resuming, and the flag is cleared.
     */
    var isReplaying = false
    /**
     * This is a one-shot flag. startCountDown clears it, so only the first start after preparation
     * shows the countdown.
     */
    var needsCountdown = false
    /**
     * This becomes true once the local URI is resolved or the media player is prepared, so
     * play2DVideo can start the local video directly.
     */
    var isPrepared = false
    /**
     * This guards every play path against starting twice. pauseVideo acts only while this flag or
     * the countdown is set.
     */
    var isVideoPlaying = false

    /** Set while the video is held paused; the first rendered frame then shows the paused state. */
    var isPaused = false
    /**
     * Lets pauseVideo act during the countdown, before any video has started.
     */
    var isCountdownRunning = false

    /** Whether playback of the current activity has started; the view clears it on reset. */
    var isStarted = false

    /** Measures how long the current activity has been playing. */
    val playbackTimer: Stopwatch = Stopwatch.createUnstarted()
    var shouldSubscribeToPlaylist = true

    // YouTube viewer related
    var isYouTubePrepared = false
    /**
     * Chooses between replaying or resuming on the existing player and loading the video id anew.
     * It resets whenever a different activity is prepared.
     */
    var isYouTubePlayerReady = false
    var isYouTubeLoading = false

    lateinit var activityInfo: ActivityInfo
    /**
     * Holds the Rx subscriptions of the downloads and URI lookups started here.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Starts downloading the video of the current activity so it can be played locally.
     *
     * @param autoPlay Whether playback should start automatically.
     */
    fun startDownloadingVideo(autoPlay: Boolean) {
        logMessage("startDownloadingVideo")
        shouldAutoPlay = autoPlay

        // renderState reads activityInfo, so a download can only start after an activity has been
        // prepared.
        renderState(ActivityVideoViewStateDownloading())

        logMessage("downloadVideo")
        isPlayWithoutVideo = false

        // Request local instance of video to be downloaded.
        val subscription = localVideoDownloadInteractor.downloadVideo(activityInfo.definition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filePath ->
                    onVideoDownloaded(filePath)
                }, { exception ->
                    onVideoDownloadError(exception)
                })

        // Results arrive on the main thread, so the callbacks below may touch the view.
        subscriptions.add(subscription)
    }

    /**
     * The downloaded path is turned into a file URI for the hacked video view. Whether it then
     * autoplays depends on the shouldAutoPlay value that startDownloadingVideo stored.
     */
    private fun onVideoDownloaded(filePath: String) {
        view.playHackedVideo(Uri.fromFile(File(filePath)))
    }

    /**
     * The widget returns to its initial state and shows a long network-error toast.
     */
    private fun onVideoDownloadError(exception: Throwable) {
        logMessage("onVideoDownloadError")

        showInitialState()

        Toast.makeText(view.context, R.string.signuplogin_error_network_message, Toast.LENGTH_LONG).show()
    }

    /**
     * This returns false only when the activity is pro-only and the user is not pro. A free
     * activity returns true for everyone.
     */
    fun hasProAccess(): Boolean {
        if (activityInfo.definition.isProOnly) {
            if (!userDetails.isPro) {
                return false
            }
        }
        return true
    }

    fun logMessage(message: String) {
        // The hashCode prefix tells apart the log lines of different presenter instances.
        Logger.log("ActivityVideoViewPresenter#" + hashCode() + " : " + message)
    }

    // Set flag for youtube video prepared.
    // Start video if autoplay is set.
    // If not autoplay, show the appropriate UI state.
    fun onYouTubePrepared() {
        logMessage("onYouTubePrepared")
        isYouTubePrepared = true

        isYouTubeLoading = false
        isVideoPlaying = false
        if (shouldAutoPlay && hasProAccess()) {
            if (!isVideoPlaying) {
                startCountDown {
                    playYouTubeVideo()
                }
            } else {
                logMessage("youtubeAlreadyPlaying")
            }
        } else {
            showInitialState()
        }
    }

    // Once the YouTube player is ready, emit the activity info and mark the video as playing
    fun emitActivityInfoIfReady() {
        // Nothing happens until the YouTube player is ready. On the YouTube path, this emit is
        // what marks the video as playing, whereas the local path sets the flag in
        // playPreparedVideo.
        if (isYouTubePlayerReady) {
            bus.emitActivityInfo(activityInfo)
            isVideoPlaying = true
            shouldAutoPlay = false
            isPlayWithoutVideo = false
        }
    }

    /**
     * The call does nothing unless a video plays or a countdown runs. Custom videos pause the
     * YouTube player and all others pause the hacked view. With showPaused false, the rendered
     * state is left as it is, but the bus is still told.
     */
    fun pauseVideo(showPaused: Boolean) {
        if (isCountdownRunning || isVideoPlaying) {
            logMessage("pauseVideo")

            if (activityInfo.definition.isCustomVideo) {
                view.pauseYouTubeVideo()
            } else {
                view.pauseHackedVideo()
            }
            if (showPaused) {
                renderState(ActivityVideoViewStatePaused())
            }

            bus.emitVideoPaused()

            isVideoPlaying = false
            isPaused = true
        }
    }

    fun play2DVideo() {
        // Logs through the sync callbacks and returns, instead of failing on the uninitialized
        // activityInfo.
        if (!this::activityInfo.isInitialized) {
            ActivitySyncCallbacks.logException("play2DVideo - no activity info prepared")
            return
        }

        // Clearing this means playback started from here begins at once, without a countdown.
        needsCountdown = false
        logMessage("play2DVideo")

        // Without access, only the become-pro dialog is shown and nothing plays.
        if (!hasProAccess()) {
            val listener = ActivityVideoViewShowAnimationsProDialogListenerClosure(view)
            view.becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.ACTIVITY_ANIMATION, listener)
        } else {
            // The checks run in order: visible activities play without video, a prepared custom
            // video plays on YouTube, a prepared local video starts, and otherwise a missing stock
            // file is downloaded.
            if (activityInfo.definition.isVisible && view.isInitialized) {
                logMessage("playWithoutVideo")
                if (!isVideoPlaying) {
                    startCountDown {
                        playWithoutVideo()
                    }
                }
                return
            } else if (isYouTubePrepared && activityInfo.definition.isCustomVideo) {
                if (!isVideoPlaying) {
                    startCountDown {
                        // play youtube video
                        playYouTubeVideo()
                    }
                } else {
                    logMessage("youtubeAlreadyPlaying")
                }
                return
            } else if (isPrepared) {
                logMessage("playPreparedVideo")
                if (!isVideoPlaying) {
                    startCountDown {
                        playPreparedVideo()
                    }
                }
            } else {
                if (activityInfo.definition.isStockVideo) {
                    // The avatar's video file is resolved inside the app's files directory; the
                    // download starts only when that file does not exist yet, with autoplay on.
                    val file = File(context.filesDir, LocalUriRetrieveInteractor.videoFileName(activityInfo.definition))
                    if (!file.exists()) {
                        startDownloadingVideo(true)
                        return
                    }
                }
                // This is reached when the stock file already exists but is not yet prepared, or
                // when the video is not a stock video.
                showInitialState()
            }
        }
    }

    /**
     * When no countdown is needed, onFinished runs immediately. Otherwise the start/pause button
     * hides and onFinished runs from the view's listener. Because the flag is cleared first, a
     * second call during the countdown runs its action at once.
     */
    fun startCountDown(onFinished: () -> Unit) {
        if (needsCountdown) {
            needsCountdown = false

            view.hideStartPauseButton()

            isCountdownRunning = true

            view.startCountdown(object : StartCountDownListener {
                override fun onCountDownFinished() {
                    isCountdownRunning = false
                    onFinished()
                }
            })
        } else {
            onFinished()
        }
    }

    /**
     * No media is involved, so rendering the playing state and emitting the activity info make up
     * the whole start.
     */
    private fun playWithoutVideo() {
        renderState(ActivityVideoViewStatePlaying())
        isPaused = false
        startPlaybackTimer()
        bus.emitActivityInfo(activityInfo)

        isVideoPlaying = true
        isPlayWithoutVideo = false
    }

    private fun playYouTubeVideo() {
        renderState(ActivityVideoViewStatePlaying())
        isPaused = false
        startPlaybackTimer()
        // A ready player replays rep-based activities or requested replays and resumes otherwise.
        // A player that is not ready loads the gendered YouTube id, and the !! throws if that id
        // is null.
        if (isYouTubePlayerReady) {
            if (isReplaying || activityInfo.isRepBased) {
                logMessage("replayYouTubeVideoOnPreparedPlayer")
                isReplaying = false
                view.replayYouTubeVideo()
            } else {
                logMessage("resumeYouTubeVideoOnPreparedPlayer")
                view.resumeYouTubeVideo()
            }
        } else {
            logMessage("playYouTubeVideoOnPreparedPlayer")
            view.playYouTubeVideo(Uri.parse(activityInfo.definition.selectGenderedValue(activityInfo.definition.femaleYoutubeId, activityInfo.definition.maleYoutubeId)!!))
        }
    }

    private fun playPreparedVideo() {
        renderState(ActivityVideoViewStatePlaying())
        isPaused = false
        startPlaybackTimer()
        // Rep-based activities always restart from position 0, so each start plays the video from
        // its beginning.
        if (isReplaying || activityInfo.isRepBased) {
            isReplaying = false
            view.findViewById<HackedVideoView>(R.id.hacked_video_view)!!.seekTo(0)
        }
        view.findViewById<HackedVideoView>(R.id.hacked_video_view)!!.start()

        // The duration is read after start and sent as maxDuration together with the activity info
        // on the bus.
        activityInfo.maxDuration = view.getDuration()
        bus.emitActivityInfo(activityInfo)

        isVideoPlaying = true
        isPlayWithoutVideo = false
    }

    /**
     * This is the entry point for each activity. It stores the play options, then either resolves
     * a video URI or, when no video is resolved, autoplays without video or shows the initial
     * state.
     */
    fun prepareActivityInfoForPlay(activityInfo: ActivityInfo, autoPlay: Boolean, playWithoutVideo: Boolean, withCountdown: Boolean) {
        logMessage("prepareActivityInfoForPlay")
        this.shouldAutoPlay = autoPlay
        this.isPlayWithoutVideo = playWithoutVideo
        this.needsCountdown = withCountdown
        // The reset keeps play2DVideo from starting the previous activity's prepared video.
        this.isPrepared = false

        // Only a first preparation or a different remoteId drops the YouTube readiness and reloads
        // the still. Preparing the same activity again keeps both. A null still name becomes an
        // empty string.
        if (!this::activityInfo.isInitialized || this.activityInfo.definition.remoteId != activityInfo.definition.remoteId) {
            this.isYouTubePlayerReady = false

            // Show the still image of the avatar's gender.
            view.loadStill(activityInfo.definition.selectGenderedValue(activityInfo.definition.femaleStillFileName, activityInfo.definition.maleStillFileName).orEmpty())
        }

        // Saves the parameter in an instance variable so it can be accessed later.
        this.activityInfo = activityInfo

        view.showVideoOverlay()

        // The video is looked up only in this branch, and custom videos go to YouTube while all
        // others are looked up locally.
        if (activityInfo.definition.isHidden) {
            logMessage("getVideoUri")
            val subscription: Subscription
            if (activityInfo.definition.isCustomVideo) {
                view.hideStartPauseButtonAnimated()
                view.showLoader()

                // Parse the online YouTube URL.
                logMessage("getYouTubeUri")
                // Single.just emits at once on the calling thread, so onYouTubeUriRetrieved runs
                // before this method returns.
                subscription = Single.just(Uri.parse(activityInfo.definition.selectGenderedValue(activityInfo.definition.femaleYoutubeId, activityInfo.definition.maleYoutubeId)!!)).subscribe({
                    onYouTubeUriRetrieved(it)
                }, {
                    onYouTubeUriNotRetrieved()
                })

            } else {
                logMessage("getLocalVideoUri")
                // The lookup runs on the io scheduler after a 500 ms delay, and its result is
                // delivered on the main thread.
                subscription = localUriRetrieveInteractor.getActivityInfoLocalUri(activityInfo).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    onLocalVideoUriRetrieved(it)
                }, {
                    onLocalVideoUriNotRetrieved()
                })
            }
            subscriptions.add(subscription)
        } else {
            // Playback starts straight away only with autoplay, a visible definition, access and
            // an initialized view. Every other case shows the initial state.
            if (shouldAutoPlay && activityInfo.definition.isVisible && hasProAccess()) {
                if (view.isInitialized) {
                    logMessage("playWithoutVideo")
                    if (!isVideoPlaying) {
                        startCountDown {
                            playWithoutVideo()
                        }
                    }
                    return
                }
            }
            showInitialState()
        }
    }

    private fun onYouTubeUriRetrieved(videoUri: Uri) {
        view.playYouTubeVideo(videoUri)
    }

    private fun onYouTubeUriNotRetrieved() {
        logMessage("onYouTubeUriNotRetrieved")
        showInitialState()
        Toast.makeText(view.context, R.string.novideo, Toast.LENGTH_SHORT).show()
    }

    private fun onLocalVideoUriRetrieved(videoUri: Uri) {
        // This is set before playback so a later play2DVideo takes the prepared-video path.
        isPrepared = true
        view.playHackedVideo(videoUri)
    }

    private fun onLocalVideoUriNotRetrieved() {
        logMessage("onLocalVideoUriNotRetrieved")
        // Falls back to downloading, keeping the requested autoplay, only for play-without-video
        // with access.
        if (isPlayWithoutVideo && hasProAccess()) {
            startDownloadingVideo(shouldAutoPlay)
        } else {
            showInitialState()
        }
    }

    /**
     * Called when the screen comes back after its state was reset: the current activity is
     * prepared again, without starting it. Before any activity was prepared nothing happens.
     */
    fun resume() {
        if (!this::activityInfo.isInitialized) return
        // Keeps the current isPlayWithoutVideo but turns off autoplay and the countdown, so the
        // activity only reappears prepared.
        prepareActivityInfoForPlay(activityInfo, autoPlay = false, playWithoutVideo = isPlayWithoutVideo, withCountdown = false)
    }

    /**
     * A tap on the video pauses it while it plays and starts it otherwise.
     */
    fun onVideoClicked() {
        if (isVideoPlaying) {
            pauseVideo(true)
        } else {
            play2DVideo()
        }
    }

    /**
     * The local video is ready: like the YouTube path, it starts after the countdown when autoplay
     * is set and the user has access, and otherwise shows the initial state.
     */
    fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        logMessage("onVideoPrepared")
        isPrepared = true
        // Looping keeps the video repeating for as long as the activity runs.
        mediaPlayer.isLooping = true
        if (shouldAutoPlay && hasProAccess()) {
            startCountDown {
                playPreparedVideo()
            }
        } else {
            showInitialState()
        }
    }

    /**
     * The first rendered frame of the local video hides the still image over it.
     */
    fun onVideoInfo(what: Int) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            view.fadeOutStill()
        }
    }

    /**
     * Guava's Stopwatch.start throws when already running, so the check lets a resume or replay
     * keep the elapsed time counting.
     */
    private fun startPlaybackTimer() {
        isStarted = true
        if (!playbackTimer.isRunning) {
            playbackTimer.start()
        }
    }

    fun showInitialState() {
        renderState(ActivityVideoViewStateInitial())
    }

    /**
     * Each state renders itself from the view and the current activityInfo, which must already be
     * initialized.
     */
    fun renderState(state: State) {
        state.render(view, activityInfo)
    }

    fun subscribeToEndOfPlaylist() {
        // The end of a playlist item sets play-without-video and pauses with the paused state,
        // while the end of the whole playlist only pauses. Both pauses do nothing if no video or
        // countdown is running.
        if (shouldSubscribeToPlaylist) {
            // Subscribe to the end of the current playlist item
            activityPlayerBus.subscribeToEndOfPlaylistItem(coroutineScope) {
                isPlayWithoutVideo = true
                pauseVideo(true)
            }

            // Subscribe to the end of the whole playlist
            activityPlayerBus.subscribeToEndOfPlaylist(null) {
                pauseVideo(true)
            }
        }
    }

    companion object
}
