/*
 * Runs the activity player screen. It links the controls presenter to the view and the player
 * buses, and loads activity infos for the whole playlist. It also keeps the selected activity's
 * editable data and definition in step with the page that loaded. A selection enters through
 * onSelectedActivityDataLoaded, which redraws the done controls, tracks a screen view and may
 * start playback. A done toggle is saved through updateActivitiesDone and then redrawn with the
 * animated checkmark. attachView must run first, because almost every method reads view or
 * playerPresenter, and the done and save paths also need a selected activity.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import android.app.Activity
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.await
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragmentAnimateSparklesClosure
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Single
import rx.functions.FuncN
import javax.inject.Inject

public class ActivityPlayerPresenter @Inject constructor() : Presenter() {
    @Inject
    public lateinit var playerPresenter: ActivityPlayerControlsPresenter

    @Inject
    public lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor

    @Inject
    public lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor

    @Inject
    public lateinit var hostActivity: Activity

    @Inject
    public lateinit var userDetails: UserDetails

    @Inject
    public lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject
    public lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * This is assigned only in attachView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var view: ActivityPlayerActivity

    /**
     * This is replaced by onSelectedActivityDataLoaded and onActivityEditableDataChanged. Its done
     * flag is flipped in place by onTimelineDoneClicked, so later readers see the toggled value.
     */
    public lateinit var selectedActivityEditableData: ActivityEditableData
        protected set

    /**
     * This is set only once a page has loaded, so trackActivityDetailScreen and
     * onInstructionsMenuItemSelected check isInitialized before reading it.
     */
    public lateinit var selectedActivityDefinition: ActivityDefinition

    /**
     * Indicates that the player has already been started automatically,
     * so it is not started automatically again.
     */
    private var hasAutoPlayed = false

    /**
     * The view is handed to both presenters before any subscription starts, because the
     * subscription closures act on presenter.view. Each subscription runs in the controls
     * presenter's coroutineScope, so it lives as long as that scope does.
     */
    public fun attachView(view: ActivityPlayerActivity) {
        this.view = view
        val presenter = playerPresenter
        presenter.view = view
        // The bus reads below fail early when the buses were not injected.
        presenter.activityPlayerBus
        CoroutineBus.subscribe(
            ActivityPlayerBus.cardioDurationChanged,
            presenter.coroutineScope,
            ActivityPlayerControlsPresenterSubscribeCardioDurationChangedClosure(presenter)
        )
        presenter.activityPlayerBus
        CoroutineBus.subscribe(
            ActivityPlayerBus.playingSetRemainingAmountChanged,
            presenter.coroutineScope,
            ActivityPlayerControlsPresenterSubscribeToPlayingSetRemainingAmountChangedClosure(presenter)
        )
        presenter.activityPlayerBus
        CoroutineBus.subscribe(
            ActivityPlayerBus.endOfPlaylistItem,
            presenter.coroutineScope,
            ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistItemClosure(presenter)
        )
        presenter.activityPlayerBus
        ActivityPlayerBus.subscribeToEndOfPlaylist(
            presenter.coroutineScope,
            ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistClosure(presenter)
        )
        presenter.activityPlayerBus
        CoroutineBus.subscribe(
            ActivityPlayerBus.restChanged,
            presenter.coroutineScope,
            ActivityPlayerControlsPresenterSubscribeToRestChangedClosure(presenter)
        )
        presenter.viewBus
        CoroutineBus.subscribe(
            ActivityPlayerViewBus.activityInfoFlow,
            presenter.coroutineScope,
            ActivityPlayerControlsPresenterSubscribeStartedPlayingClosure(presenter)
        )
        // The heart rate collector's Job is kept on the controls presenter, so that presenter
        // holds a handle to it.
        presenter.heartRateSessionJob = presenter.coroutineScope.launch(
            block = ActivityPlayerControlsPresenterSubscribeToHeartRateSessionChangesClosure(presenter)
        )
        // The first load runs last, after presenter.view and every bus subscription are in place.
        retrieveActivityInfos()
    }

    /**
     * This builds one loadActivityInfo request per playlist item and zips them. toActivityInfos
     * then gets every result at once, in playlist order. For three items, three loads run, and
     * onActivityInfosRetrieved is called once with their combined result.
     */
    public fun retrieveActivityInfos() {
        // The page index is read before the requests start, so the results are applied for the
        // page that was current at call time, even if the user swipes meanwhile.
        val currentScreen = view.binding.viewPager.currentItem
        val presenter = playerPresenter
        val playlistItems = view.getPlaylistItems()
        val retrieveInteractor = presenter.retrieveInteractor
        // lastRequestTime is stamped before the requests are built and subscribed.
        retrieveInteractor.lastRequestTime = System.currentTimeMillis()
        val activityInfoRequests = ArrayList<Single<*>>()
        for (item in playlistItems) {
            activityInfoRequests.add(
                retrieveInteractor.infoRepository.loadActivityInfo(item.activityId, item.definitionId)
            )
        }
        // Single.zip emits only after every load has succeeded. The subscription is added to the
        // controls presenter's subscriptions, so its lifetime follows that presenter.
        val subscription = Single.zip(activityInfoRequests, FuncN { results -> retrieveInteractor.toActivityInfos(results) })
            .applySchedulers()
            .subscribeOnSuccess { activityInfos -> presenter.onActivityInfosRetrieved(activityInfos, currentScreen) }
        presenter.subscriptions.add(subscription)
    }

    /**
     * The new data becomes the selection at once. The reload waits until countActivities has
     * finished.
     */
    public fun onActivityEditableDataChanged(activityEditableData: ActivityEditableData) {
        selectedActivityEditableData = activityEditableData
        coroutineScope.launch {
            editableDataSaveInteractor.countActivities(activityEditableData).await()
            retrieveActivityInfos()
        }
    }

    /**
     * This sets the timeline checkmark and the current page to match the done flag. When
     * fromLandscape is true, the checkmark appears with an animation. onDoneAnimationEnded is
     * attached only to the sparkles animation, so it runs only when the activity is done, a page
     * was found and fromLandscape is true; in every other case it is dropped.
     */
    public fun updatePlayerControls(fromLandscape: Boolean, onDoneAnimationEnded: () -> Unit) {
        val editableData = selectedActivityEditableData
        if (editableData.done) {
            view.bindingControls.playerTimeline.setCheckmarkDone(view)
            val fragment = view.findCurrentPage()
            if (fragment != null) {
                fragment.binding.playIcon.gone()
                fragment.binding.playLabel.gone()
                // The start values are set before animating. The checkmark starts at 250 ms and
                // grows from half size to full while fading in, with an overshoot of 3, finishing
                // at 650 ms. The sparkles start at 300 ms and grow from 0 to 1.8 while fading out,
                // finishing at 1100 ms, when the listener closure runs.
                if (fromLandscape) {
                    fragment.binding.doneCheckmark.visible()
                    fragment.binding.doneCheckmark.alpha = 0f
                    fragment.binding.doneCheckmark.scaleX = 0.5f
                    fragment.binding.doneCheckmark.scaleY = 0.5f
                    fragment.binding.doneSparkles.visible()
                    fragment.binding.doneSparkles.scaleX = 0f
                    fragment.binding.doneSparkles.scaleY = 0f
                    fragment.binding.doneSparkles.alpha = 1f
                    val checkmarkAnimator = fragment.binding.doneCheckmark.animate().alpha(1f).scaleX(1f).scaleY(1f)
                    checkmarkAnimator.duration = 400L
                    checkmarkAnimator.interpolator = OvershootInterpolator(3f)
                    checkmarkAnimator.startDelay = 250L
                    checkmarkAnimator.start()
                    fragment.binding.doneBackground.visible()
                    val sparklesAnimator = fragment.binding.doneSparkles.animate().alpha(0f).scaleX(1.8f).scaleY(1.8f)
                    sparklesAnimator.duration = 800L
                    sparklesAnimator.interpolator = DecelerateInterpolator()
                    sparklesAnimator.startDelay = 300L
                    sparklesAnimator.setListener(
                        ActivityPlayerPageFragmentAnimateSparklesClosure(fragment, onDoneAnimationEnded)
                    )
                    sparklesAnimator.start()
                } else {
                    fragment.binding.doneCheckmark.visible()
                    fragment.binding.doneBackground.visible()
                }
                // The page refreshes its own done state after its views are set.
                fragment.presenter.refreshDoneState()
            }
        } else {
            // When the activity is not done, the play icon and label come back and all three done
            // layers are hidden.
            view.bindingControls.playerTimeline.setCheckmarkUndone(view)
            val fragment = view.findCurrentPage()
            if (fragment != null) {
                fragment.binding.playIcon.visible()
                fragment.binding.playLabel.visible()
                fragment.binding.doneCheckmark.gone()
                fragment.binding.doneBackground.gone()
                fragment.binding.doneCheckmarkBackground.gone()
            }
        }
        // This check runs after both branches, so it overrides the checkmark they set. An activity
        // planned for tomorrow is after today's endOfDay and hides the checkmark, while one
        // planned earlier today keeps it. Any activity with an externalOrigin also hides it.
        val activityInfo = editableData.activityInfo
        if (activityInfo.plannedFor?.isAfter(Timestamp.Factory.now().endOfDay()) == true ||
            activityInfo.externalOrigin != null
        ) {
            view.bindingControls.playerTimeline.hideCheckmark()
        }
    }

    /**
     * The page of the selected activity has loaded its data: it becomes the selected activity, the
     * controls follow it, and playback starts on its own when the player was opened with auto play.
     */
    public fun onSelectedActivityDataLoaded(editableData: ActivityEditableData, definition: ActivityDefinition) {
        // The page's select after its load hands the same data up again: nothing changes, and no second auto play.
        if (::selectedActivityEditableData.isInitialized && selectedActivityEditableData === editableData) return
        selectedActivityEditableData = editableData
        selectedActivityDefinition = definition
        // The redraw on selection is not animated, so nothing needs the end callback.
        updatePlayerControls(fromLandscape = false, onDoneAnimationEnded = {})
        trackActivityDetailScreen()
        // The closure is launched only after the new data and definition are stored, so any
        // playback it starts uses this selection.
        coroutineScope.launch(block = ActivityPlayerPresenterOnSelectedActivityDataLoadedClosure(this))
    }

    public fun trackActivityDetailScreen() {
        if (::selectedActivityDefinition.isInitialized) {
            val builder = AnalyticsParameterBuilder()
            builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, selectedActivityDefinition.videoType)
            builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, selectedActivityDefinition.remoteId.toString())
            builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, selectedActivityDefinition.name)
            analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.ACTIVITY_DETAIL, builder)
        }
    }

    /**
     * This returns when the workout playlist is not playing or playback already started once. The
     * flag is set only after startPlaybackFor returns. If the coroutine is cancelled during the
     * 200 ms delay, the flag stays false and a later selection can still play.
     */
    public suspend fun autoPlayIfEnabled() {
        if (!view.isWorkoutPlaylistPlaying.value || hasAutoPlayed) {
            return
        }
        delay(200L)
        // This requires the selected activity to have a local id; a null id throws here.
        playerPresenter.startPlaybackFor(selectedActivityEditableData.activityInfo.activityLocalId!!)
        hasAutoPlayed = true
    }

    /**
     * A tap on the player view (PlayerClickHandler) plays the selected activity, as a tap on a
     * page's video does; in video mode startPlaybackFor stops playback instead.
     */
    public fun onPlayerViewClicked() {
        // With no selection or no local id, the tap is ignored instead of failing.
        if (!::selectedActivityEditableData.isInitialized) return
        val localId = selectedActivityEditableData.activityInfo.activityLocalId ?: return
        playerPresenter.startPlaybackFor(localId)
    }

    /** The controls' done button toggles the done state like the timeline's checkmark. */
    public fun onDoneButtonClicked() {
        onTimelineDoneClicked()
    }

    /**
     * The done flag is flipped at once, but the coroutine reads it when it runs, so the value
     * saved is the flag at that moment. Analytics records only a change to done, not a change
     * back.
     */
    public fun onTimelineDoneClicked() {
        // Toggle done status
        selectedActivityEditableData.done = !selectedActivityEditableData.done

        coroutineScope.launch {
            val localId = selectedActivityEditableData.activityInfo.activityLocalId!!
            val doneValue = selectedActivityEditableData.done
            if (doneValue) {
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.METHOD, MANUAL_METHOD_NAME)
                analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_ACTIVITY_DONE,
                    builder
                )
            }
            // After the save completes, the controls are redrawn with the animation.
            // ActivityAdvanceAction then runs once the sparkles finish, which only happens in the
            // done branch.
            playerPresenter.updateActivitiesDone(localId, doneValue).await().also {
                updatePlayerControls(
                    fromLandscape = true,
                    onDoneAnimationEnded = ActivityAdvanceAction(localId, this@ActivityPlayerPresenter)
                )
            }
        }
    }

    /**
     * Every info must carry an activity, or the !! throws. The closure is launched when the list
     * is empty, when the first activity has no plannedFor, or when its plannedFor is not in the
     * future. If the first activity is planned for tomorrow, nothing happens.
     */
    public fun onWorkoutPlaylistFinished(activityInfos: List<ActivityInfo>) {
        // Only finish the playlist when the first activity is not planned in the future.
        val activities = activityInfos.map { it.activity!! }.toMutableList()
        if (activities.firstOrNull()?.plannedFor?.isFuture() != true) {
            coroutineScope.launch(
                block = ActivityPlayerPresenterOnWorkoutPlaylistFinishedClosure(this, activities, activityInfos)
            )
        }
    }

    /** The controls presenter runs playback; the countdown starts it through here. */
    public fun playbackController(): ActivityPlayerControlsPresenter = playerPresenter

    /** The back press and onPause stop (and on pause destroy) playback through here. */
    public fun provideWorkoutPlayer(): ActivityPlayerControlsPresenter = playerPresenter

    /**
     * This tracks the screen view again on resume; it does nothing before a definition is
     * selected.
     */
    public fun onResumed() {
        trackActivityDetailScreen()
    }

    /**
     * Before any page has loaded, there is no definition to open, so the tap is ignored.
     */
    public fun onInstructionsMenuItemSelected() {
        if (!::selectedActivityDefinition.isInitialized) return
        view.navigator.openActivityInstructions(selectedActivityDefinition)
    }

    /**
     * Saves the done state of the selected activity (and the activities linked to it), then
     * refreshes the controls when asked and runs onSaved.
     */
    public fun saveSelectedActivity(updateControls: Boolean, onSaved: () -> Unit) {
        // The done flag is read when the coroutine runs. onSaved runs after the save whether or
        // not the controls are redrawn, and the redraw is never animated.
        coroutineScope.launch {
            val localId = selectedActivityEditableData.activityInfo.activityLocalId!!
            playerPresenter.updateActivitiesDone(localId, selectedActivityEditableData.done).await()
            if (updateControls) {
                updatePlayerControls(fromLandscape = false, onDoneAnimationEnded = {})
            }
            onSaved()
        }
    }

    /**
     * The pause is tracked before playback stops. The 200 ms delay comes before the become-pro
     * message is shown.
     */
    public fun onProOverlayButtonClicked() {
        coroutineScope.launch {
            playerPresenter.trackPauseEvent("pro")
            playerPresenter.stopPlayback()
            delay(200L)
            view.showBecomeProMessage(BecomeProController.BecomeProMessageType.ACTIVITY_ANIMATION.translation)
        }
    }

    /**
     * This adds no members to ActivityPlayerControlsPresenter.View.
     */
    public interface View : ActivityPlayerControlsPresenter.View

    private companion object {
        /**
         * This value is sent as the METHOD parameter when a done toggle from the timeline or the
         * done button marks an activity done.
         */
        private const val MANUAL_METHOD_NAME = "timeline"
    }
}
