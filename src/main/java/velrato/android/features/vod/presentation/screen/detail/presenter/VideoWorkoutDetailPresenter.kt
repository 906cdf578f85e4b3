/*
 * Drives the video workout detail screen: it fills the attached activity's views from a looked-up
 * video item and an optional linked stored activity, picks the single action button to show, and
 * either plans the workout as activities or runs it as a training with heart rate and GPS
 * services. attachView must come first, because nearly every method reads the lateinit view and
 * its config. loadActivityInfo sets trainingActivity, isTraining and workoutFinished, and
 * loadVideoInfo, updateActionButton and updateOrientationLock read those flags.
 * updateOrientationLock writes view.isCastAvailable, which then gates playback, heart rate
 * availability, the heart rate box and the sharing button. Heart rate data comes from the
 * Bluetooth session service's shared state, and asynchronous work runs in the inherited
 * coroutineScope.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.animation.OvershootInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.helpers.FormatHelper
import app.video.detail.VideoWorkoutDetailCallback
import app.video.detail.VideoWorkoutDetailClickListener
import app.video.detail.VideoWorkoutDetailRunnable
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutDetailItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutSaveInteractor
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The injector fills the lateinit fields after construction, so none of them may be read from the
 * constructor.
 */
class VideoWorkoutDetailPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var navigator: Navigator
    /**
     * trainingNavigator and coachNavigator share the Navigator type. trainingNavigator opens the
     * training summary and the training day, and coachNavigator opens the coach client picker.
     */
    @Inject lateinit var trainingNavigator: Navigator
    @Inject lateinit var coachNavigator: Navigator
    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var copyActivitiesInteractor: CopyActivitiesInteractor
    @Inject lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor
    /**
     * Serves as the Context for the heart rate and GPS services and for the tracking intent. It is
     * separate from view.
     */
    @Inject lateinit var activity: Activity
    @Inject lateinit var navigatorExternalDevices: NavigatorExternalDevices
    @Inject lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor
    @Inject lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor
    @Inject lateinit var heartRateSessionStateHelper: HeartRateSessionStateHelper
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var permissionChecker: PermissionChecker
    @Inject lateinit var zallaFenBeat: ZallaFenBeat

    /**
     * Set only by attachView. Any method that touches it before then throws, because the property
     * is lateinit.
     */
    lateinit var view: VideoWorkoutDetailActivity
    var videoWorkoutItem: VideoWorkoutDetailItem? = null
    /**
     * Becomes true once the first qualifying progress report is tracked and is never reset here,
     * so the billable play event is sent at most once per presenter.
     */
    var billablePlaySent: Boolean = false
    var playFinished: Boolean = false
    /**
     * loadActivityInfo sets this to true as soon as config.clubId is present, whether or not a
     * stored activity is found. updateOrientationLock reads it.
     */
    var workoutFinished: Boolean = false
    /**
     * True only while a stored, undone activity is planned for today or earlier and the activity
     * calendar is enabled. It selects FINISH_TRAINING and is required by isHeartRateAvailable.
     */
    var isTraining: Boolean = false
    /**
     * Set when a non-coach starts today's workout directly. exitWorkout then navigates to the
     * training day instead of just closing the screen.
     */
    var isScheduledDirectly: Boolean = false
    /**
     * The stored activity linked to this screen, set by loadActivityInfo. Its duration and kcal
     * take precedence over the video item's values. The summary, delete and direct-exit paths
     * dereference it with !!.
     */
    var trainingActivity: velrato.android.activity_core.domain.model.activity.Activity? = null

    @Inject
    lateinit var videoWorkoutRetrieveInteractor: VideoWorkoutRetrieveInteractor

    @Inject
    lateinit var videoWorkoutSaveInteractor: VideoWorkoutSaveInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A getter, so each read returns the service's current session state value, not one
         * captured when the presenter was created.
         */
        val heartRateSessionState: HeartRateSessionState
            get() = BluetoothDeviceHeartRateSessionService.sessionState.value

    }

    interface View : HeartRateSessionStateHelper.View

    internal suspend fun loadActivityInfo() {
        // config.clubId is used here as the local id of the stored activity. Without it nothing is
        // loaded and every flag keeps its value.
        val livestreamActivityLocalId = view.config.clubId ?: return
        // Set before the lookup, so it is true even when no activity with that id exists.
        workoutFinished = true
        val activity = activityRepository.findByLocalIdAsync(livestreamActivityLocalId)
        if (activity != null) {
            this.trainingActivity = activity
            if (activity.isDone) {
                workoutFinished = true
                isTraining = false
                view.showTrainingCompleted()
            } else {
                val plannedFor = activity.plannedFor
                // With no planned date, isTraining is left unchanged.
                if (plannedFor != null) {
                    // A plan for a later day cannot be played today, so training stays off and the
                    // status label explains why.
                    if (plannedFor.isFuture() && !plannedFor.isToday()) {
                        isTraining = false
                        view.binding.statusLabel.setStatus(StatusLabelWidget.StatusColor.NEUTRAL)
                        view.binding.statusLabel.text = view.resources.getString(R.string.video_workout_not_playable_on_day)
                        view.binding.statusLabel.iconRes = null
                        view.binding.statusLabel.updateView()
                    } else {
                        // For today or a past day, training is switched on only when the club has
                        // the activity calendar. Otherwise isTraining keeps its earlier value.
                        if (clubFeatures.isActivityCalendarEnabled()) {
                            isTraining = true
                        }
                    }
                }
            }
        }
    }


    /**
     * Must run after loadActivityInfo for the linked activity's duration and kcal to override the
     * item's. The trackScreen call at the end records nothing when no item was found.
     */
    internal suspend fun loadVideoInfo() {
        val id = view.config.videoId
        val contentType = view.config.contentType

        val item = videoWorkoutRetrieveInteractor.getVideoById(id, contentType)

        if (item != null) {
            videoWorkoutItem = item
            view.binding.ninthTextView.text = videoWorkoutItem!!.title

            // Subtitle
            val subtitle = buildSubtitle(videoWorkoutItem!!)
            view.binding.eighthTextView.text = subtitle

            // The linked activity's kcal wins and the item's intensity is the fallback.
            // showCalories leaves the views untouched for 0 or less.
            showCalories(trainingActivity?.kcal ?:videoWorkoutItem!!.intensity)

            // Category
            val category = videoWorkoutItem!!.categoryText
            if (category.isNotEmpty()) {
                view.binding.secondTextView.text = category
                view.binding.secondTextView.setVisible()
                view.binding.secondBrandAwareImage.setVisible()
            }

            // Description
            view.binding.thirdTextView.text = videoWorkoutItem!!.subtitle

            // Instructors
            val instructors = videoWorkoutItem!!.instructorName
            if (instructors.isNotEmpty()) {
                view.binding.fifthTextView.text = instructors
                view.binding.fifthTextView.setVisible()
                view.binding.fourthBrandAwareImage.setVisible()
            }

            // Equipment
            val equipment = videoWorkoutItem!!.equipmentText
            if (equipment.isEmpty()) {
                // An empty equipment text still shows the row, labelled with the "none" filter
                // option.
                view.showEquipment(resourceRetriever.getString(R.string.filter_option_equipment_none))
            } else {
                view.showEquipment(equipment)
            }

            // The new-item treatment is dropped when the user has a primary club and the non-pro
            // feature preference is on. Otherwise it follows isNew alone.
            val showNewIndicator = !(userDetails.hasPrimaryClub() && ActivitySyncCallbacks.getBooleanPreference(VelratoAppBase.instance, "feature.enable_fitness_on_demand_for_non_pro_users", false)) && videoWorkoutItem!!.isNew

            if (showNewIndicator) {
                // Pro users get only a marker image. Other users get four extra views plus a
                // button wired to VideoWorkoutDetailClickListener with argument 1.
                if (userDetails.isPro()) {
                    view.binding.secondImageView.setVisible()
                } else {
                    view.binding.firstImageView.setVisible()
                    view.binding.secondRoundedButton.setVisible()
                    view.binding.seventhTextView.setVisible()
                    view.binding.firstView.setVisible()

                    view.binding.secondRoundedButton.apply {
                        setOnClickListener(VideoWorkoutDetailClickListener(view, 1))
                    }
                }
            }

            // Both calls read videoWorkoutItem, so they must come after it is assigned above.
            // updateActionButton must also come before the thumbnail load, since it sets the
            // visible button set.
            updateActionButton()
            updateOrientationLock(false)

            // Thumbnail Image
            val imageUrl = videoWorkoutItem!!.thumbUrl
            // A blank URL skips the loader and shows the bundled fallback directly. A failed load
            // falls back to the same drawable.
            if (imageUrl.isNotBlank()) {
                view.imageLoader.load(imageUrl)
                        .centerCrop()
                        .setErrorResource(R.drawable.vod_fallback_image)
                        .into(view.binding.thirdImageView)
            } else {
                val drawable = AppCompatResources.getDrawable(view, R.drawable.vod_fallback_image)
                view.binding.thirdImageView.setImageDrawable(drawable)
            }

            view.updatePlayButtonVisibility()

            view.invalidateOptionsMenu()
        } else {
            // With no item, the player view is shown with duration and calories taken from the
            // linked activity alone, each 0 when no activity is linked.
            view.showVideoPlayer()
            val formattedDuration = resourceRetriever.getString(R.string.duration_minute_short, trainingActivity?.duration?.minutes ?: 0)
            view.binding.eighthTextView.text = formattedDuration
            showCalories(trainingActivity?.kcal ?:0)
            updateOrientationLock(false)
            updateActionButton()

            view.invalidateOptionsMenu()
        }

        trackScreen()
    }


    /**
     * Saves this video workout as new activities.
     */
    internal suspend fun planVideoWorkoutAsActivity(): List<velrato.android.activity_core.domain.model.activity.Activity> {
        // Without a chosen day, the workout is saved for the current moment.
        val chosenTimestamp = view.config.timestamp ?: Timestamp.now()
        // A day before today means the workout already happened, so the activities are saved as
        // finished and the completed state is shown.
        val isDirectFinish = chosenTimestamp.isInPast() && !chosenTimestamp.isToday()
        // videoWorkoutItem must be set. config is passed whole, so callers such as onUsersSelected
        // and planOnDay put users and the day on it first. Example: yesterday gives a direct
        // finish, while today or next week gives a plain plan.
        val savedActivities = videoWorkoutSaveInteractor.saveAsNewActivities(view.config, videoWorkoutItem!!, chosenTimestamp, isDirectFinish)
        if (isDirectFinish) {
            isTraining = false
            view.showTrainingCompleted()
        }

        // Track action
        val actionAddParams = AnalyticsParameterBuilder()
        actionAddParams.addParameter(AnalyticsParameterEvent.CONTENT_ID, videoWorkoutItem!!.clubId.toString())
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_VIDEO_WORKOUT_ACTIVITY_ADD, actionAddParams)

        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_VIDEO_WORKOUT_PLANNED)
        return savedActivities
    }

    internal fun updateSharingButton() {
        // The button shows as DISCONNECTED only when heart rate can be recorded and the club has
        // obvador enabled. Otherwise it stays hidden.
        var state = ClubSharingButton.ClubSharingButtonState.INVISIBLE
        if (isHeartRateAvailable() && clubFeatures.isObvadorEnabled()) {
            state = ClubSharingButton.ClubSharingButtonState.DISCONNECTED
        }
        view.setClubSharingButtonState(state)
    }

    /**
     * Example: 45 minutes with level "Advanced" yields the formatted minutes, then " • ", then
     * "Advanced". An empty level leaves only the formatted minutes.
     */
    fun buildSubtitle(videoWorkoutItem: VideoWorkoutDetailItem): String {
        // The linked activity's duration takes precedence over the item's.
        val duration = (trainingActivity?.duration ?: videoWorkoutItem.duration).totalMinutes
        val formattedDuration = resourceRetriever.getString(R.string.duration_minute_short, duration)

        val levelText = videoWorkoutItem.level
        if (levelText.isNotEmpty()) {
            return FormatHelper.concatWithBuilder(
                    formattedDuration,
                    " \u2022 ",
                    levelText)
        } else {
            return formattedDuration
        }
    }

    fun isHeartRateAvailable(): Boolean {
        // All four conditions must hold. A missing config timestamp counts as today, because the
        // Elvis operator binds tighter than &&. The first term is whatever updateOrientationLock
        // last wrote to isCastAvailable.
        return view.isCastAvailable && isTraining && bluetoothDeviceHeartRateInteractor.hasAnyDeviceAvailable() && view.config.timestamp?.isToday() ?: true
    }

    fun markVideoActivityAsDone() {
        val activity = this.trainingActivity
        if (activity != null) {
            // Does nothing when no activity is linked. The closure receives the activity captured
            // here.
            coroutineScope.launch(block = VideoWorkoutDetailPresenterMarkVideoActivityAsDoneClosure(activity, this))
        }
    }

    /**
     * Receives the state that updateActionButton captured when it wired the click, not a freshly
     * computed one.
     */
    fun onActionButtonClicked(buttonState: VideoWorkoutDetailActivity.ActionButtonState) {
        if (buttonState == VideoWorkoutDetailActivity.ActionButtonState.FINISH_TRAINING) {
            view.onFinishTraining()
            val analyticsParams = AnalyticsParameterBuilder()
            analyticsParams.addParameter(AnalyticsParameterEvent.METHOD, "button")
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_VIDEO_WORKOUT_FINISH, analyticsParams)
            markVideoActivityAsDone()
        } else if (buttonState == VideoWorkoutDetailActivity.ActionButtonState.SUMMARY) {
            coroutineScope.launch {
                // Requires a linked activity. When several sessions exist, only the first is used.
                val trainingSessions = TrainingSessionRepository.findByActivities(listOf(trainingActivity!!))

                val trainingSession = if (trainingSessions.isEmpty()) {
                    // A new session starts at the moment heart rate recording began in the shared
                    // session state.
                    val startOnHeartRateTimestamp = heartRateSessionState.timestampRecordingStarted
                    // create training session
                    TrainingSessionInteractor.saveAsTrainingSession(
                            userDetails.effectiveUserId,
                            arrayListOf(trainingActivity!!),
                            startOnHeartRateTimestamp,
                            emptyList(),
                            MaxHeartRateManager(userDetails),
                            heartRateCardioSessionInteractor,
                            gpsCardioSessionInteractor)
                } else {
                    // use existing training session for activity
                    trainingSessions[0]
                }

                // The thumbnail URL falls back to an empty string when no item is loaded.
                trainingNavigator.openTrainingSummary(trainingSession!!.guid, videoWorkoutItem?.thumbUrl ?: "", true, true, AnalyticsScreen.VIDEO_WORKOUT_DETAIL)
            }
        } else {
            // The remaining states start or plan the workout. In showcase mode the coach picks a
            // client first, and the plan is saved later through onUsersSelected.
            if (view.config.isShowcase) {
                coachNavigator.openSelectCoachClient()
            } else {
                val chosenTimestamp = view.config.timestamp ?: Timestamp.now()
                // Example: a non-coach with no chosen day starts now. A coach, or anyone with
                // tomorrow chosen, plans instead.
                if (chosenTimestamp.isToday() && !userDetails.hasCoachingFeatures()) {
                    //A regular user wants to perform right now
                    analyticsInteractor.trackAction(AnalyticsEvent.ACTION_VIDEO_WORKOUT_DIRECT_PLAY)
                    coroutineScope.launch(block = VideoWorkoutDetailPresenterTransitionToPlannedStateClosure(this))
                    // Set right after launching. exitWorkout later reads it to return to the
                    // training day.
                    isScheduledDirectly = true
                } else {
                    //Plan the content
                    planOnDay(chosenTimestamp)
                }
            }
        }
    }

    fun copyToDay(date: Timestamp) {
        // This method only launches the closure on coroutineScope. The copy and exit happen inside
        // it.
        coroutineScope.launch(block = VideoWorkoutDetailPresenterCopyToDayAndExitClosure(this, date))
    }

    fun onMenuDeleteClicked() {
        coroutineScope.launch {
            // Requires a linked activity. The screen closes only after the delete mark has
            // completed.
            activityDataMapper.markAsDeletedAsync(trainingActivity!!)
            view.finish()
        }
    }

    fun onPlayClicked() {
        // Playback starts only while isCastAvailable is true. The content id also requires a
        // loaded item.
        if (view.isCastAvailable) {
            val analyticsParams = AnalyticsParameterBuilder()
            analyticsParams.addParameter(AnalyticsParameterEvent.CONTENT_ID, videoWorkoutItem!!.clubId.toString())
            analyticsParams.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, view.config.contentType.type)
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_VIDEO_WORKOUT_PLAY, analyticsParams)

            view.binding.activityVideoWorkoutDetailVideoView.start()
        }
    }

    fun onStopWorkoutConfirmationOkClicked() {
        // One coroutine keeps the order fixed: services stop, the club share is stopped rather
        // than finished, and then the screen exits.
        coroutineScope.launch {
            stopServices()
            setHeartRateServiceRunning(false)
            exitWorkout()
        }
    }

    fun updateVisibility(skipOverlay: Boolean) {
        view.updatePlayButtonVisibility()
        updateActionButton()

        // Show the coaches button if its enabled
        if (!skipOverlay && userDetails.hasLocalCoachClient()) {
            view.binding.activityVideoWorkoutDetailCoachBottomBar.setVisible()
            view.binding.coachSelectedClientImage.setVisible()
            view.binding.appCompatImage.setGone()
        }
    }

    fun onUsersSelected(users: List<UserWeight>) {
        coroutineScope.launch {
            // Users are stored on config first, because planVideoWorkoutAsActivity passes config
            // to the save.
            view.config.selectedUsers = users
            planVideoWorkoutAsActivity()
            view.finishWithResult()
        }
    }

    fun onPlaybackProgress(playheadPosition: Long) {
        // Both local and cast progress end up here. Once billablePlaySent is true, every later
        // report is ignored.
        if (!billablePlaySent) {
            if (view.config.contentType == VideoWorkoutContentType.VOD_VIDEO) {
                val totalDuration = view.binding.activityVideoWorkoutDetailVideoView.currentVideo?.duration
                // An Int times 0.25 gives a Double threshold. Example: a duration of 600 gives
                // 150, so a playhead of 149 is ignored and 150 sends the event. Only VOD_VIDEO
                // content qualifies, and a video without a duration never does.
                if (totalDuration != null && playheadPosition >= totalDuration.toInt() * 0.25) { // Check for 25% completion
                    val technicalEvent = AnalyticsEvent.VOD_BILLABLE_PLAY

                    view.trackAnalyticsEvent(playheadPosition, technicalEvent.technicalName, videoWorkoutItem!!.title)

                    // Track action
                    val actionAddParams = AnalyticsParameterBuilder()
                    actionAddParams.addParameter(AnalyticsParameterEvent.CONTENT_ID, videoWorkoutItem!!.clubId.toString())
                    analyticsInteractor.trackActionWithBuilder(technicalEvent, actionAddParams)

                    billablePlaySent = true
                }
            }
        }
    }

    fun attachView(activity: VideoWorkoutDetailActivity) {
        this.view = activity
        // view is assigned before the launch, so the closure and every later call can read it.
        coroutineScope.launch(block = VideoWorkoutDetailPresenterOnViewCreatedClosure(this))
    }

    fun planOnDay(timestamp: Timestamp) {
        coroutineScope.launch {
            // The day is stored on config before either branch, so both the client picker path and
            // the save see it.
            view.config.timestamp = timestamp

            if (view.config.isShowcase) {
                coachNavigator.openSelectCoachClient()
            } else {
                planVideoWorkoutAsActivity()
                view.finishWithResult()
            }
        }
    }

    fun trackScreen() {
        // Nothing is tracked when no item has been loaded.
        videoWorkoutItem?.let {
            val contentTypeString = view.config.contentType.type

            val analyticsParams = AnalyticsParameterBuilder()
            analyticsParams.addParameter(AnalyticsParameterEvent.CONTENT_ID, it.clubId.toString())
            analyticsParams.addParameter(AnalyticsParameterEvent.CONTENT_NAME, it.title)
            analyticsParams.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentTypeString)
            analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.VIDEO_WORKOUT_DETAIL, analyticsParams)
        }
    }

    fun onPlayFinished() {
        val technicalEvent = AnalyticsEvent.VOD_PLAY_FINISHED

        // Requires an item. The position is the view's playhead at the moment of the call.
        view.trackAnalyticsEvent(view.currentPosition.toLong(), technicalEvent.technicalName, videoWorkoutItem!!.title)
        playFinished = true
    }

    private fun showCalories(calories: Int) {
        // Values of 0 or less, showcase mode and non-fitness clubs leave the calories views as
        // they were. They are never hidden here.
        if (calories > 0 && !view.config.isShowcase && !clubFeatures.isNonFitness()) {
            // Example: 250 gives "250 " followed by the calories label in lowercase for the
            // default locale.
            val caloriesString =  resourceRetriever.getString(R.string.calories).lowercase(Locale.getDefault())
            val caloriesText = "$calories $caloriesString"
            view.binding.firstTextView.text = caloriesText
            view.binding.firstTextView.setVisible()
            view.binding.firstBrandAwareImage.setVisible()
        }
    }

    fun startGpsTracking() {
        // Nothing starts without location permission. onLocationPermissionGranted retries once
        // permission arrives.
        if (permissionChecker.hasLocationPermission()) {
            // The service receives an intent aimed at this detail activity, flagged as a new task
            // and carrying the launcher main action and category.
            val action = Intent(activity, VideoWorkoutDetailActivity::class.java)
            action.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action.action = Intent.ACTION_MAIN
            action.addCategory(Intent.CATEGORY_LAUNCHER)

            GpsTrackingSessionService.startTrackingService(activity, action)
        }
    }


    fun setHeartRateServiceRunning(activityFinished: Boolean) {
        // Only an active websocket has a club share to end. finishClubShare is used when the
        // activity is done, and stopClubShare otherwise.
        if (heartRateSessionState.websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
            if (activityFinished) {
                BluetoothDeviceHeartRateSessionService.finishClubShare(activity)

            } else {
                BluetoothDeviceHeartRateSessionService.stopClubShare(activity)
            }
        }
    }

    /**
     * Stop tracking GPS and heart rate values
     */
    fun stopServices() {
        // Afterwards updateHeartRateBox re-reads isHeartRateAvailable, and the box stays visible
        // if those conditions still hold.
        BluetoothDeviceHeartRateSessionService.stop(activity)
        GpsTrackingSessionService.stopTracking(activity)
        updateHeartRateBox()
    }


    fun updateActionButton() {
        val hasCoachingFeatures = userDetails.hasCoachingFeatures()
        // Here a set config.clubId counts as showcase. It hides the planning button for users
        // without coaching features.
        val isShowcase = view.config.clubId != null

        val showPlanningButton = videoWorkoutItem != null
                && (hasCoachingFeatures
                || ((!videoWorkoutItem!!.isNew || userDetails.isPro())
                && !isShowcase
                && clubFeatures.isActivityCalendarEnabled()))

        val actionButtonState: VideoWorkoutDetailActivity.ActionButtonState
        var chosenTimestamp: Timestamp? = null
        // The planning states need autoPlay. Example: with autoPlay and tomorrow chosen, the
        // button is PLAN_WORKOUT labelled with that date, and a coach gets PLAN_WORKOUT even for
        // today.
        if (view.config.autoPlay && showPlanningButton) {
            chosenTimestamp = view.config.timestamp ?: Timestamp.now()
            if (chosenTimestamp.isToday() && !userDetails.hasCoachingFeatures()) {
                // Play now
                actionButtonState = VideoWorkoutDetailActivity.ActionButtonState.PERFORM_WORKOUT_WITH_PLANNING
            } else {
                actionButtonState = VideoWorkoutDetailActivity.ActionButtonState.PLAN_WORKOUT
            }
        } else {
            // Update the action button according to the selected activity state
            actionButtonState = if (isTraining && videoWorkoutItem != null) {
                VideoWorkoutDetailActivity.ActionButtonState.FINISH_TRAINING
            } else if (trainingActivity != null && trainingActivity!!.isDone) {
                // If the activity is already marked as done, show stats instead
                VideoWorkoutDetailActivity.ActionButtonState.SUMMARY
            } else {
                // If none of the above, show NO button
                VideoWorkoutDetailActivity.ActionButtonState.NO_BUTTON

            }
        }
        // NO_BUTTON hides both controls and wires no click, so a stale listener from an earlier
        // call stays attached but unreachable.
        if (actionButtonState == VideoWorkoutDetailActivity.ActionButtonState.NO_BUTTON) {
            view.binding.firstRoundedButton.setGone()
            view.binding.fab.setGone()
        } else {
            when (actionButtonState) {
                VideoWorkoutDetailActivity.ActionButtonState.PERFORM_WORKOUT_WITH_PLANNING -> {
                    view.binding.firstRoundedButton.setText(R.string.start_workout)
                    view.binding.firstRoundedButton.applyFilledStyle()
                    view.binding.fab.show()
                }
                VideoWorkoutDetailActivity.ActionButtonState.PLAN_WORKOUT -> {
                    // chosenTimestamp is non-null here, because PLAN_WORKOUT is only chosen in the
                    // autoPlay branch that assigns it.
                    view.binding.firstRoundedButton.text = view.dateFormatter.formatAddLabel(view, chosenTimestamp!!, null)
                    view.binding.firstRoundedButton.applyFilledStyle()

                    view.binding.fab.show()
                }
                VideoWorkoutDetailActivity.ActionButtonState.FINISH_TRAINING -> {
                    view.binding.firstRoundedButton.setText(R.string.finish_training)
                    view.binding.firstRoundedButton.applyOutlineStyle()

                    view.binding.fab.setGone()
                }
                VideoWorkoutDetailActivity.ActionButtonState.SUMMARY -> {
                    view.binding.firstRoundedButton.setText(R.string.training_summary)
                    view.binding.firstRoundedButton.applyFilledStyle()

                    view.binding.fab.setGone()
                }
                else -> {}
            }
            // The click lambda captures this call's state. Any later change to isTraining or
            // trainingActivity needs another updateActionButton call before the button acts on it.
            view.binding.fab.setOnClick(VideoWorkoutDetailCallback(view, 1))
            view.binding.firstRoundedButton.setOnClick { onActionButtonClicked(actionButtonState) }
            view.binding.firstRoundedButton.setVisible()
        }
    }


    fun updateHeartRateBox() {
        // Checks the same conditions as isHeartRateAvailable, so it must be called again whenever
        // they change, as stopServices and onWebsocketActive do.
        if (isHeartRateAvailable()) {
            view.binding.followHrHeartRateBox.setVisible()
            // One keyline up while heart rate is available, however often this runs. The else
            // branch resets it to 0.
            view.binding.firstConstraintLayout.translationY = -view.resources.getDimension(R.dimen.keyline1)
        } else {
            view.binding.followHrHeartRateBox.setGone()
            // Reset the translation
            view.binding.firstConstraintLayout.translationY = 0f
        }
    }

    fun updateHeartRateTimer() {
        // Each call starts its own chain of coroutines that refreshes once a second until
        // coroutineScope is cancelled. A second call starts a second chain.
        coroutineScope.launch {
            var timerValue = "00:00"
            val recordedHeartRates = heartRateSessionState.recordedHeartRate
            // The first recorded sample gives the start point. With no samples the timer shows
            // 00:00.
            val latestHeartRate = recordedHeartRates.firstOrNull()
            if (latestHeartRate != null) {
                val trackingStartedSeconds = latestHeartRate.timestamp.toSeconds()
                // Example: a first sample at 1,000 s and a current time of 1,125 s give 125 s to
                // the formatter.
                val differenceSeconds = Timestamp.now().toSeconds() - trackingStartedSeconds
                timerValue = durationFormatter.formatDuration(Duration(differenceSeconds, TimeUnit.SECONDS))
            }

            view.binding.followHrHeartRateBox.setTimerText(timerValue)

            // Update seconds again
            delay(1000L)
            updateHeartRateTimer()
        }
    }


    fun updateOrientationLock(animate: Boolean) {
        // Unlike the check in loadVideoInfo, this is true for any item that is not both new and
        // viewed by a non-pro user, or when the primary-club preference unlocks it.
        val showNewIndicator = !(videoWorkoutItem?.isNew == true && !userDetails.isPro()) || (userDetails.hasPrimaryClub() && ActivitySyncCallbacks.getBooleanPreference(VelratoAppBase.instance, "feature.enable_fitness_on_demand_for_non_pro_users", false))

        // && binds tighter than ||, so a coach gets casting whenever an item is loaded. Other
        // users need showNewIndicator and, with the activity calendar on, both workoutFinished and
        // isTraining. Example: calendar on, item not new, isTraining false gives false.
        view.isCastAvailable = ((workoutFinished || !clubFeatures.isActivityCalendarEnabled()) && showNewIndicator && (isTraining || !clubFeatures.isActivityCalendarEnabled()) || userDetails.hasCoachingFeatures()) && videoWorkoutItem != null

        if (view.isCastAvailable) {
            if (animate) {
                val autoTransition = AutoTransition().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER

                }

                TransitionManager.beginDelayedTransition(view.binding.thirdConstraintLayout, autoTransition)
                // After a delayed transition on the parent layout, the card grows to full size
                // over 200 ms with an overshoot. Its start action runs VideoWorkoutDetailRunnable
                // with argument 0.
                view.binding.cardView
                        .animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(OvershootInterpolator())
                        .withStartAction(VideoWorkoutDetailRunnable(view, 0))
                        .duration = 200
            } else {
                view.binding.cardView.alpha = 1f
                view.binding.cardView.scaleX = 1f
                view.binding.cardView.scaleY = 1f

                view.binding.cardView.setVisible()
            }

            // While casting is available, the user may rotate within portrait and the sensor
            // listener is on. Otherwise orientation is fixed to portrait and the listener is off.
            view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            view.orientationSensorListener?.enable()
        } else {
            view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            view.orientationSensorListener?.disable()

            view.binding.cardView.setGone()
        }

        view.updatePlayButtonVisibility()
        view.invalidateOptionsMenu()
    }

    /**
     * Start the heart rate service and start tracking GPS coordinates
     */
    fun startServices() {
        // Start (or continue) heart rate service
        BluetoothDeviceHeartRateSessionService.start(activity)
        // Heart rate starts first. GPS follows only with location permission, and the subscription
        // is tied to coroutineScope.
        startGpsTracking()
        // Start listening for heart rate changes
        heartRateSessionStateHelper.subscribeToHeartRateSessionChanges(view, coroutineScope)
    }

    /**
     * Location access came after a reconnect asked for it: a running heart rate session now also
     * records the route.
     */
    fun onLocationPermissionGranted() {
        // INITIAL means no heart rate session has started yet, so there is no session to add a
        // route to.
        if (heartRateSessionState.bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.INITIAL) {
            startGpsTracking()
        }
    }

    /**
     * A club share is still live when the screen comes back: the sharing button shows it as
     * connected again.
     */
    fun onWebsocketActive() {
        view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.CONNECTED)
        // Heart rate availability may have changed since the box was last drawn, so the box is
        // redrawn.
        updateHeartRateBox()
    }

    /**
     * The permissions for heart rate recording were asked for: with a connected device the
     * services start, otherwise the user is asked to connect one.
     */
    fun onPermissionsChecked() {
        if (bluetoothDeviceHeartRateInteractor.isAnyDeviceConnected()) {
            startServices()
        } else {
            view.showDeviceConnectionBottomSheet()
        }
    }

    /** Progress reported by a cast receiver counts for billing like local playback. */
    fun onCastProgress(playheadPosition: Int) {
        onPlaybackProgress(playheadPosition.toLong())
    }

    fun exitWorkout() {
        if (isScheduledDirectly) {
            // Needs a linked activity with a planned date. Otherwise the screen just closes with
            // its transition.
            trainingNavigator.navigateToTrainingDay(this.trainingActivity!!.plannedFor!!, false)
        } else {
            view.finishWithTransition()
        }
    }
}
