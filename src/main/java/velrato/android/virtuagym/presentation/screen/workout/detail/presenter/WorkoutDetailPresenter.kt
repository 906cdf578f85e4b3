/*
 * Runs the workout detail screen. It loads the workout and turns the screen's actions into
 * navigation, copying, discarding and scheduling. subscribeToOnSyncFinished stores the view and
 * links sync-finished events to a closure, so it must run before any method that reads view. The
 * loaded workout sits in the lateinit result, which several methods read. Rx work is collected in
 * subscriptions and reports through WorkoutDetailPresenterCallback, picked by an integer type.
 * Scheduling and reloading run as coroutines on the inherited coroutineScope.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.data.CoroutineBus
import android.content.Intent
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.extensions.applySchedulers
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkoutInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkoutInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.presenter.WorkoutDetailBasePresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import velrato.android.common.extensions.RxJavaExtensionsUtils
import java.io.Serializable
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WorkoutDetailPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var workoutDetailRetrieveInteractor: WorkoutDetailRetrieveInteractor

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    @Inject
    lateinit var copyWorkoutInteractor: CopyWorkoutInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var scheduleWorkout: ScheduleWorkoutInteractor

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var workoutInteractor: WorkoutInteractor

    @Inject
    lateinit var elraLorApiRepository: ElraLorApiRepository

    /**
     * Holds each Rx subscription started by onFabClicked and onDiscardWorkout.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Is lateinit: onDiscardWorkout and onScheduleButtonClicked read it without a check, so it
     * must be set before they run or the access throws.
     */
    lateinit var result: WorkoutDetailRetrieveInteractor.Result
    /**
     * Set to callback type 0 before the coach-client picker opens, so it can later be invoked with
     * the chosen users.
     */
    var onPlanScheduledCallback: ((List<UserWeight>) -> Unit)? = null
    lateinit var view: WorkoutDetailActivity

    /**
     * When false, openActivityDetail hides the flow config (isVisible = false). Otherwise the
     * builder's default stays.
     */
    var isReadOnlyAllowed = false

    @Inject
    lateinit var navigator: Navigator

    /**
     * Starts the schedule screen for the given users, with the view's selected date and the
     * workout's local id.
     */
    fun openScheduleScreen(usersToSchedule: List<UserWeight>) {
        // Returns silently when no workout has been loaded yet, since the local id below comes
        // from result.
        if (!::result.isInitialized) return

        val timestamp = view.selectedDate
        // The !! throws if the loaded workout has no local id.
        val elraLorLocalId = result.elraLor.localId!!
        val scheduleWorkoutIntent = Intent(navigator.activity, ScheduleWorkoutActivity::class.java).apply {
            // The list is cast to Serializable so it can travel as an intent extra.
            putExtra("extra_workout_user_weights", usersToSchedule as Serializable)
            putExtra("extra_workout_start_date", timestamp.timeInMillis)
            putExtra("extra_plan_definition_local_id", elraLorLocalId)
        }

        navigator.startActivityForResultWithTransition(
            scheduleWorkoutIntent,
            22,
            ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    fun openActivityDetail(item: WorkoutDetailActivityItem) {
        // Every detail opened from here starts with isLoading set. Visibility depends only on
        // isReadOnlyAllowed.
        val flowConfig = ActivityFlowConfig.Builder().apply {
            isLoading = true
            startIndex = R.string.activity_read_only_message_workout
            if (!isReadOnlyAllowed) {
                isVisible = false
            }
        }.build()
        navigator.openActivityDetail(item.itemId, item.timestamp, flowConfig)
    }

    fun isUpsellRequired(): Boolean {
        // True only when both hold. For example, a user with coaching features and an
        // effectiveUserId of 0 gives true, and scheduling then goes to the coach-client picker.
        return userDetails.hasCoachingFeatures() && userDetails.effectiveUserId <= 0
    }

    /**
     * Function that tries to get a plan definition and adds it to the database.
     */
    suspend fun loadAdditionalPlanData(elraLorId: Long) {
        // On success, the fetched workout is written locally and the screen reloads. Any other
        // ApiResult shows the network error dialog and writes nothing.
        val additionalElraLorResult = elraLorApiRepository.getElraLor(elraLorId)
        when (additionalElraLorResult) {
            is ApiResult.Success -> {
                InsertPlanDefinitions(
                    listOf(
                        additionalElraLorResult.data
                    )
                ).executeSuspend()

                // Runs only after the insert has finished, so the reload reads the newly stored
                // row.
                loadData()
            }

            else -> {
                view.showNetworkErrorDialog()
            }
        }
    }

    fun loadData() {
        // The loading work lives in WorkoutDetailPresenterLoadDataClosure, launched on the
        // presenter's coroutineScope, so this returns at once.
        coroutineScope.launch(block = WorkoutDetailPresenterLoadDataClosure(this))
    }

    /**
     * The fab copies the workout into the member's own workouts. How many workouts the member
     * created decides whether a member without pro may copy it (callback type 1).
     */
    fun onFabClicked() {
        // Counts the user's workouts off the caller's thread with applySchedulers. It hands the
        // count to the same callback type 1 that onWorkoutDuplicated uses directly.
        val subscription = RxJavaExtensionsUtils.subscribeWith(
            RxJavaExtensionsUtils.applySchedulers(workoutInteractor.countWorkouts()),
            WorkoutDetailPresenterCallback(this, 1)
        )
        subscriptions.add(subscription)
    }

    fun onDiscardWorkout() {
        // Updates the sync flags of the loaded workout and reports through callback type 2.
        val subscribe = ElraLorDataMapper
            .updateSyncFlags(result.elraLor)
            .applySchedulers()
            .subscribeWith(
                WorkoutDetailPresenterCallback(this, 2)
            )
        subscriptions.add(subscribe)

        // Tracked at once, without waiting for the subscription above to finish.
        if (view.isAiWorkoutFlow) {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_AI_WORKOUT_DISCARDED)
        }
    }

    /**
     * The menu's duplicate: with the number of workouts the user made, the copy is made (or a
     * user without pro is asked to become pro first).
     */
    fun onWorkoutDuplicated(workoutCount: Int) {
        // Skips the counting query of onFabClicked because the caller already has the count.
        WorkoutDetailPresenterCallback(this, 1).invoke(workoutCount)
    }

    /**
     * Picks one of four paths. Upsell goes to the coach-client picker. A multi-day workout opens
     * the schedule screen. A single-day workout either asks for notification permission or is
     * scheduled at once. The last three schedule only the current user's weight.
     */
    fun onScheduleButtonClicked() {
        if (isUpsellRequired()) {
            onPlanScheduledCallback = WorkoutDetailPresenterCallback(this, 0)
            navigator.openSelectCoachClient()
        } else {
            if (result.isMultiDay) {
                openScheduleScreen(listOf(userDetails.effectiveWeight))
            } else {
                // Users with coaching features skip the permission dialog even when the permission
                // is needed.
                if (permissionChecker.needsNotificationPermission() && !userDetails.hasCoachingFeatures()) {
                    view.showNotificationPermissionDialog()
                } else {
                    coroutineScope.launch {
                        scheduleWorkoutOnSelectedDayForUsers(listOf(userDetails.effectiveWeight))
                    }
                }
            }
        }
    }

    /**
     * Stores the view for every later method, then subscribes the action closure to sync-finished
     * events on coroutineScope.
     */
    fun subscribeToOnSyncFinished(view: WorkoutDetailActivity) {
        this.view = view
        val action = WorkoutDetailPresenterSubscribeToOnSyncFinishedActionClosure(this)
        CoroutineBus.subscribe(
            SyncBus.syncFinishedEvents,
            coroutineScope,
            WorkoutDetailPresenterSubscribeToOnSyncFinishedClosure(action)
        )
    }

    suspend fun scheduleWorkoutOnSelectedDayForUsers(usersToSchedule: List<UserWeight>) {
        // The loading dialog is hidden on both the not-found return and the normal end.
        view.showLoadingDialog(view.dialogFactory.getLoadingDialog(view.resources.getString(R.string.assigning_workout)))

        val currentElraLorLocalId = view.elraLorLocalId
        val elraLorFlow = elraLorRepository.findByLocalIdAsync(currentElraLorLocalId)

        // A missing row is recorded as an exception and nothing is scheduled or tracked.
        if (elraLorFlow == null) {
            Logger.recordException(Exception("Plan definition not found to schedule : $currentElraLorLocalId"))
            view.hideLoadingDialog()
            return
        }

        val timestamp = view.selectedDate
        // Start and end are the same date, and the weekday set holds only that date's weekday, so
        // each user gets the workout on that one day.
        val resultingActivities = usersToSchedule.map { user ->
            scheduleWorkout.schedule(
                elraLorFlow,
                startDate = timestamp,
                endDate = timestamp,
                timestamp.dayOfWeek.let { setOf(it) },
                user
            )
        }

        // First scheduled plan instance id that is set, or 0 when none is.
        val planInstanceId = resultingActivities.map { it.firstOrNull()?.planInstanceLocalId ?: 0L }
            .firstOrNull { id -> id != 0L }
            ?: 0L

        // The AI flow logs a bare event. Other workouts log the name and remote id.
        if (view.isAiWorkoutFlow) {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_AI_WORKOUT_PLANNED)
        } else {
            val parameterBuilder = AnalyticsParameterBuilder().apply {
                addParameter(AnalyticsParameterEvent.CONTENT_NAME, elraLorFlow.name)
                addParameter(AnalyticsParameterEvent.CONTENT_ID, elraLorFlow.remoteId.toString())
            }
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_ADD_WORKOUT, parameterBuilder)
        }

        // The toast appears only in the coach case, and its plural follows the number of users.
        // For example, 3 users picks the plural form for 3.
        if (isUpsellRequired()) {
            val numberOfSelectedAthletes = usersToSchedule.size
            val assignToAthletesSuccessMessage = view.resources.getQuantityString(
                R.plurals.workout_assigned_successfully,
                numberOfSelectedAthletes,
                numberOfSelectedAthletes
            )
            Toast.makeText(view, assignToAthletesSuccessMessage, Toast.LENGTH_LONG).show()
        }

        view.hideLoadingDialog()
        // Closes the screen, passing the plan instance id found above (possibly 0).
        view.finishWithDiaryModified(planInstanceId)
    }

    companion object

    interface View : WorkoutDetailBasePresenter.View
}
