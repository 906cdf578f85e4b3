/*
 * Reacts to player events on the video workout detail screen, choosing its work by the action
 * number it was built with. Actions 0, 3 and 4 read the playback position, 1 and 2 finish the play
 * once, 5 and 6 switch between full screen and the inline layout, 7 and 8 start and end casting,
 * and the last two update the play button. Each branch reads and writes state on the activity, its
 * binding or its presenter, so every instance for one screen shares that state rather than holding
 * any of its own.
 */
package app.video.detail

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.keys.WindowInsetsHelper
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.dipToPxRounded
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivityStartOrientationSensorListenerClosure
import velrato.android.virtuagym.pro.huxsport.R

class VideoWorkoutDetailEventListener(
    val activity: VideoWorkoutDetailActivity,
    val action: Int
) : EventListener {
    override fun processEvent(event: Event?) {
        // Only the casting branch assigns this, and it stays null when there is no current cast
        // session.
        var remoteMediaClient: RemoteMediaClient? = null
        when (action) {
            0 -> {
                val presenter = activity.presenter
                val position: Int = activity.currentPosition
                // The Int position is widened to Long for the presenter's progress report.
                presenter.onPlaybackProgress(position.toLong())
            }
            1 -> {
                val videoWorkoutDetailPresenter2 = activity.presenter
                // The playFinished check keeps onPlayFinished from running a second time when both
                // the action 1 and action 2 listeners fire for the same play.
                if (!videoWorkoutDetailPresenter2.playFinished) {
                    videoWorkoutDetailPresenter2.onPlayFinished()
                }
                val analyticsEvent = AnalyticsEvent.ACTION_VIDEO_WORKOUT_FINISH

                val analyticsParameterBuilder = AnalyticsParameterBuilder()

                analyticsParameterBuilder.addParameter(
                    AnalyticsParameterEvent.METHOD,
                    "video"
                )

                val trackAnalyticsWithCurrentSyncSource =
                    videoWorkoutDetailPresenter2.analyticsInteractor

                trackAnalyticsWithCurrentSyncSource.trackActionWithBuilder(
                    analyticsEvent,
                    analyticsParameterBuilder
                )
                // Only users who are not pro and whose club has the activity calendar enabled get
                // the video activity marked as done here.
                if (!videoWorkoutDetailPresenter2.userDetails.isPro() &&
                    videoWorkoutDetailPresenter2.clubFeatures.isActivityCalendarEnabled()
                ) {
                    videoWorkoutDetailPresenter2.markVideoActivityAsDone()
                }
            }
            2 -> {
                val presenter = activity.presenter
                if (!presenter.playFinished) {
                    presenter.onPlayFinished()
                }
            }
            3 -> {
                activity.currentPosition
            }
            4 -> {
                activity.currentPosition
            }
            5 -> {
                // Entering full screen: rotation follows the sensor, the scroll content is removed
                // from layout, and the system bars are hidden.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                activity.binding.activityVideoWorkoutDetailScrollView.setGone()
                // API 30 (R) and above use the WindowInsetsController; older levels fall back to
                // the systemUiVisibility flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insetsController = activity.window.decorView.windowInsetsController
                    if (insetsController != null) {
                        WindowInsetsHelper.setSwipeTransientSystemBars(insetsController)
                    }
                    activity.window.decorView.windowInsetsController?.hide(
                        WindowInsets.Type.navigationBars()
                    )
                } else {
                    // Immersive mode with hidden navigation bar on older API levels
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
                activity.binding.castControllerContainer.setGone()
                // Both bar colours are made transparent so the video shows behind them.
                activity.window.statusBarColor = ContextCompat.getColor(
                    activity,
                    R.color.transparent
                )
                activity.window.navigationBarColor = ContextCompat.getColor(
                    activity,
                    R.color.transparent
                )
                // Every surrounding panel is set gone so only the video and its overlays take up
                // space.
                activity.binding.apply {
                    thirdView.setGone()
                    appBar.setGone()
                    cardView.setGone()
                    bottomActionBar.setGone()
                    bottomActionBarDivider.setGone()
                }
                // The pro label is hidden and the play button visibility is recomputed for the new
                // layout.
                activity.hideProLabel()
                activity.updatePlayButtonVisibility()
                // The video matches the parent in both directions, and margins are cleared so it
                // fills the root.
                val layoutParams = activity.binding.activityVideoWorkoutDetailVideoView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.marginEnd = 0
                layoutParams.marginStart = 0
                layoutParams.topMargin = 0
                // Assigning the params back is what makes the view request a new layout with the
                // changed sizes and margins.
                activity.binding.activityVideoWorkoutDetailVideoView.layoutParams = layoutParams
                // Only when a heart rate sync is pending does the heart rate box stay on screen;
                // its header is made invisible, which keeps its space, rather than gone.
                if (activity.heartRateSyncPending) {
                    // Keep the heart rate widget as an overlay in the top-left corner
                    activity.binding.followHrHeartRateBox.setHighlightedStyle()
                    val heartRateBoxLayoutParams =
                        activity.binding.followHrHeartRateBox.layoutParams as ConstraintLayout.LayoutParams
                    heartRateBoxLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    heartRateBoxLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    heartRateBoxLayoutParams.topToTop = R.id.root
                    heartRateBoxLayoutParams.leftToLeft = R.id.root
                    // Both margins go through dipToPxRounded with 16, so the pixel offset scales
                    // with screen density.
                    heartRateBoxLayoutParams.topMargin =
                        dipToPxRounded(16, activity)
                    heartRateBoxLayoutParams.leftMargin =
                        dipToPxRounded(16, activity)
                    activity.binding.followHrHeartRateBox.layoutParams = heartRateBoxLayoutParams
                    activity.binding.heartRateHeader.setInvisible()
                }
                activity.binding.toolbar.setGone()
            }
            6 -> {
                // Restores the inline layout and locks portrait; auto full screen is turned
                // off so rotation does not re-enter it on its own.
                activity.setupVideoLayout()
                activity.autoFullScreenEnabled = false
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // A sensor listener is created only if none exists, so repeated exits from full
                // screen do not build a second one.
                if (activity.orientationSensorListener == null) {
                    activity.orientationSensorListener =
                        VideoWorkoutDetailActivityStartOrientationSensorListenerClosure(activity)
                }
                // Visibility of the inline controls is then left to the presenter, given whether
                // casting is active.
                activity.presenter.updateVisibility(activity.isCasting)
            }
            7 -> {
                // Casting started: the cast controller is shown on white, the snackbar area is
                // raised above it, and the bottom action bar is hidden.
                activity.isCasting = true
                activity.binding.castControllerContainer.setBackgroundColor(Color.WHITE)
                activity.binding.castControllerContainer.setVisible()
                // setBottomMargin receives a dimension resource id here, not a pixel value.
                activity.binding.confirmationView.setBottomMargin((R.dimen.snackbar_margin_above_fab_and_cast_controller))
                activity.binding.apply {
                    bottomActionBar.setGone()
                    bottomActionBarDivider.setGone()
                }
                activity.updatePlayButtonVisibility()
                // getSharedInstance may return null, so the session lookup is chained with safe
                // calls.
                val sharedInstance: CastContext? = CastContext.getSharedInstance()
                val castSession: CastSession? = sharedInstance?.sessionManager?.currentCastSession
                if (castSession != null) {
                    remoteMediaClient = castSession.remoteMediaClient
                }
                if (remoteMediaClient != null) {
                    // Progress is reported from the receiver every 500 ms, until the screen is
                    // destroyed; the cast session may go on without it.
                    val client: RemoteMediaClient = remoteMediaClient
                    // The observer captures this same client and listener, so the listener
                    // registered here is exactly the one removed on destroy.
                    val progressListener = VideoProgressListener(activity)
                    client.addProgressListener(progressListener, 500)
                    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            client.removeProgressListener(progressListener)
                        }
                    })
                } else {
                    // Without a media client no progress listener is added; the missing client is
                    // only logged.
                    ActivitySyncCallbacks.logException("VideoWorkout Casting - no remote media client - not sending billing event.")
                }
            }
            8 -> {
                // Casting ended: the flag is cleared first so updateVisibility below receives
                // false, and the snackbar margin goes back to the value used above the FAB alone.
                activity.isCasting = false
                // Transparent again, undoing the white background set while casting.
                activity.binding.castControllerContainer.setBackgroundColor(Color.TRANSPARENT)
                activity.binding.confirmationView.setBottomMargin((R.dimen.snackbar_margin_above_fab))
                activity.presenter.updateVisibility(activity.isCasting)
            }
            9 -> {
                val view = activity.presenter.view
                // In full screen the play button is left as it is; it is updated only for the
                // inline layout.
                if (!view.isVideoFullScreen()) {
                    view.updatePlayButtonVisibility()
                }
            }
            else -> {
                // Any other action refreshes the play button, hides the pro label and removes the
                // loader.
                val view = activity.presenter.view
                view.updatePlayButtonVisibility()
                view.hideProLabel()
                view.hideLoader()
            }
        }
    }
}
