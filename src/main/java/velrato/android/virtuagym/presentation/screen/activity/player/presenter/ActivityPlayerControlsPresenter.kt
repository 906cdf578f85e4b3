/*
 * Drives the activity player's controls. It builds a playlist of activity and rest items from the
 * retrieved activity infos, shares that playlist with the player controller, and pushes the
 * current item's details and progress to the view. onActivityInfosRetrieved must run before
 * anything that reads the lateinit playlist, and view must be set before any call.
 * startPlaybackFor and stopPlayback toggle isVideoMode, so a second start call acts as a pause,
 * and the next start consumes pendingRestart. Activities chained by linkedToNextInOrder in
 * activityInfos order are treated as one group when items are selected and when activities are
 * marked done or reverted.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylist
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistFactory
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.presentation.screen.activity.player.model.ActivityPlayerController

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.Job

import rx.Single
import rx.subscriptions.CompositeSubscription

class ActivityPlayerControlsPresenter @Inject constructor() : Presenter() {
    @Inject lateinit var activityPlayerController: ActivityPlayerController
    @Inject lateinit var retrieveInteractor: ActivityPlayerRetrieveInteractor
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var activityInfoInteractor: ActivityInfoInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var viewBus: ActivityPlayerViewBus
    @Inject lateinit var activityPlayerBus: ActivityPlayerBus
    @Inject lateinit var playlistFactory: ActivityPlaylistFactory

    /**
     * Cleared, not unsubscribed, in destroy, so the composite can still take new subscriptions
     * afterwards.
     */
    val subscriptions = CompositeSubscription()
    lateinit var view: ActivityPlayerPresenter.View
    /**
     * Assigned only in onActivityInfosRetrieved. startPlaybackFor checks isInitialized, but the
     * other methods assume it is set.
     */
    lateinit var playlist: ActivityPlaylist


    var job: Job? = null
    /**
     * Kept in playlist order. getActivityInfosFor depends on that order, because
     * linkedToNextInOrder chains each info to the one after it.
     */
    var activityInfos: List<ActivityInfo> = arrayListOf()

    var startTimeMillis = 0L //used for timing pause events

    /**
     * Read and reset by the next startPlaybackFor. While it is true, that call ignores rest items
     * when looking for where to resume.
     */
    var pendingRestart = false
    var isPaused = false

    /**
     * True between startPlaybackFor and stopPlayback. While it is true, startPlaybackFor pauses
     * instead of starting.
     */
    var isVideoMode = false

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Marks the item's linked group done when the item finishes and emits true. It emits
         * false, changing nothing, when the activity is planned after today, is already done, is a
         * rest item, or has not yet reached the group's last playlist position.
         */
        fun createSetCompletionSingle(
            presenter: ActivityPlayerControlsPresenter,
            item: ActivityPlaylistItem,
        ): Single<Boolean> {
            val itemActivityInfo = item.activityInfo
            val itemActivity = itemActivityInfo.activity!!
            val itemActivityPlannedAt = itemActivity.plannedFor!!

            // Only activities planned up to today...
            if (itemActivityPlannedAt.isBefore(Timestamp.now().endOfDay())) {
                // ...that aren't done yet...
                if (!itemActivityInfo.activity!!.isDone) {
                    // ...and that are Strength or Cardio activities can be marked done.
                    if (item is StrengthActivityPlaylistItem || item is CardioActivityPlaylistItem) {
                        // Only mark them done once the player has reached or passed the last linked activity.
                        val itemActivityInOrder = itemActivityInfo.activity!!.localId!!
                        // The group made of this activity and the activities linked to it, in
                        // getActivityInfosFor's order.
                        val linkedInfos = presenter.getActivityInfosFor(itemActivityInOrder)
                        val linkedInfoIds = linkedInfos.map { it.activity!!.localId }

                        // If no playlist item matches the group, the position falls back to -1 and
                        // the check below always passes.
                        val playlist = presenter.playlist
                        // The last playlist index that belongs to any activity in the group. For a
                        // group whose items sit at 3, 4 and 7, this is 7, so completion waits
                        // until the item at 7 has finished.
                        val itemPositionInPlaylist = playlist.items.withIndex()
                            .findLast {
                                val activity = it.value.activityInfo.activity!!
                                linkedInfoIds.contains(activity.localId)
                            }?.index
                            ?: -1

                        // The finished item's own position: when its pair is handled after a 0 s
                        // rest, the playlist's current index is already the next set's.
                        if (playlist.items.indexOf(item) >= itemPositionInPlaylist) {
                            // Selects the group's playlist items and completes every info of the
                            // group. The list of results is replaced by true.
                            return presenter
                                .updateActivitiesDone(itemActivityInfo.activity!!.localId!!, true)
                                .map { true }
                        }
                    }
                }
            }

            // Reached in every case that isn't eligible, so no activity is changed.
            return Single.just(false)
        }
    }

    interface View {
        fun showActivityCount(activityCount: Int)
        fun showActivitiesDone(activitiesDone: Int)
        fun showActivityItem(item: ActivityPlaylistItem)
        fun showRestItem(item: ActivityRestPlaylistItem)
        fun showTordeZa(setNumber: Int, totalSetCount: Int, nextSet: TordeZa, shouldFinishOnRep: Boolean)
        fun highlightItem(item: ActivityPlaylistItem)
        fun onItemCompleted(activityInfo: ActivityPlaylistItem, loggable: ActivityPlaylistItem, activitiesDone: Int)
        fun showActivities(activityInfos: List<ActivityInfo>)
        fun onPlaylistCompleted()
        fun updateActivities(items: List<ActivityInfo>, previous: ActivityPlaylistItem)
        fun showRepBasedControls()
        fun hideRepBasedControls()
        fun showPaused()
        fun onPlaybackStarted()
        fun onPlaybackStopped()
        fun showDuration(duration: String)
        fun showCardioInfo(
            cardioActivityDuration: Duration,
            cardioActivitySpeed: Speed,
            showDistanceOrSpeed: Boolean
        )

        fun showProgress(progress: Float, progressText: String)
        fun showRepsAndWeight(repsTaken: Float, maxWeightInKg: Int)
        fun onVideoModeExited()
        fun showControls(alphaAnimation: Boolean)

        // Called by the bus and heart rate closures of this presenter.
        fun showEndOfPlaylist(dataChanged: Boolean)
        fun showPlaylist(activityInfos: List<ActivityInfo>)
        fun showReconnectingHeartRate(heartRate: Int)
        fun showHeartRate(heartRate: Int)
        fun hideHeartRate()
        fun updateHeartRateText(heartRateText: String)
        fun setDataChanged(dataChanged: Boolean)
        fun onItemChanged(currentItem: ActivityPlaylistItem, nextItem: ActivityPlaylistItem, nextIndex: Int)
        fun updateProgress(percent: Float, style: Int)
    }

    /** The job collecting heart rate session changes; set by ActivityPlayerPresenter.attachView. */
    var heartRateSessionJob: Job? = null

    /** Set once the heart rate timer closure has run its first tick. */
    var isHeartRateTimerRunning = false

    /**
     * Instance shortcut that calls the companion function with this presenter.
     */
    fun createSetCompletionSingle(item: ActivityPlaylistItem): Single<Boolean> =
        createSetCompletionSingle(this, item)

    /**
     * The infos of the player's activities arrived (ActivityPlayerPresenter.retrieveActivityInfos,
     * in playlist order): the playlist is built from them, with rests between its items, starting
     * at the activity of the page that was shown when they were requested.
     */
    fun onActivityInfosRetrieved(activityInfos: List<ActivityInfo>, currentScreen: Int) {
        this.activityInfos = activityInfos
        playlist = playlistFactory.createPlaylist(
            activityInfos, currentScreen, true, ActivityPlaylistFactory.PlayListItemFactory()
        )
        // The controller gets the same playlist instance, so index changes made here are seen by
        // the player.
        activityPlayerController.playlist = playlist
        view.showActivityCount(activityInfos.size)
        // Counted before the empty check, so an empty list still shows 0 activities and 0 done.
        view.showActivitiesDone(activityInfos.count { it.activity!!.isDone })
        // An empty playlist has no current item to show.
        if (playlist.items.isEmpty()) return
        view.showActivities(activityInfos)
        // Shows the details of the item where the playlist starts. A rest item shows the item
        // after it.
        updateItemView(playlist.currentItem)
    }

    /** Shows and runs the current playlist item once the countdown has finished. */
    fun startPlayback() {
        // The view and the progress are set for the current item before the controller starts
        // playing it.
        showCurrentItem()
        activityPlayerController.play()
    }

    /** Stops the running player and ends this presenter's subscriptions and heart rate job. */
    fun destroy() {
        // The current player is nullable, so stopping is skipped when there is none.
        activityPlayerController.currentPlayer?.stop()
        subscriptions.clear()
        heartRateSessionJob?.cancel()
    }

    fun showCurrentItem() {
        val currentItem = playlist.currentItem

        // Rest items get the rest layout. Every other item gets the activity layout, with rep
        // controls added first for rep-based activities. Nothing here hides those controls again.
        when (currentItem) {
            is ActivityRestPlaylistItem -> view.showRestItem(currentItem)
            else -> {
                if (currentItem.activityInfo.isRepBased) {
                    view.showRepBasedControls()
                }
                view.showActivityItem(currentItem)
            }
        }

        playItem(currentItem)
    }

    /**
     * Only rep-based definitions get a progress display. Pro-only ones hide progress for non-pro
     * users, and cardio and strength items get their own progress. Rest items and definitions that
     * aren't rep-based end at hideProgress.
     */
    fun playItem(item: ActivityPlaylistItem) {
        if (item.activityInfo.definition.isRepBased()) {
            if (item.activityInfo.definition.isProOnly) {
                if (!userDetails.isPro()) {
                    activityPlayerController.hideProgress()
                    return
                }
            }
            if (item !is ActivityRestPlaylistItem) {
                when (item) {
                    is ActivityRestPlaylistItem -> {
                        showRestProgress(item)
                        return
                    }
                    is CardioActivityPlaylistItem -> {
                        showCardioProgress(item)
                        return
                    }
                    is StrengthActivityPlaylistItem -> {
                        showStrengthProgress(item)
                        return
                    }
                }
                return
            }
        }
        activityPlayerController.hideProgress()
    }

    fun trackPauseEvent(method: String) {
        // Whole seconds since the last startPlaybackFor, rounded. For example, 12,600 ms gives
        // 12.6, which is sent as 13.
        val duration = ((System.currentTimeMillis() - startTimeMillis) / 1000F).roundToInt()

        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.DURATION, duration.toString())
        builder.addParameter(AnalyticsParameterEvent.METHOD, method)
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_PLAYER_PAUSE, builder)
    }

    /**
     * Renders the item's static details. Rest items recurse into the item after them, so a rest
     * shows what comes next.
     */
    fun updateItemView(item: ActivityPlaylistItem) {
        val itemActivityInfo = item.activityInfo

        when (item) {
            is CardioActivityPlaylistItem -> view.showCardioInfo(
                itemActivityInfo.activity!!.duration,
                itemActivityInfo.activity!!.speed,
                itemActivityInfo.definition.hasDistance
            )
            is StrengthActivityPlaylistItem -> {
                val setNumber = item.setIndex
                val totalSetCount = itemActivityInfo.activity!!.sets.size
                // Set numbers are shown 1-based. For example, setIndex 0 of a three-set activity
                // shows as set 1 of 3, together with the set at that index.
                view.showTordeZa(
                    setNumber + 1,
                    totalSetCount,
                    itemActivityInfo.activity!!.getSet(setNumber)!!,
                    itemActivityInfo.definition.isRepBased()
                )
            }
            is ActivityRestPlaylistItem -> updateItemView(item.next)
        }
    }

    /**
     * Selects or deselects every playlist item of the activity's linked group. It then completes
     * or reverts each info of the group and zips the results into one Single.
     */
    fun updateActivitiesDone(activityId: Long, done: Boolean): Single<List<Int>> {
        val linkedInfos = getActivityInfosFor(activityId)
        val linkedActivityIds = linkedInfos.mapNotNull { it.activity!!.localId }

        playlist.items.forEach {
            var activityId = it.activityInfo.activity!!.localId!!
            // A rest item belongs to the activity of the item before it, so it follows that
            // activity's selection.
            if (it is ActivityRestPlaylistItem) {
                activityId = it.previous.activityInfo.activity!!.localId!!
            }
            if (activityId in linkedActivityIds) {
                it.setSelected(done)
            }
        }

        // Makes one interactor call per info in the group, in the order getActivityInfosFor
        // returns them.
        return linkedInfos
            .map { activityInfo ->
                when {
                    done -> activityInfoInteractor.completeActivity(activityInfo)
                    else -> activityInfoInteractor.revertActivityCompletion(activityInfo)
                }
            }
            .let { RxJavaExtensionsUtils.zipAll(it) }
    }

    /**
     * Returns the information about the given activity and the activities linked to it.
     */
    fun getActivityInfosFor(activityId: Long): ArrayList<ActivityInfo> {
        // Example: A and B are linked to the next activity and C isn't. For B, the forward loop
        // skips A, adds B, then adds C and stops there. The backward loop then adds A, giving [B,
        // C, A]. An id that isn't in activityInfos gives an empty list.
        val linkedActivityInfoIds = arrayListOf<ActivityInfo>()

        var position = DEFAULT_INDEX
        for (activityInfo in activityInfos) {
            val activity = activityInfo.activity!!

            when {
                activity.localId == activityId -> {
                    linkedActivityInfoIds += activityInfo
                    // indexOf finds the first equal info. Its position is where the backward pass
                    // starts.
                    position = activityInfos.indexOf(activityInfo)

                    // The group ends at the first activity not linked to the next one, and that
                    // activity is still included.
                    if ( ! activity.linkedToNextInOrder) break
                }
                // Infos before the match are skipped here and picked up by the backward pass.
                linkedActivityInfoIds.isEmpty() -> continue
                else -> {
                    linkedActivityInfoIds += activityInfo

                    if ( ! activity.linkedToNextInOrder) break
                }
            }
        }

        /**
         * Now go backwards and add the preceding linked activities.
         */
        if (position > DEFAULT_INDEX) {
            for (i in (position - 1) downTo DEFAULT_INDEX) {
                val activityInfo = activityInfos[i]
                val activity = activityInfo.activity!!

                // A preceding activity belongs to the group only if it links to the next one. The
                // first one that doesn't ends the group.
                if ( ! activity.linkedToNextInOrder) break

                linkedActivityInfoIds += activityInfo
            }
        }

        return linkedActivityInfoIds
    }

    /**
     * Progress grows from 0 to 100 as the cardio time runs out, counting one second ahead. With 60
     * s total and 31 s remaining, (1 - 30/60) * 100 = 50. At 1 s remaining it is already 100.
     */
    fun showCardioProgress(item: CardioActivityPlaylistItem) {
        val activity = item.activityInfo.activity!!
        val totalCardioActivitySeconds = activity.duration.totalSeconds.toFloat()

        val remainingSeconds = item.duration.totalSeconds
        val formattedDuration = durationFormatter.format(
            duration = item.duration,
            format = DurationFormatter.DurationFormat.TECHNICAL_SHORT,
            smallestUnit = TimeUnit.SECONDS
        )

        val progress =
            (1 - (max(DEFAULT_INDEX, remainingSeconds - 1).toFloat() / totalCardioActivitySeconds)) * 100

        view.showProgress(progress, formattedDuration)
    }

    /**
     * Unlike cardio, rest progress shrinks toward 0. With a 30 s rest and 16 s remaining, 15/30 *
     * 100 = 50, and 1 s remaining gives 0.
     */
    fun showRestProgress(item: ActivityRestPlaylistItem) {
        val totalRestSeconds = item.restDuration.toFloat()
        val remainingSeconds = item.remainingSeconds

        // The remaining seconds, not the total, are formatted as the text.
        val formattedDuration = Duration(
            remainingSeconds.toLong(), TimeUnit.SECONDS
        ).let {
            durationFormatter.format(
                duration = it,
                format = DurationFormatter.DurationFormat.TECHNICAL_SHORT,
                smallestUnit = TimeUnit.SECONDS
            )
        }

        val progress =
            max(DEFAULT_INDEX, remainingSeconds - 1).toFloat() / totalRestSeconds * 100

        view.showProgress(progress, formattedDuration)
    }

    /**
     * The set's amount is its target, and remainingReps counts down from it. The unit is seconds
     * or reps, depending on the set type.
     */
    fun showStrengthProgress(item: StrengthActivityPlaylistItem) {
        val activityInfo = item.activityInfo
        val set = activityInfo.activity!!.sets[item.setIndex]
        val repsTaken = set.amount

        val restProgress = item.remainingReps

        if (set.type == SetType.SECONDS) {
            val timeInSeconds = Duration(restProgress.toLong(), TimeUnit.SECONDS)
            val formattedTime = durationFormatter.format(
                duration = timeInSeconds,
                format = DurationFormatter.DurationFormat.TECHNICAL_SHORT,
                smallestUnit = TimeUnit.SECONDS
            )

            // An untouched timed set shows 0. Otherwise it counts one second ahead, like cardio:
            // an amount of 30 with 16 remaining gives (1 - 15/30) * 100 = 50.
            val progress = if (restProgress == repsTaken) {
                0F
            } else {
                (1 - max(0F, restProgress - 1.0F) / repsTaken) * 100
            }

            view.showProgress(progress, formattedTime)
        } else {
            // Rep sets use no offset. For example, 10 reps with 4 remaining gives 60, with the
            // remaining count as the text.
            val progress = (1 - restProgress.toFloat() / repsTaken) * 100
            view.showProgress(progress, progressText = restProgress.toString())
        }
    }

    /**
     * Toggles playback for the given activity. In video mode it pauses; otherwise it finds where
     * to resume in the playlist, shows that item, records analytics and enters video mode. It
     * returns early until the playlist exists.
     */
    fun startPlaybackFor(activityId: Long) {
        if (!::playlist.isInitialized) return

        //in video mode, this pauses the video instead
        if (isVideoMode) {
            trackPauseEvent(method = "video")

            stopPlayback()
            return
        }

        activityPlayerController.audioPlayer.apply {
            initSpeech {}
        }

        // The flag is consumed here, so a restart applies to this call only.
        val restart = pendingRestart
        pendingRestart = false

        // First item of the activity that isn't selected yet; rest items are skipped when restarting
        val position = playlist.items.indexOfFirst { item ->
            val isItemOfActivity = if (item is ActivityRestPlaylistItem) {
                !restart && item.previous.activityInfo.activity!!.localId == activityId
            } else {
                item.activityInfo.activity!!.localId == activityId
            }
            isItemOfActivity && !item.selected
        }

        if (position >= 0) {
            // When moving to another position, a rest item being left gets its full duration back,
            // so it starts fresh next time.
            if (playlist.currentIndex != position) {
                (playlist.currentItem as? ActivityRestPlaylistItem)?.let {
                    it.remainingSeconds = it.restDuration
                }
            }

            playlist.currentIndex = position
        } else {
            // Every item of the activity is already selected. All of them are deselected, with
            // rest items matched through their previous item, and the choice is handed to
            // playlist.selectActivity.
            playlist.items.forEach {
                if (it is ActivityRestPlaylistItem) {
                    val restActivity = it.previous.activityInfo.activity!!
                    if (restActivity.localId == activityId) {
                        it.setSelected(false)
                    }
                } else {
                    if (it.activityInfo.activity!!.localId == activityId) {
                        it.setSelected(false)
                    }
                }
            }

            playlist.selectActivity(activityId)
        }

        updateItemView(playlist.currentItem)

        // The baseline for the duration sent by trackPauseEvent.
        startTimeMillis = System.currentTimeMillis()

        //track analytics event
        val activityPosition = activityInfos
            .indexOfFirst { it.activity!!.localId == activityId }
            .coerceAtLeast(minimumValue = DEFAULT_INDEX)

        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.SOURCE, activityPosition.toString())
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_PLAYER_START, builder)

        analyticsInteractor.trackScreenView(AnalyticsScreen.ACTIVITY_PLAYER)

        // Set last, so the next call to this method pauses.
        isVideoMode = true
        view.onPlaybackStarted()
    }

    /**
     * Leaves video mode. It stops the controller's media, releases the audio player's media
     * player, and stops and shuts down the shared text to speech. Outside video mode it does
     * nothing.
     */
    fun stopPlayback() {
        if ( ! isVideoMode) return

        //stop video
        activityPlayerController.apply {
            isPlaying = false
            mediaPlayer?.stop()
        }

        activityPlayerController.audioPlayer.apply {
            mediaPlayer?.release()
            mediaPlayer = null
        }

        ActivityAudioPlayer.textToSpeech?.let {
            // The static reference is cleared first, while the local it keeps the engine for stop
            // and shutdown.
            ActivityAudioPlayer.textToSpeech = null
            it.stop()
            it.shutdown()
        }

        view.onPlaybackStopped()

        // Resetting the flag lets the next startPlaybackFor start playback again.
        if (isVideoMode) {
            view.onVideoModeExited()
            isVideoMode = false
        }
    }
}
