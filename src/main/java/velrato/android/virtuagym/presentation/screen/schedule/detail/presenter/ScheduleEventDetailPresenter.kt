/*
 * Drives the schedule event detail screen: it loads one club event, works out the member's booking
 * state, and lets the member book, cancel, join or leave the waiting list, or record a heart rate
 * and GPS training session for the event. onViewAttached must run first, because it sets the
 * lateinit view that nearly every method reads, and it starts a loop that redraws the status
 * label, heart rate box and action button once a second. loadEventDetails fills scheduleEvent.
 * Each pass of updateStatusLabel sets eventState, which onActionButtonClicked and
 * updateActionButton use to choose what the button does. Participation changes end in
 * onEventParticipationSynced, which puts the changed event into the activity's result intent and
 * closes the screen. Heart rate state is never stored here; every check reads the current value
 * from BluetoothDeviceHeartRateSessionService.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.Flow
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.repository.ClubRequesterRepository
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.clubfeatures.ClubFeatureRepository
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget.StatusColor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventState
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventHeartRateSessionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailCallback
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityShowCancelWillLoseCreditsDialogClosure
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityShowDeviceConnectionBottomSheetClosure
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityShowErrorLoadingEventDialogListenerClosure
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityShowObvadorSelectionViewClosure
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityShowLeaveConfirmationDialogClosure
import velrato.android.virtuagym.pro.huxsport.R
import rx.Single
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A ScreenPresenter that gets its collaborators through field injection. It launches its
 * asynchronous work in coroutineScope and combines suspend interactor calls with one Rx Single
 * chain in syncEventParticipation.
 */
class ScheduleEventDetailPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Set in onViewAttached to the Job that runs the one-second redraw loop of the status label,
     * heart rate box and action button.
     */
    private var timeBasedViewUpdateJob: Job? = null

    /**
     * Source of the event details and of the waiting list join and leave calls and the cancel
     * calls, all keyed by view.clubId.
     */
    @Inject
    lateinit var scheduleEventRetrieveInteractor: ScheduleEventRetrieveInteractor

    /**
     * Read for the leave confirmation setting and for the coaching features flag that feeds
     * getBookingState.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Gives the flexible schedule, non-fitness and club sharing flags of the current club.
     */
    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var clubFeatureRepository: ClubFeatureRepository

    @Inject
    lateinit var clubEventSyncTask: ClubEventSyncTask

    /**
     * Its first page is reloaded after a flexible schedule cancel, before the screen finishes.
     */
    @Inject
    lateinit var flexibleScheduleBookedEventsSyncTask: FlexibleScheduleBookedEventsSyncTask

    /**
     * Told to run the activity sync whenever a booking or cancel goes through.
     */
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var clubRequesterRepository: ClubRequesterRepository

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var navigator: Navigator

    /**
     * Records joining a class, joining a waiting list from a full event, and opening the Obvador
     * selection.
     */
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Checked only once no recording is running, so finishing a training works offline and booking
     * or cancelling does not.
     */
    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    /**
     * Answers whether a heart rate device is connected (needed to start a session) or available
     * (needed to show the heart rate box).
     */
    @Inject
    lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor

    /**
     * Tied to the view in startHeartRateSession, so the screen follows later session state
     * changes.
     */
    @Inject
    lateinit var heartRateSessionStateHelper: HeartRateSessionStateHelper

    /**
     * Used as the Context for the GPS service, the club share calls and the GPS relaunch intent.
     */
    @Inject
    lateinit var androidActivity: Activity

    @Inject
    lateinit var navigatorExternalDevices: NavigatorExternalDevices

    @Inject
    lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor

    @Inject
    lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Its activity is the value passed to the Bluetooth session service, both to start and to stop
     * it.
     */
    @Inject
    lateinit var scheduleEventHeartRateSessionRetrieveInteractor: ScheduleEventHeartRateSessionRetrieveInteractor

    /**
     * Resolves the error and too-early strings shown to the member.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * Location permission controls both starting and stopping GPS tracking, so the two always use
     * the same condition.
     */
    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat

    /**
     * Looked up by club id to get the member id that the waiting list and flexible cancel requests
     * need.
     */
    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    /**
     * Assigned in onViewAttached. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ScheduleEventDetailActivity

    /**
     * Assigned only in updateStatusLabel. onActionButtonClicked and onWaitingListJoinedSuccess
     * read it directly, so they need at least one status update after the event has loaded.
     */
    lateinit var eventState: ScheduleEventState

    /**
     * Null until loadEventDetails gets a result. Many methods here dereference it with !!, so they
     * may only run after a successful load.
     */
    var scheduleEvent: ScheduleEvent? = null
    /**
     * A completed session hides the heart rate box and turns off club sharing, and it is opened as
     * the summary for COMPLETED_WITH_HEART_RATE.
     */
    var trainingSession: TrainingSession? = null

    /**
     * Read on the first BOOKED click and then kept, so a change to the setting while the screen is
     * open is not picked up.
     */
    private val leaveConfirmationEnabled: Boolean by lazy {
        userDetails.isLeaveConfirmationEnabled()
    }

    /**
     * Controls whether the Obvador selection opens and whether the websocket stream is subscribed
     * again on resume.
     */
    var showObvador = false

    /**
     * Backs the public subscriptions property.
     */
    private val compositeSubscription = CompositeSubscription()

    /** The screen's Rx subscriptions, cleared when it pauses. */
    val subscriptions: CompositeSubscription
        get() = compositeSubscription

    /** The screen's activity, for strings and for starting the session services. */
    val context: Activity
        get() = androidActivity

    /**
     * Booking goes through the flexible schedule API only for clubs on the flexible schedule;
     * other clubs join through the older schedule request.
     */
    val bookingEnabled: Lazy<Boolean> = lazy { clubFeatures.isFlexibleSchedule() }

    /** Whether the event's activity has a training session with heart rate data. */
    var hasHeartRateData = false

    /**
     * The websocket stream is resubscribed on resume only for screens that offer club sharing.
     */
    val shouldResubscribe: Boolean
        get() = showObvador

    /** A Bluetooth heart rate session is starting, waiting to record or recording. */
    val isHrSessionActive: Boolean
        get() = heartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVATING ||
            heartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_PENDING_RECORD ||
            heartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING

    /**
     * Leaving the waiting list uses the same success path as joining it.
     * onWaitingListJoinedSuccess hides the loading dialog and reloads the event, but records no
     * analytics here, because the state is not FULL.
     */
    private suspend fun leaveWaitingList() {
        view.showLoadingDialog()
        // Without a member record for this club, no request is sent. The error is shown without a
        // reload, because nothing changed on the server.
        val memberId = getClubMemberId() ?: run {
            view.hideLoadingDialog()
            showError(resourceRetriever.getString(R.string.error_something_wrong_try_again))
            return
        }
        val clubId = view.clubId
        // The response is null both when no event is loaded and when the interactor returns null;
        // both cases show an error and reload. The Long member id is narrowed with toInt, which
        // keeps only its low 32 bits.
        val response = scheduleEvent?.let {
            scheduleEventRetrieveInteractor.leaveWaitinglist(it.eventId, clubId, memberId.toInt())
        }
        if (response != null) {
            onWaitingListJoinedSuccess()
        } else {
            showErrorAndReload(resourceRetriever.getString(R.string.error_something_wrong_try_again))
        }
    }

    /**
     * Called for a FULL event from the action button, and from the waiting list toggle. It shows
     * the loading dialog, resolves the member id, sends the join request and reads the booking
     * reasons in the reply.
     */
    suspend fun joinWaitingList() {
        view.showLoadingDialog()
        val memberId = getClubMemberId() ?: run {
            view.hideLoadingDialog()
            showError(resourceRetriever.getString(R.string.error_something_wrong_try_again))
            return
        }
        val clubId = view.clubId
        val response = scheduleEvent?.let {
            scheduleEventRetrieveInteractor.joinWaitinglist(it.eventId, clubId, memberId.toInt())
        }
        if (response != null) {
            // A reply can still fail a booking. If any booking in it carries EVENT_FULL as its
            // reason, the member sees the all-spots-taken message and the event is reloaded,
            // instead of the success path.
            val reason = response.bookings.map { it.reason }
            if (reason.contains(EVENT_FULL)) {
                showErrorAndReload(resourceRetriever.getString(R.string.unfortunately_all_spots_are_taken))
                return
            }

            onWaitingListJoinedSuccess()
        } else {
            showErrorAndReload(resourceRetriever.getString(R.string.error_something_wrong_try_again))
        }
    }

    /**
     * Each pass redraws the three time-dependent parts of the screen, then suspends for a second
     * and calls itself again. With no event loaded yet, a pass only waits, so the loop begins
     * drawing as soon as loadEventDetails sets scheduleEvent.
     */
    suspend fun keepUpdatingTimeBasedViews() {
        scheduleEvent?.let { event ->
            updateStatusLabel(event)
            // The heart rate box depends on the current time: it appears within 15 minutes of the
            // start and goes away after the end.
            updateHeartRateBox(event)
            updateActionButton(event)
        }
        // The one-second refresh period. It is also the suspension point where cancelling the job
        // ends the loop.
        delay(1000)
        keepUpdatingTimeBasedViews()
    }

    /**
     * Fetches the event for view.clubId and view.eventId in a coroutine, stores it, and hands it
     * to a separate coroutine for the screen update. On failure it logs the exception, shows an
     * error dialog and clears the loader and the pull-to-refresh state.
     */
    fun loadEventDetails() {
        view.activityBinding.loader.setVisible()
        coroutineScope.launch {
            try {
                val eventId = view.eventId
                val clubId = view.clubId
                // The !! turns a null result into an exception, so a missing event takes the same
                // error dialog path as a failed request.
                val event = scheduleEventRetrieveInteractor.getEventDetails(clubId, eventId)!!
                scheduleEvent = event
                // Launched as its own coroutine, so an exception thrown while the loaded event is
                // applied is not caught by the catch below.
                coroutineScope.launch(
                    block = ScheduleEventDetailPresenterOnScheduleEventLoadedClosure(this@ScheduleEventDetailPresenter, event)
                )
            } catch (exception: Throwable) {
                Logger.recordException(exception)
                // No dialog is built for an activity that is already finishing, because it could
                // not be shown there.
                if (!view.isFinishing) {
                    val factory = view.dialogFactory
                    val dialog = factory.getMessageDialogWithTitle(view.getString(R.string.error), view.getString(R.string.schedule_event_details_loading_failed))
                    // The OK button's action comes from a closure over the view.
                    dialog.onOkClickedListener = ScheduleEventDetailActivityShowErrorLoadingEventDialogListenerClosure(view)
                    dialog.show()
                }
                // Runs whether or not the dialog was shown, so the loader and refresh spinner
                // never stay on after a failure.
                view.hideLoader()
                view.stopRefreshing()
            }
        }
    }

    /**
     * Checks run in priority order. A running recording is finished first, whatever the booking
     * state is. Next comes the network check. Then eventState chooses among booking, cancelling,
     * joining the waiting list and opening the training summary. Other states do nothing.
     */
    suspend fun onActionButtonClicked() {
        Logger.logWithTag("onActionButtonClicked", "eventJoin")

        // Ending a recording stops the Bluetooth and GPS session and finishes the club share
        // (finish = true). Another coroutine then marks the event's activity as done and opens the
        // summary.
        if (heartRateSessionState().hasStartedRecording()) {
            stopRecordingSession()
            stopHeartRateSharing(true)
            coroutineScope.launch(block = ScheduleEventDetailPresenterMarkEventActivityAsDoneAndGoToSummaryClosure(this))
            return
        }

        if (!networkDetector.isOnline) {
            view.dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
            return
        }

        // eventState comes from the last status label update. If no update has happened yet,
        // reading it throws.
        when (eventState) {
            ScheduleEventState.BOOKABLE, ScheduleEventState.ON_WAITING_LIST_BOOKABLE -> {
                Logger.logWithTag("bookEvent", "eventJoin")
                // Without a loaded event the click is ignored. Otherwise the loading dialog shows
                // before the booking coroutine starts, and the booking flow is responsible for
                // hiding it again.
                if (scheduleEvent != null) {
                    view.showLoadingDialog()
                    coroutineScope.launch(block = ScheduleEventDetailPresenterBookEventClosure1x1(this))
                }
            }
            ScheduleEventState.BOOKED -> {
                val event = scheduleEvent!!
                // The cancel deadline in seconds. Example: minMinutesToCancel = 120 gives 7200 s.
                // For an event three hours away, now < start − 7200, so the member is still within
                // the free cancel window.
                val cancelBeforeDuration = event.minMinutesToCancel * 60
                // A value of −1 means there is no free cancel deadline. cancelableForFree is then
                // false for every event, free or paid.
                val hasNoCancelDeadline = event.minMinutesToCancel == -1
                val withinCancelationTimeWindow = Timestamp.Factory.now().toSeconds() < event.startTimestamp.toSeconds() - cancelBeforeDuration
                // all is true for an empty list, so an event with no cost entries counts as free.
                val isFreeEvent = event.costs.all { it.amount <= 0 }
                // A free event can be cancelled for free even after the window has closed. A paid
                // one can only be cancelled for free while it is inside the window.
                val cancelableForFree = !hasNoCancelDeadline && (isFreeEvent || withinCancelationTimeWindow)
                // With a free cancel, the member either confirms leaving (when the setting is on)
                // or goes straight to the reason picker. Otherwise a warning that credits will be
                // lost comes first.
                if (leaveConfirmationEnabled && cancelableForFree) {
                    val factory = view.dialogFactory
                    val dialog = factory.getPromptDialogWithTitleAndButtons(R.string.warning, R.string.schedule_leave_confirmation_text, R.string.yes, R.string.no)
                    dialog.listener = ScheduleEventDetailActivityShowLeaveConfirmationDialogClosure(view)
                    dialog.show()
                } else if (cancelableForFree) {
                    view.showCancelReasonPicker()
                } else {
                    val factory = view.dialogFactory
                    val dialog = factory.getPromptDialogWithTitleAndButtons(R.string.warning, R.string.schedule_not_cancelable_for_free, R.string.yes, R.string.no)
                    dialog.listener = ScheduleEventDetailActivityShowCancelWillLoseCreditsDialogClosure(view)
                    dialog.show()
                }
            }
            // Runs the whole waiting list join inside this suspend call, so the network check
            // above still applies.
            ScheduleEventState.FULL -> joinWaitingList()
            ScheduleEventState.COMPLETED_WITH_HEART_RATE -> {
                val event = scheduleEvent!!
                // Opens the event's training session, using the activity definition's male
                // thumbnail as the image.
                view.navigateToTrainingSession(trainingSession, true, event.activityDefinition?.maleThumbId)
            }
            else -> Unit
        }
    }

    /** An error of a schedule request is shown to the member. */
    fun showError(error: String) {
        view.showError(error)
    }

    /**
     * The reload starts first, in its own coroutine, and the error shows at once, so the screen
     * returns to the server's state after the failure.
     */
    fun showErrorAndReload(error: String) {
        loadEventDetails()
        view.showError(error)
    }

    /**
     * Two cancel paths. With a reason, an Rx request is sent through syncEventParticipation.
     * Without one, the flexible schedule cancel runs as a suspend call that needs the member id as
     * a string. Both show the loading dialog first.
     */
    fun cancelEvent(reason: String?) {
        view.showLoadingDialog()
        if (reason != null) {
            // The lambda gets the event id from syncEventParticipation, which passes view.eventId.
            syncEventParticipation(Flow.EVENT_CANCELLED) { eventId ->
                scheduleEventRetrieveInteractor.cancelEventWithReason(view.clubId, eventId, reason)
            }
        } else {
            coroutineScope.launch {
                val interactor = scheduleEventRetrieveInteractor
                val clubId = view.clubId
                val eventId = view.eventId
                val memberId = getClubMemberId()?.toString() ?: run {
                    view.hideLoadingDialog()
                    showError(resourceRetriever.getString(R.string.error_something_wrong_try_again))
                    return@launch
                }
                // The response code decides the outcome; a 202 leads to the request-less sync
                // path.
                val responseCode = interactor.cancelFlexibleEvent(clubId, eventId, memberId)
                // Only a 202 response counts as a successful cancel. Any other code shows an
                // error and reloads the event.
                if (responseCode == 202) {
                    syncEventParticipation(Flow.EVENT_CANCELLED, null)
                } else {
                    // The dialog is hidden here because onEventParticipationSynced, which would
                    // otherwise hide it, is never reached.
                    view.hideLoadingDialog()
                    showErrorAndReload(resourceRetriever.getString(R.string.error_something_wrong_try_again))
                }
            }
        }
    }

    /**
     * The end point for every booking or cancel that went through. It hides the dialog, starts an
     * activity sync, records analytics for bookings, stops any heart rate session that is not
     * INITIAL, updates the local event, puts it into the result and closes the screen.
     */
    fun onEventParticipationSynced(flow: Flow) {
        view.hideLoadingDialog()
        syncWorkerManager.startSync(FitnessSyncWorkerType.ACTIVITY_SYNC.type)
        // Only EVENT_BOOKED is tracked as joining a class. Every other flow here is treated as a
        // cancellation.
        if (flow == Flow.EVENT_BOOKED) {
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_JOIN_CLASS, buildAnalyticsParameters())
        }

        // Changing participation ends any session for this event. The club share is stopped, not
        // finished (finish = false).
        if (heartRateSessionState().bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.INITIAL) {
            stopRecordingSession()
            stopHeartRateSharing(false)
        }

        // Needs a loaded event; the flags changed below go back to the calling screen.
        val event = scheduleEvent!!
        val flowData = Bundle()
        if (flow == Flow.EVENT_BOOKED) {
            event.isBooked = true
            event.isEventJoinable = false
        } else {
            event.isBooked = false
            event.isEventJoinable = true
            // A cancel gives up one spot. Example: 12 participants become 11. A booking does not
            // change the count here.
            event.participantsAmount = event.participantsAmount - 1
        }

        // With direct navigation the caller receives a diary change record with the event's start,
        // id, name (or "-") and the flow. Otherwise it receives the whole changed event under
        // "extra_event".
        if (view.isDirectNavigation) {
            flowData.putSerializable(
                "extra_diary_modified_data",
                DiaryModifiedActivitiesData(
                    event.startTimestamp,
                    DiaryViewType.EVENT,
                    eventId = event.eventId,
                    eventName = event.activityDefinition?.name ?: "-",
                    eventFlow = flow
                )
            )
            // Both branches wrap their data in one Bundle under "extra_flow_data" on the
            // activity's own intent.
            view.intent.putExtra("extra_flow_data", flowData)
        } else {
            flowData.putSerializable("extra_event", event)
            view.intent.putExtra("extra_flow_data", flowData)
        }
        // The result is set before the screen finishes, so the caller receives the changed data.
        view.setResult(Activity.RESULT_OK, view.intent)
        view.finishWithAnimation()
    }

    /**
     * Shared by joining and leaving the waiting list. The join is tracked only when the event was
     * FULL, and the event is then reloaded so the new waiting list state is shown.
     */
    fun onWaitingListJoinedSuccess() {
        view.hideLoadingDialog()

        if (eventState == ScheduleEventState.FULL) {
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_JOIN_WAITINGLIST_CLASS, buildAnalyticsParameters())
        }

        loadEventDetails()
    }

    /**
     * Lets callers without a coroutine run the suspend leaveWaitingList.
     */
    fun onLeaveWaitingListButtonClicked() {
        coroutineScope.launch {
            leaveWaitingList()
        }
    }

    /**
     * With a request function, success means a 202 response; the `check` throws otherwise, and
     * that lands in the error callback; the booked club events are then synced. Without one, the
     * flexible schedule's booked events are refreshed from the server before finishing. The outer
     * catch only covers exceptions thrown while building the request, not failures delivered later.
     */
    fun syncEventParticipation(flow: Flow, function: Function1<String, Single<ApiResponse>>?) {
        // The catch only handles exceptions thrown while invoking the request function or building
        // the chain.
        try {
            if (function != null) {
                // The request is made for the event shown on the screen.
                function.invoke(view.eventId)
                    .map { response ->
                        check(response.statusCode == 202)
                        response
                    }
                    // The accepted request is followed by the sync of the member's booked club events.
                    .flatMap { ScheduleEventDetailCallback(this, 0).invoke(it) as Single<*> }
                    .applySchedulers()
                    .subscribe(
                        {
                            // Runs after the sync chain succeeds, on the scheduler that
                            // applySchedulers selects.
                            onEventParticipationSynced(flow)
                        },
                        {
                            // An exception without a message is shown as an empty string, and the
                            // event is reloaded.
                            showErrorAndReload(it.message ?: "")
                        }
                    )
            } else {
                // The flexible path has no request of its own. The booked events page is loaded in
                // this coroutine before the screen finishes.
                coroutineScope.launch {
                    flexibleScheduleBookedEventsSyncTask.loadPage(1)
                    onEventParticipationSynced(flow)
                }
            }
        } catch (e: Exception) {
            showErrorAndReload(e.message ?: "")
        }
    }

    /**
     * Starting a session has two checks. It must be within the time window, otherwise the
     * too-early sheet shows. A heart rate device must be connected, otherwise the connection sheet
     * shows. When both pass, the Bluetooth session starts first and GPS tracking second.
     */
    fun onHeartRateClicked() {
        // Heart rate recording is allowed from 15 minutes before the event starts
        val inValidTimeFrame = Timestamp.Factory.now().toSeconds() + 900 > scheduleEvent!!.startTimestamp.toSeconds()
        // Example: for an 18:00 start, a tap at 17:40 gives 17:40 + 15 min = 17:55, which is
        // before 18:00, so the too-early sheet shows. A tap at 17:50 gives 18:05 and is allowed.
        // Taps after the start also pass this check.
        if (!inValidTimeFrame) {
            val text = resourceRetriever.getString(R.string.obvador_class_too_early, 15)
            val sheet = view.notifySheet
            sheet.title = text
            sheet.showBottomSheetFragment(view.binding.root)
            return
        }

        val hasDevice = bluetoothDeviceHeartRateInteractor.isAnyDeviceConnected()

        if (!hasDevice) {
            // The sheet's listener is a closure over the view, so a connection made from it goes
            // back to the screen.
            val connectionListener = ScheduleEventDetailActivityShowDeviceConnectionBottomSheetClosure(view)
            val sheet = view.deviceConnectionSheet
            sheet.listener = connectionListener
            sheet.showBottomSheetFragment(view.binding.root)
            return
        }

        startHeartRateSession()
        startGpsTracking()
    }

    /**
     * Starts the Bluetooth heart rate service for the interactor's activity, then subscribes the
     * view to session changes in coroutineScope, so the heart rate box and buttons follow the
     * session.
     */
    fun startHeartRateSession() {
        val service = scheduleEventHeartRateSessionRetrieveInteractor.activity
        BluetoothDeviceHeartRateSessionService.start(service)
        heartRateSessionStateHelper.subscribeToHeartRateSessionChanges(view, coroutineScope)
    }

    /**
     * Without location permission nothing starts, and onPermissionResultReceived tries again
     * later. With permission, the tracking service gets an intent for ScheduleEventDetailActivity
     * carrying the launcher action and category and a new-task flag.
     */
    internal fun startGpsTracking() {
        val hasPermission = permissionChecker.hasLocationPermission()
        if (hasPermission) {
            val intent = Intent(androidActivity, ScheduleEventDetailActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.action = Intent.ACTION_MAIN
                this.addCategory(Intent.CATEGORY_LAUNCHER)
            }
            GpsTrackingSessionService.startTrackingService(androidActivity, intent)
        }
    }

    /**
     * The view is stored before anything else reads it. A header is bound right away if the
     * activity already holds an event, before the details load. Then the one-second redraw loop
     * starts.
     */
    fun onViewAttached(view: ScheduleEventDetailActivity) {
        this.view = view
        view.event?.let { bindHeaderImage(it) }
        timeBasedViewUpdateJob = coroutineScope.launch(
            block = ScheduleEventDetailPresenterStartTimeBasedViewUpdateJobClosure(this)
        )
    }

    /**
     * Recomputes eventState from the coaching feature flag and the waiting-list preference, and
     * hides the label. The label text and color are refreshed only under the conditions below. The
     * method always ends by updating the action button, except for NOT_BOOKABLE, which returns
     * before that.
     */
    internal fun updateStatusLabel(event: ScheduleEvent) {
        view.binding.statusLabel.setGone()
        val hasCoachingFeature = userDetails.hasCoachingFeatures()
        // Read again on every call, so a preference change shows up within one tick of the loop.
        val hasWaitingList = VelratoAppBase.prefs.getBoolean("enable_waiting_list_in_flexible_schedule")
        eventState = event.getBookingState(hasCoachingFeature, hasWaitingList)

        // We don't show any state if this event is not bookable
        if (eventState == ScheduleEventState.NOT_BOOKABLE) {
            return
        }

        // Change the StatusLabel based on EventState
        val statusLabel = view.binding.statusLabel
        // The same 15-minute (900 s) window used to allow heart rate recording.
        val inValidTimeFrame = Timestamp.Factory.now().toSeconds() + 900 > event.startTimestamp.toSeconds()
        val isRecording = heartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING
        val isInactiveState = eventState == ScheduleEventState.BOOKABLE || eventState == ScheduleEventState.COMPLETED_WITH_HEART_RATE
        // Example: a booked event 10 minutes from starting is inside the window, so its label is
        // not refreshed, and the heart rate box takes over.
        val actionButtonIsActive = !inValidTimeFrame && !isRecording

        // BOOKABLE and COMPLETED_WITH_HEART_RATE never get a label. Other states get one only
        // outside the window while not recording.
        if (!isInactiveState && actionButtonIsActive) {
            // Initialize the label color, default NEUTRAL
            val statusColor = when (event.getBookingState(view.userDetails.hasCoachingFeatures(), hasWaitingList)) {
                // Color groups: confirmed participation is positive, full or waiting-list states
                // are warnings, and blocked states are negative.
                ScheduleEventState.BOOKED, ScheduleEventState.NOT_CANCELABLE, ScheduleEventState.COMPLETED -> StatusColor.POSITIVE
                ScheduleEventState.ON_WAITING_LIST_FULL, ScheduleEventState.ON_WAITING_LIST_BOOKABLE, ScheduleEventState.FULL -> StatusColor.WARNING
                ScheduleEventState.TOO_LATE_TO_BOOK,
                ScheduleEventState.NOT_ENOUGH_CREDITS,
                ScheduleEventState.NOT_BOOKABLE,
                ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS,
                ScheduleEventState.FULL_NO_WAITING_LIST,
                ScheduleEventState.WAITING_LIST_FULL -> StatusColor.NEGATIVE
                else -> StatusColor.NEUTRAL
            }
            // The color is applied before the text, and updateView draws both.
            statusLabel.setStatus(statusColor)

            // Initialize the label text
            statusLabel.text = when (event.getBookingState(view.userDetails.hasCoachingFeatures(), hasWaitingList)) {
                // Each state has a string, and states the button already covers get an empty
                // label.
                ScheduleEventState.BOOKED, ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME -> view.resources.getString(R.string.schedule_joined_this)
                ScheduleEventState.BOOKABLE -> ""
                ScheduleEventState.TOO_LATE_TO_CANCEL -> view.resources.getString(R.string.schedule_too_late_to_cancel)
                ScheduleEventState.TOO_LATE_TO_BOOK -> view.resources.getString(R.string.schedule_too_late_to_join)
                ScheduleEventState.TOO_EARLY_TO_BOOK -> view.resources.getString(R.string.schedule_too_early_to_join)
                ScheduleEventState.ON_WAITING_LIST_FULL -> view.resources.getString(R.string.schedule_on_waiting_list)
                ScheduleEventState.FULL_NO_WAITING_LIST -> view.resources.getString(R.string.schedule_event_fully_booked_no_waiting_list)
                ScheduleEventState.FULL -> view.resources.getString(R.string.schedule_event_fully_booked)
                ScheduleEventState.WAITING_LIST_FULL -> view.resources.getString(R.string.schedule_event_and_waiting_list_fully_booked)
                ScheduleEventState.ON_WAITING_LIST_BOOKABLE -> view.resources.getString(R.string.schedule_on_waiting_list_bookable)
                ScheduleEventState.COMPLETED_WITH_HEART_RATE -> ""
                ScheduleEventState.NOT_BOOKABLE_IN_TIME_FRAME -> ""
                ScheduleEventState.COMPLETED -> view.resources.getString(R.string.schedule_event_completed)
                ScheduleEventState.NOT_ENOUGH_CREDITS -> {
                    // The credit type named in the message comes from the event's first cost
                    // entry.
                    val creditTypeName = event.costs.first().name
                    view.resources.getString(R.string.schedule_join_not_enough_credits, creditTypeName)
                }
                ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS -> {
                    val creditTypeName = event.costs.first().name
                    view.resources.getString(R.string.schedule_join_not_enough_credits, creditTypeName)
                }
                ScheduleEventState.NOT_BOOKABLE -> {
                    // Minutes are turned into whole hours by integer division. Example: 90 minutes
                    // gives 1.
                    view.resources.getString(R.string.schedule_too_soon_after_existing_booking, event.minimumMinutesUntilRebook / 60)
                }
                ScheduleEventState.NOT_CANCELABLE -> view.resources.getString(R.string.schedule_joined_not_cancelable)
                ScheduleEventState.IN_PROGRESS -> view.resources.getString(R.string.schedule_event_in_progress)
            }

            // Update the label
            statusLabel.updateView()
        }

        // Run last, so the button reflects the eventState computed above.
        updateActionButton(event)
    }

    /**
     * A recording that has started after the event's start turns the button into an active "finish
     * training" button. Otherwise the button is shown with text for the booking state, unless
     * shouldHideButton hides it for eventState.
     */
    internal fun updateActionButton(event: ScheduleEvent) {
        if (heartRateSessionState().hasStartedRecording() && event.startTimestamp.toSeconds() < Timestamp.Factory.now().toSeconds()) {
            view.buttonBinding.primaryButton.setText(R.string.finish_training)
            view.buttonBinding.primaryButton.setActiveStyle()
            view.buttonBinding.primaryButton.setVisible()
        } else if (!shouldHideButton(eventState)) {
            view.buttonBinding.primaryButton.setVisible()
            view.buttonBinding.primaryButton.setText(
                when (event.getBookingState(view.userDetails.hasCoachingFeatures(), VelratoAppBase.prefs.getBoolean("enable_waiting_list_in_flexible_schedule"))) {
                    ScheduleEventState.BOOKED,
                    ScheduleEventState.TOO_LATE_TO_CANCEL,
                    ScheduleEventState.NOT_CANCELABLE -> R.string.schedule_cancel
                    ScheduleEventState.FULL -> R.string.schedule_join_waiting_list
                    ScheduleEventState.COMPLETED_WITH_HEART_RATE -> R.string.training_summary
                    else -> R.string.schedule_join_class
                }
            )
        } else {
            view.buttonBinding.primaryButton.setGone()
        }
    }

    /**
     * Does nothing unless showObvador is set. Otherwise it records the click with content type
     * "class" and opens the selection sheet with view.clubId preselected as the zone.
     */
    fun onObvadorClicked() {
        if (showObvador) {
            analyticsInteractor.trackActionWithBuilder(
                AnalyticsEvent.ACTION_OBVADOR_CLICKED,
                AnalyticsParameterBuilder().apply {
                    addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                }
            )
            val currentZoneId = view.clubId
            val selectionSheet = view.obvadorSelectionSheet
            selectionSheet.selectedZoneId = currentZoneId
            selectionSheet.listener = ScheduleEventDetailActivityShowObvadorSelectionViewClosure(view)
            selectionSheet.showBottomSheetFragment(view.binding.root)
        }
    }

    /**
     * Shows the box while isHeartRateBoxVisible holds. Otherwise it hides the box and sets the
     * club sharing button to INVISIBLE.
     */
    private fun updateHeartRateBox(event: ScheduleEvent) {
        if (isHeartRateBoxVisible(event)) {
            val inValidTimeFrame = Timestamp.Factory.now().toSeconds() + 900 > event.startTimestamp.toSeconds()
            // The box is set up only when it turns visible, so the one-second loop does not
            // rebuild its active state and click callback on every tick.
            if (view.binding.heartRateBox.visibility != android.view.View.VISIBLE) {
                view.binding.heartRateBox.setVisible()
                view.binding.heartRateBox.showActiveState(view.accentColor.resolveColor(), false, callback = {
                    onHeartRateClicked()
                })
            }
            // Within 15 minutes of the start the layout is restacked: the heart rate box goes to
            // the top of the parent, thirdLayout goes under it, and firstLayout goes under
            // thirdLayout.
            if (inValidTimeFrame) {
                val heartRateBoxConstraintLayoutParams = view.binding.heartRateBox.layoutParams as ConstraintLayout.LayoutParams
                val userBoxConstraintLayoutParams = view.binding.thirdLayout.layoutParams as ConstraintLayout.LayoutParams
                val statusLabelLayoutParams = view.binding.firstLayout.layoutParams as ConstraintLayout.LayoutParams
                heartRateBoxConstraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                userBoxConstraintLayoutParams.topToBottom = view.binding.heartRateBox.id
                statusLabelLayoutParams.topToBottom = view.binding.thirdLayout.id
            }
        } else {
            view.binding.heartRateBox.setGone()
            view.setClubSharingState(ClubSharingButton.ClubSharingButtonState.INVISIBLE)
        }
    }

    /**
     * Confirming the stop ends any session that is not INITIAL and stops the club share without
     * finishing it, then closes the screen.
     */
    fun onStopWorkoutConfirmationOkClicked() {
        coroutineScope.launch {
            if (heartRateSessionState().bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.INITIAL) {
                stopRecordingSession()
                stopHeartRateSharing(finish = false)
            }
            view.finishWithAnimation()
        }
    }

    /**
     * The first matching rule wins. An active recording keeps the box visible in every case, even
     * after the event ends. Example: a booked event today that ended five minutes ago shows no
     * box, unless recording is still running.
     */
    private fun isHeartRateBoxVisible(event: ScheduleEvent): Boolean {
        return when {
            heartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING -> true
            clubFeatures.isNonFitness() -> false
            !bluetoothDeviceHeartRateInteractor.hasAnyDeviceAvailable() -> false
            !event.isBooked -> false
            !event.startTimestamp.isToday() -> false
            Timestamp.Factory.now().toSeconds() >= event.endTimestamp.toSeconds() -> false
            trainingSession?.isCompleted == true -> false
            else -> true
        }
    }

    /**
     * Listed states always hide the button. Any other state, null included, hides it only when
     * view.clubId is not in the "profile.clubs" list.
     */
    private fun shouldHideButton(eventState: ScheduleEventState?): Boolean {
        return when (eventState) {
            ScheduleEventState.NOT_BOOKABLE, ScheduleEventState.NOT_BOOKABLE_IN_TIME_FRAME,
            ScheduleEventState.TOO_LATE_TO_BOOK, ScheduleEventState.TOO_EARLY_TO_BOOK,
            ScheduleEventState.TOO_LATE_TO_CANCEL, ScheduleEventState.NOT_CANCELABLE,
            ScheduleEventState.NOT_ENOUGH_CREDITS, ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS,
            ScheduleEventState.FULL_NO_WAITING_LIST, ScheduleEventState.WAITING_LIST_FULL,
            ScheduleEventState.ON_WAITING_LIST_FULL, ScheduleEventState.COMPLETED, ScheduleEventState.IN_PROGRESS -> true
            else -> !VelratoAppBase.prefs.isClubIdInList(view.clubId, "profile.clubs")
        }
    }

    /**
     * The activity's name becomes both the image title and the toolbar title. A custom video makes
     * the play menu item visible.
     */
    internal fun bindHeaderImage(event: ScheduleEvent) {
        event.activityDefinition?.name?.let { title ->
            view.activityBinding.imageTitle.text = title
            view.activityBinding.toolbarTitle.text = title
        }
        if (event.activityDefinition?.isCustomVideo == true) {
            view.playMenuVisible = true
            view.invalidateOptionsMenu()
        }

        // A thumbnail is loaded only when it is set and is not the default image path. Otherwise
        // the fallback drawable and the picture overlay are shown.
        if (!event.activityDefinition?.maleThumbId.isNullOrEmpty() && event.activityDefinition?.maleThumbId != "/images/default-act-image.jpg") {
            view.loadHeaderImage(event.activityDefinition?.maleThumbId!!, R.drawable.event_fallback_image)
        } else {
            view.activityBinding.coverImage.setImageResource(R.drawable.event_fallback_image)
            view.activityBinding.pictureOverlay.setVisible()
        }
    }

    /**
     * Needs a loaded event. The name falls back to "undefined", and an instructor id is added only
     * when the event has at least one instructor; then it is the first one's.
     */
    fun buildAnalyticsParameters(): AnalyticsParameterBuilder {
        return AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, scheduleEvent!!.activityDefinition?.name ?: "undefined")
            addParameter(AnalyticsParameterEvent.CONTENT_ID, scheduleEvent!!.eventId)
            if (scheduleEvent!!.instructors.isNotEmpty()) {
                addParameter(AnalyticsParameterEvent.INSTRUCTOR_ID, scheduleEvent!!.instructors.first().remoteId.toString())
            }
        }
    }

    /**
     * Only an ACTIVE websocket connection is ended. finish = true, used when a recording is
     * finished, finishes the club share; false stops it.
     */
    fun stopHeartRateSharing(finish: Boolean) {
        if (heartRateSessionState().websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
            if (finish) {
                BluetoothDeviceHeartRateSessionService.finishClubShare(androidActivity)
            } else {
                BluetoothDeviceHeartRateSessionService.stopClubShare(androidActivity)
            }
        }
    }

    /**
     * Stops the Bluetooth session and redraws the heart rate box at once, without waiting for the
     * next tick. GPS is stopped under the same permission condition that started it.
     */
    fun stopRecordingSession() {
        BluetoothDeviceHeartRateSessionService.stop(scheduleEventHeartRateSessionRetrieveInteractor.activity)
        updateHeartRateBox(scheduleEvent!!)
        if (permissionChecker.hasLocationPermission()) {
            GpsTrackingSessionService.stopTracking(androidActivity)
        }
    }

    /**
     * Returns null when the repository has no member row for the screen's club, and every caller
     * treats that as an error.
     */
    suspend fun getClubMemberId(): Long? {
        val clubId = view.clubId
        return clubMemberRepository.findByClubIdAsync(clubId)?.memberId
    }

    /**
     * Each call reads the latest session state, so isHrSessionActive, which calls this three
     * times, can see a change in between.
     */
    fun heartRateSessionState(): HeartRateSessionState {
        return BluetoothDeviceHeartRateSessionService.sessionState.value
    }

    fun startHeartRateTimer() {
        // The timer runs in its own coroutine from a closure over this presenter.
        coroutineScope.launch(block = ScheduleEventDetailPresenterUpdateHeartRateTimerClosure(this))
    }

    /** Club sharing is offered while the club has it and the event's training is not completed. */
    fun isSharingAvailable(event: ScheduleEvent): Boolean =
        clubFeatures.isClubSharingEnabled() && trainingSession?.isCompleted != true && event.isBooked

    /** The screen comes to the front: the event is (re)loaded, so its booking state is current. */
    fun resume() {
        // Reloading also sets scheduleEvent again, which the redraw loop picks up on its next
        // pass.
        loadEventDetails()
    }

    /** The primary action of the screen (book, cancel, join the waiting list, finish training). */
    fun startEvent() {
        coroutineScope.launch { onActionButtonClicked() }
    }

    /** The secondary button: leaves the waiting list when the member is on it, otherwise joins it. */
    fun toggleUserWaitingList() {
        // An unloaded event (null) counts as not being on the list, so the join path runs.
        if (scheduleEvent?.isMemberOnWaitingList == true) {
            onLeaveWaitingListButtonClicked()
        } else {
            coroutineScope.launch { joinWaitingList() }
        }
    }

    /** A heart rate device was connected from the connection sheet: the session starts. */
    fun onDeviceConnected() {
        startHeartRateSession()
    }

    /** After a device connection the GPS part of the session starts too. */
    fun resumeSession() {
        startGpsTracking()
    }

    /** Recording started: the status label and action button follow the recording state. */
    fun onRecordingStarted() {
        // updateStatusLabel ends with updateActionButton, so the button switches to "finish
        // training" once the event has started.
        scheduleEvent?.let { updateStatusLabel(it) }
    }

    /** The record prompt of the heart rate box starts recording (heart rate and, if allowed, GPS). */
    fun onStartRecordingClicked() {
        view.dialogCallbackListener.invoke()
    }

    /** A tapped heart rate value shows the heart rate zones. */
    fun onHeartRateValueClicked() {
        view.heartRateZoneInfoSheet.showBottomSheetFragment(view.binding.root)
    }

    /** The event's external link row was tapped. */
    fun onLinkClicked() {
        ScheduleEventDetailCallback(view, 5).invoke(view.headerBinding.eventLinkBackground)
    }

    /** A permission was answered: GPS tracking starts when location may now be used. */
    fun onPermissionResultReceived() {
        startGpsTracking()
    }

    /** Club sharing stops (the heart rate session itself is stopped by setBluetoothRecordingEnabled). */
    fun stopHeartRate() {
        stopHeartRateSharing(false)
    }

    /** With recording disabled the Bluetooth (and GPS) session stops. */
    fun setBluetoothRecordingEnabled(enabled: Boolean) {
        if (!enabled) {
            // Enabling recording does nothing here; only disabling it has an effect.
            stopRecordingSession()
        }
    }

    /**
     * Declares nothing of its own and only extends the heart rate helper's View.
     */
    interface View : HeartRateSessionStateHelper.View

    companion object {
        /**
         * The booking reason that joinWaitingList treats as a full event.
         */
        private const val EVENT_FULL = 111
    }
}
