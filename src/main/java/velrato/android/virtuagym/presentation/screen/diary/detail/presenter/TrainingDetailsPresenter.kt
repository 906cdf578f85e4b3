/*
 * Runs a training-details screen that lists one day's activities and drives a workout recorded
 * with heart rate and GPS. loadItems reads the day's rows into allListItems, keeps those
 * filterItems passes for the display state in listItems, and then updateHeader,
 * updateBottomButtons and the heart rate box and sharing button redraw the view from that state.
 * Selection and reordering work on the same listItems through selectInteractor and moveInteractor.
 * The bottom menu reports its delete back through the menu listener. A workout moves from
 * handleActionClick to onFinishTrainingClicked and finishTraining, which saves the session before
 * the tracking services stop. view and day must be set before almost any method runs.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Menu
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import app.dialog.click.DialogClickListener

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdate
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateDataMapper
import velrato.android.activity_core.domain.db.habitstreakupdate.operation.InsertHabitStreakUpdates
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerFlowConfig
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerItem
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.selection.Selector
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.common.presentation.widget.text.CustomTypefaceSpan
import velrato.android.compose.bottomsheet.DeferredAction
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.presentation.heartratebox.HeartRateSessionStateHelper
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.ui.activity.extensions.getActivityItems
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.statistics.ActivityStatisticsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayMoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityAnimateBottomMenuInClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityShowNoActivitiesDoneConfirmationListenerClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityShowSomeActivitiesDoneConfirmationListenerClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityUpdateClubSharingButtonClickActionOnClickClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsDataAction
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenterGetListenerClosure
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler
import velrato.android.virtuagym.pro.huxsport.R

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Dagger creates the presenter, but its host must assign view and day before use, since almost
 * every method reads one or both. It implements the bottom menu's listener so that showBottomMenu
 * can register it and the menu's delete reaches onModifyModeDelete.
 */
@StabilityInferred(parameters = 0)
class TrainingDetailsPresenter @Inject constructor() : ScreenPresenter(),
    TrainingDetailBottomMenuPresenter.TrainingDetailsMenuListener {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigatorExternalDevices: NavigatorExternalDevices

    @Inject
    lateinit var selectInteractor: ActivityDiaryDaySelectInteractor

    @Inject
    lateinit var orderInteractor: ActivityListItemOrderInteractor

    @Inject
    lateinit var qrScannerResultHandler: QrScannerResultHandler

    @Inject
    lateinit var confirmationTextFactory: ConfirmationTextFactory

    @Inject
    lateinit var planInstanceDurationInteractor: PlanInstanceDurationInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var habitCompletedBottomSheetInteractor: HabitCompletedBottomSheetInteractor

    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var activityEditableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject
    lateinit var activityMultipleSaveInteractor: ActivityMultipleSaveInteractor

    @Inject
    lateinit var futurePlanDayRemoveInteractor: ActivityDiaryDayFuturePlanDayRemoveInteractor

    @Inject
    lateinit var activityStatisticsInteractor: ActivityStatisticsInteractor

    /**
     * Serves as the Context for starting and stopping the heart rate and GPS services, and as the
     * host for inflating the bottom menu.
     */
    @Inject
    lateinit var activity: FragmentActivity

    @Inject
    lateinit var trainingDetailBottomMenuPresenter: TrainingDetailBottomMenuPresenter

    @Inject
    lateinit var linkInteractor: ActivityListItemLinkInteractor

    /**
     * Used only by loadItems, which takes this object's activity info repository, one-rep-max
     * history loading and one-rep-max calculation for today's strength rows.
     */
    @Inject
    lateinit var oneRMCalculator: ActivityPlayerPageModel

    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    @Inject
    lateinit var deletePlanInstanceInteractor: DeletePlanInstanceInteractor

    @Inject
    lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

    @Inject
    lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor

    @Inject
    lateinit var diaryItemInteractor: DiaryItemInteractor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor

    @Inject
    lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor

    @Inject
    lateinit var heartRateSessionStateHelper: HeartRateSessionStateHelper

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat

    @Inject
    lateinit var habitStreakInteractor: HabitStreakInteractor

    @Inject
    lateinit var habitStreakUpdateDataMapper: HabitStreakUpdateDataMapper

    @Inject
    lateinit var moveActivitiesInteractor: MoveActivitiesInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * updateHeader points its items at listItems, and moveItem reads adapter positions from those
     * items.
     */
    @Inject
    lateinit var moveInteractor: ActivityDiaryDayMoveInteractor

    /**
     * Loads the day's rows for loadItems; handleAddedActivities also reads program activities
     * through its activity repository.
     */
    @Inject
    lateinit var diaryDayInteractor: ActivityDiaryDayInteractor

    /**
     * Must be assigned before any method is called. Nearly every method reads it, and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var view: TrainingDetailsActivity

    /** The screen's activity, for the services that need an Activity. */
    val hostActivity: FragmentActivity
        get() = activity

    /**
     * Set by loadItems in the SINGLE state when there are more activity rows than the view's
     * initial count. It is used once to scroll to the bottom and then cleared.
     */
    var hasNewItems = false
    /**
     * Together with reorderEndPosition, lets onReorderFinished move a rejected drag back from its
     * end to its start.
     */
    var reorderStartPosition = 0
    var reorderEndPosition = 0
    /**
     * Decides in onReorderFinished whether the new order is written through the order interactor
     * or the drag is undone.
     */
    var isReorderAllowed = false
    /**
     * This presenter only ever sets it to true: on deletes, finished activities, moves, a first
     * set, and a reload whose row count differs from the previous one.
     */
    var hasChanges = false
    /**
     * Once updateHeartRateTimer sets it, each onHeartRateUpdated schedules the next tick. Nothing
     * in this presenter sets it back to false.
     */
    var isHeartRateTimerRunning = false
    /**
     * Set once today's workout was started here (handleActionClick); the primary button then
     * finishes it and leaving asks to stop it. Stopping the tracking services ends it.
     */
    var isWorkoutStarted = false

    /**
     * Holds the Rx subscriptions started here: one-rep-max loading, done toggles, reorder
     * numbering, move-to-today reloads and delayed scan handling.
     */
    val subscriptions = CompositeSubscription()
    /**
     * The error handler for the linked-group done toggles; the failure is logged and the list is
     * not reloaded.
     */
    val onErrorLogException = OnErrorLogException()

    /**
     * Replaced with a copy of the list each time handleAddedActivities runs.
     */
    var addedActivities: MutableList<Any?> = ArrayList()

    /**
     * Every row of the day, before filtering. moveItem keeps its order in step with allowed drags,
     * and onReorderFinished numbers it.
     */
    var allListItems: MutableList<ListItem> = ArrayList()

    /**
     * The filtered rows the view shows. After loadItems, a trailing TrainingDetailsButtonListItem
     * follows them unless rows are selected or the screen is EXTERNAL. Counts therefore go through
     * getActivityItems, which takes only activity rows.
     */
    var listItems: MutableList<ListItem> = ArrayList()

    val extraListItems = ArrayList<ListItem>()

    /**
     * Has to be set from the options dialog before onConfirmDeleteOkClicked runs; reading it unset
     * throws.
     */
    lateinit var selectedDeleteTrainingOption: DeleteTrainingOption

    /**
     * The delete dialog's options in its order: a plan day offers this day, this and the future
     * days, or all days; a single training (or a screen opened for one) only the training itself.
     */
    val deleteOptions: List<DeleteTrainingOption>
        get() = if (isPlanInstance() && !view.shouldSkipFuturePlanDayRemoval()) {
            listOf(
                DeleteTrainingOption.DELETE_THIS_DAY,
                DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS,
                DeleteTrainingOption.DELETE_ALL_DAYS
            )
        } else {
            listOf(DeleteTrainingOption.DELETE_TRAINING)
        }

    /**
     * Read from the repository by loadItems when the view has a session id.
     * completeAsTrainingSession creates it if there is none, and moveItemToToday replaces it. A
     * completed session switches the screen to summary mode.
     */
    var trainingSession: TrainingSession? = null

    /**
     * Reassigned to now by moveItemToToday before the move is written, so later header, timer and
     * button updates see today.
     */
    lateinit var day: Timestamp

    /** The day's rows (linked groups as one row), as the bottom menu's link actions take them: they pick the selected rows and renumber the whole list. */
    val selectedItems: MutableList<ListItem>
        get() = selectInteractor.selector.items.toMutableList()

    /** The day the screen shows, or null before it is set. */
    fun currentDay(): Timestamp? = if (::day.isInitialized) day else null

    /** The coroutine scope of the screen's lifecycle. */
    fun scope(): LifecycleCoroutineScope = coroutineScope

    /**
     * Returns a snapshot of the service's state flow at the time of the call; callers recompute it
     * instead of observing changes.
     */
    fun getHeartRateSessionState(): HeartRateSessionState {
        return BluetoothDeviceHeartRateSessionService.sessionState.value
    }

    /**
     * Two id pairs match when their local ids are equal and positive, or failing that when their
     * remote ids are equal and positive. For example, (5, 0) and (5, 9) match on the local id, (0,
     * 9) and (3, 9) match on the remote id, and (0, 0) and (0, 0) do not match. The non-null
     * assertions throw when an id it has to check is null.
     */
    private fun isSamePlanInstance(planInstanceIds: Pair<Long, Long>, otherPlanInstanceIds: Pair<Long, Long>): Boolean {
        if (planInstanceIds.first!! <= 0L || planInstanceIds.first != otherPlanInstanceIds.first) {
            if (planInstanceIds.second!! <= 0L || planInstanceIds.second != otherPlanInstanceIds.second) {
                return false
            }
        }
        return true
    }

    internal fun handleAddedActivities(list: List<*>) {
        // The plan instance ids are asserted non-null before the coroutine starts, so a missing id
        // throws here rather than being logged below.
        addedActivities = list.toMutableList()
        val diaryDayInteractor = diaryDayInteractor
        val planDay = view.getPlanDay()
        val userId = userDetails.getUserId()
        val planInstanceLocalId: Long = view.getPlanInstanceIds().first!!
        val planInstanceRemoteId: Long = view.getPlanInstanceIds().second!!
        val timestamp = day
        val activityRepository = diaryDayInteractor.activityRepository
        // The plan day is implied by the plan instance ids and the day.
        Logger.logDebug("Activities added to plan day $planDay")
        scope().launch {
            try {
                activityRepository.findActivitiesFromProgramFromDay(timestamp, planInstanceLocalId, planInstanceRemoteId, userId)
                    .firstOrNull()
                DeferredAction(this@TrainingDetailsPresenter, list.size, 3).invoke()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    /**
     * Picks one of three copy routes. When the screen has a training session and the target is the
     * same day, the selected rows are copied into that session. A plan day copies with its plan
     * instance ids. Anything else copies to the date, and the copy becomes a training session only
     * when the screen has a session id and every row is selected. The ids are refreshed first, so
     * a plan known only by its local id copies with its remote id when the repository has one.
     */
    internal suspend fun copySelectedActivitiesToDate(timestamp: Timestamp): Any? {
        refreshPlanInstanceIdsIfNeeded()
        if (getTrainingSessionId() != null && timestamp.isSameDay(day)) {
            val interactor = selectInteractor
            val trainingSessionId = getTrainingSessionId()!!
            return interactor.copyActivitiesInteractor.copyActivitiesToSession(
                ArrayList(interactor.getSelectedIds()),
                trainingSessionId
            )
        } else if (isPlanInstance()) {
            val interactor = selectInteractor
            val planInstanceLocalId: Long = view.getPlanInstanceIds().first
            val planInstanceRemoteId: Long? = view.getPlanInstanceIds().second
            return interactor.copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
                ArrayList(interactor.getSelectedIds()),
                timestamp,
                planInstanceLocalId,
                planInstanceRemoteId,
                false
            )
        } else {
            val copyAsTrainingSession = getTrainingSessionId() != null && selectInteractor.selector.isAllSelected()
            val interactor = selectInteractor
            return interactor.copyActivitiesInteractor.copyActivitiesToDate(
                interactor.getSelectedIds(),
                timestamp,
                copyAsTrainingSession
            )
        }
    }

    /**
     * The order matters. Deleted items leave allListItems, listItems and the view first, then action
     * mode is closed. hasNoActivities must see the updated state before the empty state is chosen.
     * Activities removed from a plan may also be offered for removal from future plan days, unless
     * the view disables that.
     */
    internal suspend fun deleteAllSelectedItems() {
        // Returns the rows that were selected and marked deleted; the three lists below remove
        // exactly these.
        val deletedItems = selectInteractor.markSelectionDeleted()
        logActivityEvent(AnalyticsEvent.ACTION_ACTIVITY_DELETE)
        allListItems.removeAll(deletedItems)
        listItems.removeAll(deletedItems)
        view.removeItems(deletedItems.toMutableList())
        // Selection is cleared and the buttons are refreshed at once, while the view leaves action
        // mode 100 ms later through postDelayed.
        exitActionMode(100L)
        if (isPlanInstance() && !view.shouldSkipFuturePlanDayRemoval()) {
            val deletedActivityItems = deletedItems.getActivityItems()
            // Runs as its own coroutine, so the rest of the deletion does not wait for the
            // question about future plan days.
            scope().launch(
                block = TrainingDetailsPresenterAskToRemoveSimilarActivitiesFromFuturePlanDaysClosure(this, deletedActivityItems)
            )
        }
        hasChanges = true
        if (hasNoActivities()) {
            showEmptyState()
        }
        // Start and end times are updated without a forced recalculation. The session's activity
        // list and the header totals are then rebuilt from the reduced listItems.
        updatePlanInstanceDuration(false)
        updateTrainingSessionActivities()
        updateHeader()
    }

    /**
     * Takes both ids from the diary workout item, which is asserted non-null, so this works only
     * on a screen showing a plan. onPlanDeleted then stops tracking and leaves the screen.
     */
    internal suspend fun deletePlanFromAllDays() {
        deletePlanInstanceInteractor.deletePlanInstanceWithActivities(
            view.getDiaryWorkoutItem()!!.planInstanceLocalId,
            view.getDiaryWorkoutItem()!!.planInstanceRemoteId,
            null
        )
        onPlanDeleted()
    }

    /**
     * Like deletePlanFromAllDays, but removes the plan only from the given day onward. The caller
     * passes the shown day or midnight of today.
     */
    internal suspend fun deletePlanFromDayAndFuture(timestamp: Timestamp) {
        deletePlanInstanceInteractor.deletePlanInstanceFromDayAndFuture(
            view.getDiaryWorkoutItem()!!.planInstanceLocalId,
            view.getDiaryWorkoutItem()!!.planInstanceRemoteId,
            timestamp,
            null
        )
        onPlanDeleted()
    }

    /**
     * The order matters. The session is built from the tracking services' current heart rates and
     * GPS points, so it must be completed before the services are stopped. It also sets the
     * session id that openTrainingSessionSummary reads with a non-null assertion. The list is then
     * read again, so that back from the summary the screen shows the completed session.
     */
    internal suspend fun finishTraining() {
        completeAsTrainingSession()
        loadItems(false)
        stopTrackingServices()
        // True completes an active club session rather than cancelling it; closeClubSession does
        // nothing when the websocket is not active.
        closeClubSession(true)
        // The recording state is read after the services have been told to stop, and the
        // completion event is counted only when a heart rate recording had begun.
        if (getHeartRateSessionState().hasStartedRecording()) {
            val builder = AnalyticsParameterBuilder()
            builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "training_session")
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HEART_RATE_COMPLETED, builder)
        }
        openTrainingSessionSummary(false, AnalyticsScreen.TRAINING_DETAILS)
    }

    /**
     * Marks only the rows not yet done. All calls run in parallel and the method waits for every
     * one of them. Inside coroutineScope, one failure cancels the others and the exception reaches
     * the caller, so the analytics event and hasChanges then do not run.
     */
    internal suspend fun markRemainderAsDone() {
        val notDoneItems = listItems.getActivityItems().filter { item -> !item.isDone }
        coroutineScope {
            notDoneItems.map { item -> async { selectInteractor.markAsDoneAsync(item) } }.awaitAll()
        }
        logActivityDone("finish training")
        hasChanges = true
    }

    /**
     * loadItems returns before its coroutine has put the new rows in place, so the scroll is put
     * off by 300 ms instead of running at once.
     */
    internal fun reloadItemsAndScrollTo(position: Int) {
        loadItems(false)
        RxJavaExtensionsUtils.delay(300L) { view.binding.recyclerView.smoothScrollToPosition(position) }
    }

    /**
     * Callers pass "force_all_done" when the remaining rows were marked done first, and
     * "finish_uncompleted" when the training ended partly done.
     */
    internal fun logFinishUncompletedTraining(method: String) {
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.METHOD, method)
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_FINISH_UNCOMPLETED_TRAINING, builder)
    }

    /**
     * Queues one streak update for the shown day (its epoch seconds as an Int), stamped with the
     * current time and typed as an activity event. The log shows the week that day falls in.
     */
    internal suspend fun setHabitStreaksToBeUpdated() {
        val timestamp = Timestamp.Factory.now()
        val update = HabitStreakUpdate(timestamp, day.toSeconds().toInt(), HabitStreakDataEventType.ACTIVITY)
        InsertHabitStreakUpdates(listOf(update)).execute()
        Logger.logDebug("Habit streak week to be updated: " + day.startOfWeek())
    }

    /**
     * Groups go through the same follow-ups as single rows: the bottom menu and title update on
     * select, and a deselect that empties the selection leaves action mode.
     */
    fun onLinkedItemSelectionChanged(item: LinkedActivitiesDiaryDayListItem, isSelected: Boolean) {
        if (isSelected) {
            selectInteractor.selector.select(item)
            onItemSelected()
        } else {
            selectInteractor.selector.deselect(item)
            onItemDeselected()
        }
    }

    /**
     * A linked group was tapped: while selecting, the tap toggles the group's selection; otherwise
     * the player opens on the group's first activity (showAddWorkoutButton and source are not used
     * by that flow).
     */
    fun onLinkedActivitiesClicked(item: LinkedActivitiesDiaryDayListItem, showAddWorkoutButton: Boolean, source: String) {
        if (view.isInActionMode) {
            onLinkedItemSelectionChanged(item, !item.isSelected())
            return
        }
        val firstItem = item.items.firstOrNull() ?: return
        // The player opens on the whole day's list, positioned at the group's first activity.
        openActivityPlayer(firstItem, false)
    }

    /**
     * A strength row is about to get its first set (the row then edits a default set); the day
     * counts as changed from here on.
     */
    fun prepareFirstSet() {
        hasChanges = true
    }

    /** The list's rows report a tapped input field under this name. */
    fun editInputField(
        inputFieldType: ActivityEditorPresenter.InputFieldType,
        position: Int,
        editableData: ActivityEditableData
    ) = onInputFieldClicked(inputFieldType, position, editableData)

    /**
     * The flag is cleared before the services stop, so the primary button no longer finishes a
     * workout. The box and the sharing button are redrawn from the stopped state.
     */
    fun stopTrackingServices() {
        isWorkoutStarted = false
        BluetoothDeviceHeartRateSessionService.stopSession(activity)
        GpsTrackingSessionService.stopTracking(activity)
        updateHeartRateBoxVisibility()
        updateClubSharingButton()
    }

    /**
     * Reads the heart rates, the recording start and the GPS points the services hold at this
     * moment. An existing session is stamped completed now, marked updated, given the heart rate
     * and GPS data and saved. Without one, a new session is built from the listed activities with
     * the same data. Both paths leave trainingSession non-null, and its guid goes to the view,
     * where openTrainingSessionSummary reads it.
     */
    suspend fun completeAsTrainingSession() {
        val heartRateSessionState: MutableStateFlow<HeartRateSessionState> = BluetoothDeviceHeartRateSessionService.sessionState
        val heartRates: List<HeartRate> = heartRateSessionState.value.recordedHeartRate
        val startTime: Timestamp? = heartRateSessionState.value.timestampRecordingStarted
        val gpsPoints: List<GpsPoint> = GpsTrackingSessionService.sessionState.value.recordedLocations
        // Every listed activity row must carry an activity; the assertion throws otherwise. The
        // list is used only when a new session is created.
        val activities: MutableList<Activity> =
            listItems.getActivityItems().map { item -> item.activity!! }.toMutableList()
        val session = trainingSession
        if (session != null) {
            session.timestampCompleted = Timestamp.Factory.now()
            session.markUpdated()
            TrainingSessionInteractor.applyHeartRateSession(session, heartRates)
            TrainingSessionInteractor.applyGpsPath(session, gpsPoints)
            TrainingSessionDataMapper.update(session)
        } else {
            trainingSession = TrainingSessionInteractor.saveAsTrainingSession(
                userDetails.getUserId(),
                activities,
                startTime,
                heartRates,
                MaxHeartRateManager(userDetails),
                heartRateCardioSessionInteractor,
                gpsCardioSessionInteractor,
                gpsPoints
            )
        }
        view.setTrainingSessionId(trainingSession!!.guid)
    }

    /**
     * The button stays INVISIBLE unless the heart rate box would show, club sharing is enabled and
     * the session is not completed. It is then CONNECTED with an active websocket. Otherwise it is
     * DISCONNECTED outside action mode, or when Bluetooth is activating, pending recording or
     * recording. For example, in action mode with no websocket and Bluetooth still INITIAL, it
     * stays INVISIBLE.
     */
    fun updateClubSharingButton() {
        var state = ClubSharingButton.ClubSharingButtonState.INVISIBLE
        val session = trainingSession
        val isSessionCompleted = session?.isCompleted ?: false
        val isWebsocketActive =
            getHeartRateSessionState().websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE
        val isBluetoothSessionActive =
            getHeartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_PENDING_RECORD ||
                getHeartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING ||
                getHeartRateSessionState().bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVATING
        if (shouldShowHeartRateBox()) {
            if (clubFeatures.isClubSharingEnabled() && !isSessionCompleted) {
                if (isWebsocketActive) {
                    state = ClubSharingButton.ClubSharingButtonState.CONNECTED
                } else if (!view.isInActionMode || isBluetoothSessionActive) {
                    state = ClubSharingButton.ClubSharingButtonState.DISCONNECTED
                }
            }
        }
        view.setClubSharingButtonState(state)
        // The tap action is attached only outside action mode and with activities listed.
        // Otherwise a null listener replaces any earlier one.
        val isClickable = !view.isInActionMode && !hasNoActivities()
        val trainingDetailsActivity = view
        val onClick = if (isClickable) {
            TrainingDetailsActivityUpdateClubSharingButtonClickActionOnClickClosure(trainingDetailsActivity)
        } else {
            null
        }
        trainingDetailsActivity.binding.clubSharingButton.setListener(onClick)
    }

    /**
     * GPS starts only with location permission (see startGpsTracking). The view then follows the
     * heart rate state within the screen's lifecycle scope.
     */
    fun startHeartRateSession() {
        BluetoothDeviceHeartRateSessionService.startSession(activity)
        startGpsTracking()
        heartRateSessionStateHelper.subscribeToHeartRateSessionChanges(view, scope())
    }

    /**
     * Builds one of three headers. A PLAN day shows the workout image, name and tappable
     * description, plus a day title only when the plan has more than one day or the day has a
     * name. With an English "day" string, day 2 named "Legs" shows "Day 2: Legs". EXTERNAL shows a
     * plural count as its title. Any other state shows the formatted date followed by the
     * lowercased activities string. The menu flags, status label and kcal and duration totals
     * follow for every state.
     */
    fun updateHeader() {
        if (view.getDisplayState() == TrainingDetailsDisplayState.PLAN) {
            val item = view.getDiaryWorkoutItem()
            if (item != null) {
                if (item.dayCount > 1 || !item.dayName.isNullOrEmpty()) {
                    val trainingDetailsActivity = view
                    val workoutItem = trainingDetailsActivity.getDiaryWorkoutItem()
                    var title = ""
                    if (workoutItem != null && trainingDetailsActivity.getDisplayState() == TrainingDetailsDisplayState.PLAN) {
                        val dayText = trainingDetailsActivity.resources.getString(R.string.day)
                        title = ExtensionsUtils.capitalizeFirstLetter(dayText) + " " + workoutItem.dayNumber
                        val dayName = workoutItem.dayName
                        if (!dayName.isNullOrEmpty()) {
                            title = "$title: $dayName"
                        }
                    }
                    trainingDetailsActivity.binding.header.title.setText(title)
                    UIExtensionsUtils.visible(trainingDetailsActivity.binding.header.title)
                }
                val trainingDetailsActivity = view
                val imageUrl = item.imageUrl
                val builder: ImageLoaderBuilder =
                    trainingDetailsActivity.imageLoader.loadThumb(imageUrl, ImageQualityPath.WORKOUT_THUMB_800_380)
                builder.placeholder(R.drawable.workout_fallback_image)
                builder.centerCrop()
                builder.into(trainingDetailsActivity.binding.workoutImage)
                UIExtensionsUtils.visible(trainingDetailsActivity.binding.workoutImageOverlay)
                val name = item.name
                view.setToolbarTitle(name)
                val description = item.description
                view.binding.header.description.setText(description)
                UIExtensionsUtils.visible(view.binding.header.description)
                val descriptionView = view
                descriptionView.binding.header.description.setOnClickListener {
                    descriptionView.showPlanInfo(name, description)
                }
            }
        } else if (view.getDisplayState() == TrainingDetailsDisplayState.EXTERNAL) {
            view.hideWorkoutImage()
            // The EXTERNAL state gets no button row from addButtonItem, so the size of listItems
            // is the number of rows shown.
            val externalActivityCount = listItems.size
            val quantityString = view.resources.getQuantityString(R.plurals.external_activities, externalActivityCount)
            view.setToolbarTitle(quantityString)
        } else {
            view.hideWorkoutImage()
            val trainingDetailsActivity = view
            val timestamp = trainingDetailsActivity.getDay()
            val dayText = ExtensionsUtils.capitalizeFirstLetter(
                trainingDetailsActivity.dateFormatter.formatDate(timestamp, DateFormatter.DateFormat._THURSDAY, false)
            )
            val activitiesText = trainingDetailsActivity.resources.getString(R.string.activities)
                .lowercase(Locale.getDefault())
            trainingDetailsActivity.setToolbarTitle("$dayText $activitiesText")
        }

        // The edit and select menu items appear only when at least one activity is not from an
        // external source; each flag change is followed by a menu rebuild.
        val nonExternalActivityCount = listItems.getActivityItems().count { item -> item.activity?.hasExternalOrigin != true }
        if (nonExternalActivityCount > 0) {
            view.showEditMenuItem = true
            view.invalidateOptionsMenu()
            view.showSelectMenuItem = true
            view.invalidateOptionsMenu()
        } else {
            view.showEditMenuItem = false
            view.invalidateOptionsMenu()
            view.showSelectMenuItem = false
            view.invalidateOptionsMenu()
        }
        updateStatusLabel()

        // kcal is the sum over the rows. Duration is the sum of each row's calculated seconds,
        // turned into minutes. A session with a positive duration overrides that with its own
        // seconds divided by 60 as an Int, so 3599 s shows 59 minutes.
        val interactor = activityStatisticsInteractor
        var kcal = 0
        var durationInSeconds = 0L
        for (item in listItems.getActivityItems()) {
            val activity = item.activity!!
            kcal += activity.kcal
            val data = item.editableData
            durationInSeconds += ActivityDurationCalculator.calculateDuration(
                data.duration,
                data.definitionInfo.type,
                data.restPeriod,
                data.setType,
                data.sets,
                true
            ).totalSeconds.toLong()
        }
        var durationInMinutes = Duration(durationInSeconds, TimeUnit.SECONDS).totalMinutes
        view.binding.header.kcal.setText("$kcal " + view.resources.getString(R.string.kcal))
        val session = trainingSession
        if (session != null && session.getDuration() > 0L) {
            durationInMinutes = (trainingSession!!.getDuration() / 60).toInt()
        }
        view.binding.header.duration.setText(
            view.resources.getQuantityString(R.plurals.duration_minutes, durationInMinutes, durationInMinutes)
        )
        // Reordering and selection then work on the list the header was just computed from.
        moveInteractor.items = listItems
        selectInteractor.selector.items = listItems
    }

    /**
     * Disables pull-to-refresh and the home button, and hides the status label, start button and
     * bottom buttons in both modes. REORDER only sets the view's flag. SELECT shows the selection
     * toolbar and slides the bottom menu up from its own height. Before the menu has been laid out
     * its height is 0, so the offset becomes 72 dp plus the navigation bar height.
     */
    fun enterActionMode(actionMode: ActivityDiaryDayItem.ActionMode) {
        val trainingDetailsActivity = view
        trainingDetailsActivity.isInActionMode = true
        trainingDetailsActivity.showToolbarMenu = false
        trainingDetailsActivity.binding.swipeRefreshLayout.isEnabled = false
        val supportActionBar: ActionBar? = trainingDetailsActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(false)
            supportActionBar.setDisplayHomeAsUpEnabled(false)
            supportActionBar.setDisplayShowHomeEnabled(false)
        }
        UIExtensionsUtils.gone(trainingDetailsActivity.binding.statusLabel)
        UIExtensionsUtils.gone(trainingDetailsActivity.binding.startTrainingButton)
        UIExtensionsUtils.gone(trainingDetailsActivity.binding.bottomButtonContainer)
        val heartRateBox: HeartRateBoxView = trainingDetailsActivity.binding.heartRateBox
        heartRateBox.isInActionMode = true
        heartRateBox.refresh()
        if (actionMode == ActivityDiaryDayItem.ActionMode.REORDER) {
            trainingDetailsActivity.isReorderMode = true
        } else if (actionMode == ActivityDiaryDayItem.ActionMode.SELECT) {
            trainingDetailsActivity.setSelectionToolbarVisible(true)
            trainingDetailsActivity.isSelectMode = true
            var translationY = trainingDetailsActivity.binding.bottomMenu.height.toFloat()
            if (translationY == 0.0f) {
                val navigationBarHeight = UIExtensionsUtils.getNavigationBarHeight(trainingDetailsActivity)
                val dimensionConverter: DimensionConverter = trainingDetailsActivity.dimensionConverter
                translationY = (dimensionConverter.dpToPixels(72.0f) + navigationBarHeight).toFloat()
            }
            trainingDetailsActivity.binding.bottomMenu.translationY = translationY
            UIExtensionsUtils.visible(trainingDetailsActivity.binding.bottomMenu)
            trainingDetailsActivity.binding.bottomMenu.animate()
                .translationY(0.0f)
                .setListener(TrainingDetailsActivityAnimateBottomMenuInClosure(trainingDetailsActivity))
                .setDuration(200L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        trainingDetailsActivity.invalidateOptionsMenu()
        trainingDetailsActivity.updateToolbarElevation(0.0f, null)
        val adapter: TrainingDetailsAdapter = trainingDetailsActivity.adapter
        adapter.setActionMode(actionMode)
        // These run after isInActionMode was set, so the box and the sharing button hide or lose
        // their tap action for action mode.
        updateHeartRateBoxVisibility()
        updateClubSharingButton()
    }

    /**
     * Hiding goes through runOnUiThread, while showing runs on the caller's thread.
     */
    fun updateHeartRateBoxVisibility() {
        if (shouldShowHeartRateBox()) {
            val heartRateBox: HeartRateBoxView = view.binding.heartRateBox
            UIExtensionsUtils.visible(heartRateBox)
        } else {
            val trainingDetailsActivity = view
            trainingDetailsActivity.runOnUiThread {
                UIExtensionsUtils.gone(trainingDetailsActivity.binding.heartRateBox)
            }
        }
    }

    /**
     * Clearing the selection first means the timer, buttons and status label are redrawn for
     * normal mode. The bottom menu is marked hidden, so the next selection shows it again. The
     * view leaves action mode at once, or after delay milliseconds when the delay is positive.
     */
    fun exitActionMode(delay: Long) {
        selectInteractor.selector.clearSelection()
        updateTimer(day.isToday())
        updateBottomButtons()
        updateStatusLabel()
        trainingDetailBottomMenuPresenter.isShown = false
        val trainingDetailsActivity = view
        if (delay > 0L) {
            trainingDetailsActivity.binding.recyclerView.postDelayed({ trainingDetailsActivity.exitActionMode() }, delay)
        } else {
            trainingDetailsActivity.exitActionMode()
        }
        scope().launch(block = TrainingDetailsPresenterExitActionModeClosure(delay, this))
    }

    /**
     * Each run launches the timer closure. onHeartRateUpdated launches it again while the flag
     * stays set, so every tick schedules the next.
     */
    fun updateHeartRateTimer() {
        isHeartRateTimerRunning = true
        scope().launch(block = TrainingDetailsPresenterUpdateHeartRateTimerClosure(this))
    }

    /** The pull-to-refresh spinner shows while a change of the day is being written. */
    fun setLoading(isLoading: Boolean) {
        view.binding.swipeRefreshLayout.isRefreshing = isLoading
    }

    /**
     * A failed background step of the screen is logged; the future supersets' refusal to be removed
     * is also told in a dialog (CallbackAction's error kind), and the screen stays as it is.
     */
    fun handleError(error: Throwable) {
        Logger.logException(error)
        CallbackAction(this, 1).call(error)
    }

    /** A tick of the heart rate timer: the next tick follows while the timer runs. */
    fun onHeartRateUpdated() {
        if (isHeartRateTimerRunning) {
            updateHeartRateTimer()
        }
    }

    /**
     * Keeps the rows that belong to the display state, in their order, in a new list. PLAN keeps
     * rows of the shown plan instance, with linked groups matched by their time range. SINGLE
     * keeps activity rows that have no plan and no external origin, and groups without a time
     * range. EXTERNAL keeps only external activity rows that have no plan. ALL keeps every row.
     * Rows of any other type pass only in ALL.
     */
    fun filterItems(items: List<ListItem>): MutableList<ListItem> {
        val filteredItems = ArrayList<ListItem>()
        for (item in items) {
            var isVisible = false
            if (view.getDisplayState() == TrainingDetailsDisplayState.PLAN) {
                if (item is ActivityDiaryDayItem) {
                    isVisible = isSamePlanInstance(view.getPlanInstanceIds(), item.planInstanceIds)
                } else if (item is LinkedActivitiesDiaryDayListItem) {
                    isVisible = isSamePlanInstance(view.getPlanInstanceIds(), item.timeRange)
                }
            } else if (view.getDisplayState() == TrainingDetailsDisplayState.SINGLE) {
                if (item is ActivityDiaryDayItem) {
                    if (!item.hasPlanInstance && item.activity?.hasExternalOrigin != true) {
                        isVisible = true
                    }
                } else if (item is LinkedActivitiesDiaryDayListItem) {
                    isVisible = !item.hasTimeRange()
                }
            } else if (view.getDisplayState() == TrainingDetailsDisplayState.EXTERNAL) {
                if (item is ActivityDiaryDayItem) {
                    val activity = item.activity!!
                    // A missing device id counts as 0, which is treated like having no device.
                    val externalSourceId = activity.deviceId ?: 0
                    if (!item.hasPlanInstance && activity.hasExternalOrigin) {
                        val definitionId = activity.definitionRemoteId
                        // Definition 281509 is always left out. Definitions 517 and 161 are left
                        // out only when the device id is positive: with device id 3 a 517 row is
                        // hidden, and with device id 0 it is shown.
                        if (definitionId != 281509L &&
                            (externalSourceId <= 0 || externalSourceId > 0 && definitionId != 517L && definitionId != 161L)
                        ) {
                            isVisible = true
                        }
                    }
                }
            } else if (view.getDisplayState() == TrainingDetailsDisplayState.ALL) {
                isVisible = true
            }
            if (isVisible) {
                filteredItems.add(item)
            }
        }
        return filteredItems.toMutableList()
    }

    /**
     * Changes the label only for a completed session with at least one activity; otherwise it is
     * left as it was. Five of five done shows the all-done text. Three of five shows the done text
     * with "3/5".
     */
    fun updateStatusLabel() {
        val session = trainingSession
        if (session != null && session.isCompleted) {
            val activityItems = listItems.getActivityItems()
            val activityCount = activityItems.size
            val doneCount = activityItems.count { item -> item.activity!!.isDone }
            if (activityCount > 0) {
                val trainingDetailsActivity = view
                val statusMessage = if (doneCount >= activityCount) {
                    trainingDetailsActivity.resources.getString(R.string.all_activities_done)
                } else {
                    trainingDetailsActivity.resources.getString(
                        R.string.training_details_activities_done,
                        "$doneCount/$activityCount"
                    )
                }
                trainingDetailsActivity.binding.statusLabel.setStatus(StatusLabelWidget.StatusColor.POSITIVE)
                val statusLabel: StatusLabelWidget = trainingDetailsActivity.binding.statusLabel
                statusLabel.text = statusMessage
                trainingDetailsActivity.binding.statusLabel.iconRes = R.drawable.ic_check
                trainingDetailsActivity.binding.statusLabel.updateView()
            }
        }
    }

    /**
     * moveItemToToday asks for a recalculation; deleting rows does not.
     */
    suspend fun updatePlanInstanceDuration(recalculate: Boolean) {
        planInstanceDurationInteractor.updateStartAndEndTimes(view.getPlanInstanceIds(), recalculate)
    }

    /**
     * Today the timer is given the current time as its start, and any other day gets null. The
     * heart rate recording flag is passed along in both cases.
     */
    fun updateTimer(isToday: Boolean) {
        val startDate: Date? = if (isToday) {
            Timestamp.Factory.now().toDate()
        } else {
            null
        }
        view.updateTimer(startDate, getHeartRateSessionState().hasStartedRecording())
    }

    /**
     * Replaces the session's activity list with the local ids of the rows now shown. Without a
     * session id nothing is written.
     */
    suspend fun updateTrainingSessionActivities() {
        val trainingSessionId = getTrainingSessionId()
        if (trainingSessionId != null) {
            val activityIds = listItems.getActivityItems().map { item -> item.localId }
            TrainingSessionInteractor.updateTrainingSessionActivitiesByGuid(trainingSessionId, activityIds)
        }
    }

    /**
     * The loaded or newly created session's guid wins over the view's id. After
     * completeAsTrainingSession creates a session, its guid is returned even if the view held
     * none.
     */
    fun getTrainingSessionId(): String? {
        val session = trainingSession
        if (session != null) {
            val sessionId = session.guid
            if (sessionId != null) {
                return sessionId
            }
        }
        return view.getTrainingSessionId()
    }

    /**
     * The browser opens for the shown day in single-pick mode, with preview, filters and search.
     * Its result comes back through onActivitiesSelected or onActivityAdded.
     */
    fun onAddActivityClicked() {
        val builder = ActivityFlowConfig.Builder()
        builder.timestamp = day
        builder.openedFromTrainingDetails = true
        val config = builder.build()
        navigator.openActivityBrowser(
            query = null,
            enableMultiSelect = false,
            enablePreview = true,
            enableFilters = true,
            showGpsTrackableOnly = false,
            showOnlyOfTypeAdl = false,
            enableSearchBar = true,
            flowConfig = config
        )
    }

    /**
     * A restriction message (the read-only message ActivityEditableData.create keeps in the flow
     * config's startIndex) takes priority over editing. Only strength activities pass their
     * position; other types pass -1.
     */
    fun onInputFieldClicked(
        inputFieldType: ActivityEditorPresenter.InputFieldType,
        position: Int,
        activityEditableData: ActivityEditableData
    ) {
        val messageResId = activityEditableData.flowConfig.startIndex
        if (messageResId != 0) {
            view.dialogFactory.getMessageDialogFromResource(messageResId).show()
        } else if (activityEditableData.definitionInfo.isStrength()) {
            view.openInputDialog(inputFieldType, position, activityEditableData)
        } else {
            view.openInputDialog(inputFieldType, -1, activityEditableData)
        }
    }

    /**
     * The player receives every activity row of the day in list order, positioned at the tapped
     * row's activity id, which is -1 when it is not listed. It also gets the plan image (empty
     * without a workout item) and the session id. EXTERNAL rows open read-only, and the result
     * returns under request code 37.
     */
    fun openActivityPlayer(item: ActivityDiaryDayItem, autoPlay: Boolean) {
        val activityItems = listItems.getActivityItems()
        val playerItems = ArrayList<ActivityPlayerItem>()
        for (activityItem in activityItems) {
            playerItems.add(ActivityPlayerItem(activityItem.activityId, activityItem.definitionId))
        }
        val position = playerItems.indexOfFirst { playerItem -> playerItem.activityId == item.activityId }
        val workoutItem = view.getDiaryWorkoutItem()
        val imageUrl = if (workoutItem != null) workoutItem.imageUrl else ""
        val trainingSessionId = getTrainingSessionId()
        val playerFlowConfig = ActivityPlayerFlowConfig(playerItems, position, imageUrl, trainingSessionId)
        val builder = ActivityFlowConfig.Builder()
        builder.timestamp = day
        builder.openedFromTrainingDetails = true
        if (view.getDisplayState() == TrainingDetailsDisplayState.EXTERNAL) {
            builder.isEditable = false
        }
        val flowConfig = builder.build()
        val navigator = navigator
        val intent = Intent(navigator.activity, ActivityPlayerActivity::class.java)
        intent.putExtra("extra_activity_flow_config", flowConfig)
        intent.putExtra("extra_activity_player_flow_config", playerFlowConfig)
        intent.putExtra("extra_activity_detail_auto_play", autoPlay)
        navigator.startActivityForResultWithTransition(intent, 37, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * The view's session id is asserted non-null, so it throws unless a session id was set, as
     * completeAsTrainingSession does. The thumbnail comes from the workout image, which is empty
     * without a workout item, and the share sheet opens as asked.
     */
    fun openTrainingSessionSummary(openShareSheet: Boolean, eventSource: AnalyticsScreen) {
        val workoutItem = view.getDiaryWorkoutItem()
        val imageUrl = if (workoutItem != null) workoutItem.imageUrl else ""
        val thumbUrl = imageLoader.getThumbUrl(imageUrl, ImageQualityPath.WORKOUT_THUMB_800_380)
        val trainingDetailsActivity = view
        val trainingSessionId = trainingDetailsActivity.getTrainingSessionId()!!
        trainingDetailsActivity.navigator.openTrainingSummary(
            trainingSessionId,
            thumbUrl,
            openShareSheet,
            false,
            eventSource
        )
    }

    /**
     * All of the following must hold. The screen is PLAN or SINGLE. It has no session id, or its
     * session is loaded and not completed. It is either outside action mode with activities
     * listed, or Bluetooth has left its INITIAL state. A paired device exists, and the day is
     * today. A completed session therefore hides the box even with a paired device. So does a
     * session id whose session has not been loaded yet.
     */
    fun shouldShowHeartRateBox(): Boolean {
        val supportedStates = listOf(TrainingDetailsDisplayState.PLAN, TrainingDetailsDisplayState.SINGLE)
        val isSupportedState = supportedStates.contains(view.getDisplayState())
        val trainingSessionId = getTrainingSessionId()
        val hasNoTrainingSession = trainingSessionId.isNullOrEmpty()
        val session = trainingSession
        val isSessionNotCompleted = session != null && !session.isCompleted
        val isHeartRateSessionAvailable = !view.isInActionMode && !hasNoActivities() ||
            getHeartRateSessionState().bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.INITIAL
        if (isSupportedState && (hasNoTrainingSession || isSessionNotCompleted) && isHeartRateSessionAvailable) {
            if (bluetoothDeviceHeartRateInteractor.getAllDevices().any { device -> device.isPaired() } && day.isToday()) {
                return true
            }
        }
        return false
    }

    /**
     * A non-null local id alone decides: any non-zero value counts, including negative ones. The
     * remote id is consulted only when the local id is null. So (-3, 0) is a plan instance, and
     * (0, 42) is not.
     */
    fun isPlanInstance(): Boolean {
        val planInstanceLocalId: Long? = view.getPlanInstanceIds().first
        val absoluteLocalId = if (planInstanceLocalId != null) Math.abs(planInstanceLocalId) else null
        val planInstanceRemoteId: Long? = view.getPlanInstanceIds().second
        val absoluteRemoteId = if (planInstanceRemoteId != null) Math.abs(planInstanceRemoteId) else null
        if (absoluteLocalId != null) {
            return absoluteLocalId > 0L
        }
        if (absoluteRemoteId != null) {
            return absoluteRemoteId > 0L
        }
        return false
    }

    /**
     * All work runs in a coroutine on the screen's scope, so callers return before the rows
     * change; reloadItemsAndScrollTo waits for this with a delay.
     */
    fun loadItems(resetCheckedState: Boolean) {
        scope().launch {
            // The session is read once: only while none is held and the view has a non-empty id.
            if (trainingSession == null) {
                val trainingSessionId = view.getTrainingSessionId()
                if (!trainingSessionId.isNullOrEmpty()) {
                    trainingSession = TrainingSessionRepository.findByGuid(view.getTrainingSessionId()!!, false)
                }
            }
            // A PLAN screen opened without its workout item fetches it for the day and plan ids
            // and hands it to the view through the View interface.
            if (view.getDisplayState() == TrainingDetailsDisplayState.PLAN) {
                if (view.getDiaryWorkoutItem() == null) {
                    val presenterView: View = view
                    val workoutItem = diaryItemInteractor.getDiaryWorkoutItemForPlanInstanceId(
                        day,
                        view.getPlanInstanceLocalId(),
                        view.getPlanInstanceRemoteId()
                    )
                    presenterView.updateWorkoutItem(workoutItem)
                }
            }
            // The unfiltered rows are loaded with the current session id, so a just-created
            // session's guid is used.
            allListItems = diaryDayInteractor.loadListItems(day, getTrainingSessionId())
            val filteredItems = filterItems(allListItems)
            if (view.getDisplayState() == TrainingDetailsDisplayState.SINGLE) {
                if (view.getInitialActivityCount() > 0) {
                    val activityItemCount = filteredItems.filterIsInstance<ActivityDiaryDayItem>().size
                    hasNewItems = activityItemCount > view.getInitialActivityCount()
                }
            }
            // listItems may still hold the button item that addButtonItem appended on the previous
            // load. Leaving it out of the count compares the previous content count with the new
            // filtered count. The check is skipped on the first load, while listItems is still empty.
            val lastIndex = listItems.count { listItem -> listItem !is TrainingDetailsButtonListItem }
            if (listItems.isNotEmpty() && lastIndex != filteredItems.size) {
                hasChanges = true
            }
            listItems = filteredItems
            updateHeader()
            // Today's strength rows each load their activity info, then their one-rep-max history
            // on the IO scheduler. The result is calculated on the main thread. zipAll waits for
            // all requests, and the view then gets every activity row together with these results.
            if (day.isToday()) {
                val activityItems = listItems.getActivityItems()
                val oneRepMaxRequests = ArrayList<Single<*>>()
                for (item in activityItems) {
                    if (item.editableData.hasStrengthSets()) {
                        val calculator = oneRMCalculator
                        val activityInfoRepository: ActivityInfoRepository = calculator.activityInfoRepository
                        val activityInfoSingle = activityInfoRepository.loadActivityInfo(item.activityId, item.activity?.definitionRemoteId ?: 0L)
                        val historySingle = activityInfoSingle
                            .flatMap { activityInfo -> calculator.loadOneRepMaxHistory(activityInfo) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        oneRepMaxRequests.add(
                            historySingle
                                .map { history -> calculator.calculateOneRepMax(history) }
                                .observeOn(AndroidSchedulers.mainThread())
                        )
                    }
                }
                val subscription: Subscription = RxJavaExtensionsUtils.subscribeToAll(
                    RxJavaExtensionsUtils.zipAll(oneRepMaxRequests)
                ) { oneRepMaxes -> view.setOneRepMaxes(activityItems, oneRepMaxes) }
                subscriptions.add(subscription)
            }
            // The button row is appended after updateHeader has counted, and before the empty
            // check, which ignores it.
            view.hideLoader()
            addButtonItem(listItems)
            if (hasNoActivities()) {
                showEmptyState()
            } else {
                if (resetCheckedState) {
                    for (item in listItems) {
                        if (item is ActivityDiaryDayItem) {
                            item.setChecked(false)
                        }
                    }
                }
                val itemsToShow = listItems
                updateBottomButtons()
                // EXTERNAL hides the add button and status label. A completed session hides the
                // add button but redraws the status label. Otherwise the add button shows. All
                // three cases hide the empty state.
                if (view.getDisplayState() == TrainingDetailsDisplayState.EXTERNAL) {
                    val trainingDetailsActivity = view
                    UIExtensionsUtils.visible(trainingDetailsActivity.binding.swipeRefreshLayout)
                    UIExtensionsUtils.gone(trainingDetailsActivity.binding.fab)
                    UIExtensionsUtils.gone(trainingDetailsActivity.binding.statusLabel)
                    UIExtensionsUtils.gone(trainingDetailsActivity.binding.emptyState)
                    trainingDetailsActivity.isEmptyStateVisible = false
                    trainingDetailsActivity.invalidateOptionsMenu()
                } else {
                    val session = trainingSession
                    if (session != null && session.isCompleted) {
                        updateHeartRateBoxVisibility()
                        updateClubSharingButton()
                        val trainingDetailsActivity = view
                        UIExtensionsUtils.visible(trainingDetailsActivity.binding.swipeRefreshLayout)
                        UIExtensionsUtils.gone(trainingDetailsActivity.binding.fab)
                        trainingDetailsActivity.binding.statusLabel.updateView()
                        UIExtensionsUtils.gone(trainingDetailsActivity.binding.emptyState)
                        trainingDetailsActivity.isEmptyStateVisible = false
                        trainingDetailsActivity.invalidateOptionsMenu()
                    } else {
                        updateHeartRateBoxVisibility()
                        updateClubSharingButton()
                        val trainingDetailsActivity = view
                        UIExtensionsUtils.visible(trainingDetailsActivity.binding.swipeRefreshLayout)
                        trainingDetailsActivity.binding.fab.show()
                        UIExtensionsUtils.gone(trainingDetailsActivity.binding.emptyState)
                        trainingDetailsActivity.isEmptyStateVisible = false
                        trainingDetailsActivity.invalidateOptionsMenu()
                    }
                }
                view.setItems(itemsToShow)
                // The scroll to the bottom happens once, after the rows that set hasNewItems are
                // shown.
                if (hasNewItems) {
                    hasNewItems = false
                    view.scrollToBottom()
                }
                scope().launch(block = TrainingDetailsPresenterHandleHabitUpdateLogicClosure(this@TrainingDetailsPresenter))
            }
        }
    }

    /**
     * Does nothing while any row is selected. isDone is the group's state before the tap: done
     * groups are marked not done, and others are logged and marked done. The list reloads only
     * after every request succeeds; a failure is logged and nothing is reloaded.
     */
    fun onLinkedActivitiesDoneToggled(item: LinkedActivitiesDiaryDayListItem, isDone: Boolean, method: String) {
        if (selectInteractor.selector.getSelectedItems().isEmpty()) {
            val requests = ArrayList<Single<*>>()
            val activityItems: List<ActivityDiaryDayItem> = item.items
            if (isDone) {
                for (activityItem in activityItems) {
                    requests.add(selectInteractor.markAsNotDone(activityItem))
                }
            } else {
                logActivityDone(method)
                for (activityItem in activityItems) {
                    requests.add(selectInteractor.markAsDone(activityItem))
                }
            }
            val single = RxJavaExtensionsUtils.zipAll(requests)
            val subscription: Subscription = single.subscribe({ loadItems(false) }, onErrorLogException)
            subscriptions.add(subscription)
        }
    }

    /**
     * Positions come from the adapter and index moveInteractor's items; each is mapped to its
     * index in allListItems, and a position past the end gives -1 and no move. The shown list
     * always moves, but allListItems moves only when both rows share a plan instance or both have
     * none. For example, dragging a plan row onto an unplanned row moves it on screen and returns
     * false.
     */
    fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        val fromIndex = if (fromPosition < moveInteractor.items.size) {
            allListItems.indexOf(moveInteractor.items[fromPosition])
        } else {
            -1
        }
        val toIndex = if (toPosition < moveInteractor.items.size) {
            allListItems.indexOf(moveInteractor.items[toPosition])
        } else {
            -1
        }
        var isMoveAllowed = false
        if (fromIndex != -1 && toIndex != -1) {
            val interactor = moveInteractor
            val item = interactor.items[fromPosition]
            val targetItem = interactor.items[toPosition]
            if (item is ActivityDiaryDayItem) {
                if (targetItem is ActivityDiaryDayItem) {
                    if (item.matchesPlanInstance(targetItem.planInstanceIds) ||
                        !item.hasPlanInstance && !targetItem.hasPlanInstance
                    ) {
                        isMoveAllowed = true
                    }
                } else if (targetItem is LinkedActivitiesDiaryDayListItem) {
                    // Here the whole id pair must be equal, unlike isSamePlanInstance.
                    val isSamePlanInstance = targetItem.timeRange == item.planInstanceIds
                    val isTargetPlanItem = targetItem.hasTimeRange()
                    if (isSamePlanInstance || !item.hasPlanInstance && !isTargetPlanItem) {
                        isMoveAllowed = true
                    }
                }
            } else if (item is LinkedActivitiesDiaryDayListItem) {
                if (targetItem is ActivityDiaryDayItem) {
                    val targetPlanInstanceIds = targetItem.planInstanceIds
                    val planInstanceIds = item.timeRange
                    // Here either the local or the remote id matching (and positive) counts as the
                    // same plan instance. In the other branches the whole pair must be equal.
                    val isSamePlanInstance = isSamePlanInstance(planInstanceIds, targetPlanInstanceIds)
                    val isPlanItem = item.hasTimeRange()
                    if (isSamePlanInstance || !isPlanItem && !targetItem.hasPlanInstance) {
                        isMoveAllowed = true
                    }
                } else if (targetItem is LinkedActivitiesDiaryDayListItem) {
                    val isSamePlanInstance = targetItem.timeRange == item.timeRange
                    val isPlanItem = item.hasTimeRange()
                    val isTargetPlanItem = targetItem.hasTimeRange()
                    if (isSamePlanInstance || !isPlanItem && !isTargetPlanItem) {
                        isMoveAllowed = true
                    }
                }
            }
            // The shown list moves even when the move is not allowed; onReorderFinished then moves
            // it back using the returned flag.
            val movedItem = interactor.items[fromPosition]
            interactor.items.removeAt(fromPosition)
            try {
                interactor.items.add(toPosition, movedItem)
            } catch (e: IndexOutOfBoundsException) {
                interactor.items.add(movedItem)
            }
            if (isMoveAllowed) {
                val movedListItem = allListItems[fromIndex]
                allListItems.removeAt(fromIndex)
                try {
                    allListItems.add(toIndex, movedListItem)
                } catch (e: IndexOutOfBoundsException) {
                    allListItems.add(movedListItem)
                }
            }
            val adapter: RecyclerView.Adapter<*> = view.adapter
            adapter.notifyItemMoved(fromPosition, toPosition)
            return isMoveAllowed
        }
        return false
    }

    /**
     * Does nothing on today's screen. Otherwise the day becomes now before the coroutine starts,
     * so the header, timer and buttons are redrawn for today.
     */
    fun moveItemToToday() {
        if (day.isToday()) {
            return
        }
        day = Timestamp.Factory.now()
        scope().launch {
            val activityItems = listItems.getActivityItems()
            hasChanges = true
            logActivityEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)
            val session = trainingSession
            // Any session of these activities is deleted before they move, and the move builds a
            // new session that replaces trainingSession.
            if (session != null) {
                TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activityItems.mapNotNull { item -> item.activity })
            }
            val activityIds = ArrayList<Long>()
            for (item in activityItems) {
                // Asserts an activity on every row; a row without one throws here and stops the
                // move.
                val localId: Long = item.activity?.localId!!
                activityIds.add(localId)
            }
            trainingSession = moveActivitiesInteractor.moveActivitiesToDateAsSession(activityIds, Timestamp.Factory.now())
            updatePlanInstanceDuration(true)
            setHabitStreaksToBeUpdated()
            updateHeartRateBoxVisibility()
            updateStatusLabel()
            updateTimer(day.isToday())
            val interactor = selectInteractor
            // Maps the selection to itself only to chain a reload once it completes; errors are
            // logged.
            val single = interactor.mapSelected({ true }, { item -> Single.just(item) })
            subscriptions.add(RxJavaExtensionsUtils.subscribeLogErrors(single) { loadItems(false) })
            updateHeartRateBoxVisibility()
            updateBottomButtons()
        }
    }

    /**
     * Plan days add the picked activities to the plan instance; other days add them as single
     * activities.
     */
    fun onActivitiesSelected(selectedActivities: ActivityBrowserResult.Selection) {
        if (isPlanInstance()) {
            scope().launch(block = TrainingDetailsPresenterAddActivitiesToPlanInstanceClosure(this, selectedActivities))
        } else {
            scope().launch(block = TrainingDetailsPresenterAddActivitiesToSingleActivitiesClosure(this, selectedActivities))
        }
    }

    /**
     * Routed like onActivitiesSelected, for one activity built in the editor.
     */
    fun onActivityAdded(activity: ActivityEditableData) {
        if (isPlanInstance()) {
            scope().launch(block = TrainingDetailsPresenterAddActivityToPlanInstanceClosure(this, activity))
        } else {
            scope().launch(block = TrainingDetailsPresenterAddActivityToSingleActivitiesClosure(this, activity))
        }
    }

    /**
     * The delete from the bottom menu; the habit streak update is queued only after the rows are
     * gone.
     */
    override fun onModifyModeDelete() {
        scope().launch {
            deleteAllSelectedItems()
            setHabitStreaksToBeUpdated()
        }
    }

    /**
     * DELETE_TODAY_AND_FUTURE_DAYS deletes from midnight of today, not from the shown day. Options
     * that are not plan-wide (this day, or the training) select every row and run the delete
     * closure in its own coroutine. The streak update that follows does not wait for that
     * coroutine.
     */
    fun onConfirmDeleteOkClicked() {
        scope().launch {
            when (selectedDeleteTrainingOption) {
                DeleteTrainingOption.DELETE_ALL_DAYS -> deletePlanFromAllDays()
                DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS -> deletePlanFromDayAndFuture(day)
                DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS ->
                    deletePlanFromDayAndFuture(Timestamp.Factory.now().withTime(0, 0, 0))
                else -> {
                    selectAll()
                    scope().launch(
                        block = TrainingDetailsPresenterOnConfirmDeleteOkClickedClosure1x1(this@TrainingDetailsPresenter)
                    )
                }
            }
            setHabitStreaksToBeUpdated()
        }
    }

    /**
     * The primary button (TrainingDetailsClickListener 0): a completed training opens its summary,
     * a workout started here finishes, and otherwise the workout starts: its first activity plays
     * in the player (TrainingDetailsDataAction), with the heart rate session's recording if one is
     * activating.
     */
    fun handleActionClick(openShareSheet: Boolean, eventSource: AnalyticsScreen) {
        if (trainingSession?.isCompleted == true) {
            openTrainingSessionSummary(openShareSheet, eventSource)
        } else if (isWorkoutStarted) {
            onFinishTrainingClicked()
        } else {
            isWorkoutStarted = true
            view.showStartTrainingButton()
            TrainingDetailsDataAction(view, 2).invoke(null)
        }
    }

    /** The planned training button of a future or past day (TrainingDetailsClickListener 1) moves the training to today. */
    fun handleSecondaryClick() {
        moveItemToToday()
    }

    /**
     * The options button (TrainingDetailsClickListener 2 and any other code): the training's delete
     * options in a dialog, whose choice DialogClickListener 5 asks to confirm.
     */
    fun handleOptionsClick() {
        val options = deleteOptions.map { option -> view.getString(option.nameResId) }
        view.dialogFactory.getOptionsDialog(options, DialogClickListener(view, 5), null).show()
    }

    /**
     * Three cases. When every row is done, the training finishes at once; with no rows, 0 >= 0
     * also finishes. When none is done, the sheet offers marking everything done or marking
     * manually. Otherwise it offers ending at the done percentage, at least 1%: 1 of 3 gives 33%,
     * and 1 of 200 gives 0 after truncation, raised to 1.
     */
    fun onFinishTrainingClicked() {
        view.hideStartTrainingButton()
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_FINISH_TRAINING)
        val activityItems = listItems.getActivityItems()
        val activityCount = activityItems.size
        val doneCount = activityItems.count { item -> item.activity!!.isDone }
        if (doneCount >= activityCount) {
            scope().launch {
                finishTraining()
            }
        } else if (doneCount <= 0) {
            val trainingDetailsActivity = view
            val listener = TrainingDetailsActivityShowNoActivitiesDoneConfirmationListenerClosure(trainingDetailsActivity)
            val title = trainingDetailsActivity.resources.getString(R.string.confirmation_done_working_out)
            val subtitle = trainingDetailsActivity.getString(R.string.confirmation_subtitle_no_activities_done)
            val primaryButtonText = trainingDetailsActivity.resources.getString(R.string.mark_everything_done)
            val secondaryButtonText = trainingDetailsActivity.resources.getString(R.string.mark_manually)
            trainingDetailsActivity.confirmationSheet.setup(title, subtitle, primaryButtonText, secondaryButtonText, listener)
            val screenContainer: RelativeLayout = trainingDetailsActivity.binding.screenContainer
            UIExtensionsUtils.showBottomSheetFragment(trainingDetailsActivity.confirmationSheet, screenContainer)
        } else {
            val trainingDetailsActivity = view
            val listener = TrainingDetailsActivityShowSomeActivitiesDoneConfirmationListenerClosure(trainingDetailsActivity)
            val percentageDone = Math.max(1, (doneCount.toFloat() / activityCount * 100).toInt())
            val title = trainingDetailsActivity.resources.getString(R.string.confirmation_done_working_out)
            val subtitle = trainingDetailsActivity.resources.getString(R.string.confirmation_subtitle_some_activities_done)
            val resources: Resources = trainingDetailsActivity.resources
            val primaryButtonText = resources.getString(R.string.end_training_at_x, percentageDone)
            val secondaryButtonText = trainingDetailsActivity.resources.getString(R.string.mark_everything_done)
            trainingDetailsActivity.confirmationSheet.setup(title, subtitle, primaryButtonText, secondaryButtonText, listener)
            val screenContainer: RelativeLayout = trainingDetailsActivity.binding.screenContainer
            UIExtensionsUtils.showBottomSheetFragment(trainingDetailsActivity.confirmationSheet, screenContainer)
        }
    }

    /**
     * The all-selected state is dropped 100 ms later when not every row is selected. The last
     * deselect leaves action mode at once; otherwise the title and menu are updated.
     */
    fun onItemDeselected() {
        if (!selectInteractor.selector.isAllSelected()) {
            val trainingDetailsActivity = view
            trainingDetailsActivity.binding.content.postDelayed(
                { trainingDetailsActivity.setAllItemsSelected(false) },
                100L
            )
        }
        if (selectInteractor.selector.getSelectedItems().isEmpty()) {
            exitActionMode(0L)
        } else {
            view.updateSelectionTitle()
            trainingDetailBottomMenuPresenter.updateMenu(selectInteractor.selector)
        }
    }

    /**
     * A rejected drag is moved back from end to start. An allowed one has order numbers computed
     * over allListItems, and that subscription only logs errors.
     */
    fun onReorderFinished() {
        if (!isReorderAllowed) {
            moveItem(reorderEndPosition, reorderStartPosition)
        } else {
            val single = orderInteractor.getOrderNumbers(allListItems)
            subscriptions.add(RxJavaExtensionsUtils.subscribeLogErrors(single) { })
        }
    }

    /**
     * The bottom menu is built only on the first selection; later selections only update it.
     */
    fun onItemSelected() {
        if (!trainingDetailBottomMenuPresenter.isShown) {
            showBottomMenu()
        }
        view.updateSelectionTitle()
        trainingDetailBottomMenuPresenter.updateMenu(selectInteractor.selector)
        if (selectInteractor.selector.isAllSelected()) {
            view.showAllSelectedState()
        }
    }

    /**
     * The no-done sheet's "mark everything done": rows are marked done first, so the session is
     * completed with every activity done.
     */
    fun onNoActivitiesDonePrimaryClicked() {
        scope().launch {
            markRemainderAsDone()
            finishTraining()
            logFinishUncompletedTraining("force_all_done")
        }
    }

    /**
     * The some-done sheet's "end training at x%": the rows are left as they are.
     */
    fun onSomeActivitiesDonePrimaryClicked() {
        scope().launch {
            finishTraining()
            logFinishUncompletedTraining("finish_uncompleted")
        }
    }

    /**
     * The some-done sheet's "mark everything done", which runs the same path as the no-done
     * sheet's primary button.
     */
    fun onSomeActivitiesDoneSecondaryClicked() {
        scope().launch {
            markRemainderAsDone()
            finishTraining()
            logFinishUncompletedTraining("force_all_done")
        }
    }

    /**
     * Leaving mid-workout: the club session is cancelled instead of completed and no training
     * session is saved before the screen closes.
     */
    fun onStopWorkoutConfirmationOkClicked() {
        scope().launch {
            stopTrackingServices()
            closeClubSession(false)
            view.closeScreen()
        }
    }

    /**
     * Only a PLAN screen whose remote id is not positive is affected. The plan instance is looked
     * up by local id, and both ids go into the intent extras, with 0 for a null id. The workout
     * item is copied with the ids the view then reports. When no plan instance is found, nothing
     * changes.
     */
    suspend fun refreshPlanInstanceIdsIfNeeded() {
        if (view.getDisplayState() != TrainingDetailsDisplayState.PLAN) {
            return
        }
        val planInstanceIds = view.getPlanInstanceIds()
        if (planInstanceIds.second > 0L) {
            return
        }
        val planInstanceLocalId: Long = planInstanceIds.first
        val planInstance: PlanInstance? = planInstanceRepository.findPlanInstanceByLocalId(planInstanceLocalId)
        if (planInstance != null) {
            val trainingDetailsActivity = view
            val localId = planInstance.localId
            val remoteId = planInstance.remoteId
            trainingDetailsActivity.intent.putExtra("extra_plan_instance_local_id", localId ?: 0L)
            trainingDetailsActivity.intent.putExtra("extra_plan_instance_remote_id", remoteId ?: 0L)
            val workoutItem = trainingDetailsActivity.getDiaryWorkoutItem()
            if (workoutItem != null) {
                trainingDetailsActivity.updateWorkoutItem(
                    workoutItem.copy(
                        planInstanceLocalId = trainingDetailsActivity.getPlanInstanceLocalId(),
                        planInstanceRemoteId = trainingDetailsActivity.getPlanInstanceRemoteId()
                    )
                )
            }
        }
    }

    /**
     * Every row in the selector's items is selected, and then the same menu, title and
     * all-selected updates as for a single selection follow.
     */
    fun selectAll() {
        val selector: Selector<ListItem> = selectInteractor.selector
        for (item in selector.items) {
            selector.select(item)
        }
        if (!trainingDetailBottomMenuPresenter.isShown) {
            showBottomMenu()
        }
        view.showAllSelectedState()
        view.updateSelectionTitle()
        trainingDetailBottomMenuPresenter.updateMenu(selectInteractor.selector)
    }

    fun selectItem(item: ActivityDiaryDayItem) {
        selectInteractor.selector.select(item)
        onItemSelected()
    }

    /**
     * Tags the event with this screen as its source.
     */
    fun logActivityEvent(event: AnalyticsEvent) {
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.SOURCE, AnalyticsScreen.TRAINING_DETAILS.screenName)
        analyticsInteractor.trackActionWithBuilder(event, builder)
    }

    fun logActivityDone(method: String) {
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.METHOD, method)
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_ACTIVITY_DONE, builder)
    }

    /**
     * A completed session always leaves the timer hidden and the bottom container visible, with the summary button.
     * Otherwise, when there is no completed session, the button follows the day: start today,
     * planned in the future or past. External screens and empty lists hide all of these controls.
     */
    fun updateBottomButtons() {
        if (!hasNoActivities() && view.getDisplayState() != TrainingDetailsDisplayState.EXTERNAL) {
            val session = trainingSession
            var doneCount = 0
            // True when there is no session or the session is not completed.
            val hasNoCompletedSession = session != null && !session.isCompleted || trainingSession == null
            val currentSession = trainingSession
            if (currentSession != null && currentSession.isCompleted) {
                view.hideTrainingTimer()
                UIExtensionsUtils.visible(view.binding.bottomButtonContainer)
                view.showStartTrainingButton()
                return
            }
            if (day.isToday() && hasNoCompletedSession) {
                view.showStartTrainingButton()
                return
            }
            if (day.isInFuture() && hasNoCompletedSession) {
                view.showPlannedTrainingButton(true)
                return
            }
            if (day.isInPast() && hasNoCompletedSession) {
                view.showPlannedTrainingButton(false)
                return
            }
            val activityItems = listItems.getActivityItems()
            val activityCount = activityItems.size
            for (item in activityItems) {
                if (item.activity!!.isDone) {
                    doneCount++
                }
            }
            val trainingDetailsActivity = view
            val progressText = trainingDetailsActivity.resources.getString(
                R.string.training_details_activities_done,
                "$doneCount/$activityCount"
            )
            val button: BrandAwareRoundedButton = trainingDetailsActivity.binding.startTrainingButton
            // The done progress goes on a second line. Both spans start at the original text's
            // length, so only the appended line gets the regular font and caption size.
            val buttonText = SpannableString("${button.text}\n$progressText")
            val font: Typeface = ResourcesCompat.getFont(button.context.applicationContext, R.font.sofia_pro_regular)!!
            buttonText.setSpan(CustomTypefaceSpan(font), button.text.length, buttonText.length, 34)
            val textSize = button.context.resources.getDimensionPixelSize(R.dimen.text_caption)
            buttonText.setSpan(AbsoluteSizeSpan(textSize), button.text.length, buttonText.length, 34)
            button.setText(buttonText)
            button.setPadding(
                button.paddingLeft,
                button.resources.getDimensionPixelSize(R.dimen.content_spacing),
                button.paddingRight,
                button.resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp)
            )
            view.showStartTrainingButton()
            view.hideMoveToTodayButton()
            return
        }
        // Reached with no activity rows or on an EXTERNAL screen: the timer, move-to-today and
        // start buttons all hide.
        view.hideTrainingTimer()
        view.hideMoveToTodayButton()
        view.hideStartTrainingButton()
    }

    /**
     * Only activity rows count, so the trailing button row never makes the list non-empty.
     */
    fun hasNoActivities(): Boolean {
        return listItems.getActivityItems().isEmpty()
    }

    /**
     * A PopupMenu provides a Menu to inflate the modify-mode items into; the bottom menu shows
     * them. Registering this presenter as menuListener routes the menu's delete to
     * onModifyModeDelete.
     */
    fun showBottomMenu() {
        val bottomMenuPresenter = trainingDetailBottomMenuPresenter
        val bottomMenu: BottomMenu = view.binding.bottomMenu
        val hostActivity: android.app.Activity = activity
        bottomMenuPresenter.bottomMenu = bottomMenu
        val menu: Menu = PopupMenu(hostActivity, bottomMenu).menu
        hostActivity.menuInflater.inflate(R.menu.menu_activity_diary_day_modify_mode, menu)
        bottomMenu.listener = TrainingDetailBottomMenuPresenterGetListenerClosure(bottomMenuPresenter)
        bottomMenu.menu = menu
        bottomMenu.populateItems()
        bottomMenuPresenter.isShown = true
        bottomMenuPresenter.menuListener = this
    }

    /**
     * An empty result is ignored. Any other result goes to the handler after 500 ms, and the
     * subscription is kept with the others.
     */
    fun handleScanResult(scanResult: String) {
        if (scanResult.length > 0) {
            val subscription = RxJavaExtensionsUtils.delay(500L) { qrScannerResultHandler.handleResult(scanResult) }
            subscriptions.add(subscription)
        }
    }

    /**
     * The bottom buttons, heart rate box and sharing button are redrawn first; with no activities
     * they hide. The list, add button and status label then give way to the empty state, and the
     * menu is rebuilt.
     */
    fun showEmptyState() {
        updateBottomButtons()
        updateHeartRateBoxVisibility()
        updateClubSharingButton()
        val trainingDetailsActivity = view
        UIExtensionsUtils.gone(trainingDetailsActivity.binding.swipeRefreshLayout)
        UIExtensionsUtils.gone(trainingDetailsActivity.binding.fab)
        UIExtensionsUtils.gone(trainingDetailsActivity.binding.statusLabel)
        trainingDetailsActivity.binding.emptyState.visibility = android.view.View.VISIBLE
        trainingDetailsActivity.isEmptyStateVisible = true
        trainingDetailsActivity.invalidateOptionsMenu()
    }

    /** The device connection sheet's primary button: a device was connected, the session starts. */
    fun onDeviceConnectionPrimary() {
        startHeartRateSession()
    }

    /**
     * Drops what an earlier recording left in the heart rate and GPS session states, so a new
     * recording starts empty.
     */
    fun resetRecording() {
        BluetoothDeviceHeartRateSessionService.sessionState.value =
            BluetoothDeviceHeartRateSessionService.sessionState.value.copy(recordedHeartRate = emptyList(), timestampRecordingStarted = null)
        GpsTrackingSessionService.sessionState.value =
            GpsTrackingSessionService.sessionState.value.copy(recordedLocations = emptyList(), timestampRecordingStarted = null)
    }

    /** The location permission was answered: GPS tracking starts when it was granted. */
    fun onPermissionResult() {
        startGpsTracking()
    }

    /**
     * Without location permission nothing starts; onPermissionResult calls this again. The service
     * gets an intent that launches this screen as a new task.
     */
    fun startGpsTracking() {
        if (permissionChecker.hasLocationPermission()) {
            val intent = Intent(activity, TrainingDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            GpsTrackingSessionService.startTrackingService(activity, intent)
        }
    }

    /**
     * Acts only while the club websocket is active: a finished training completes the club
     * session, and leaving or deleting cancels it.
     */
    fun closeClubSession(isCompleted: Boolean) {
        if (getHeartRateSessionState().websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
            if (isCompleted) {
                BluetoothDeviceHeartRateSessionService.completeClubSession(activity)
            } else {
                BluetoothDeviceHeartRateSessionService.cancelClubSession(activity)
            }
        }
    }

    /**
     * No button row is added while rows are selected or on an EXTERNAL screen.
     */
    fun addButtonItem(items: MutableList<ListItem>) {
        if (selectInteractor.selector.getSelectedItems().isEmpty()) {
            if (view.getDisplayState() != TrainingDetailsDisplayState.EXTERNAL) {
                items.add(TrainingDetailsButtonListItem(ActivityDiaryDayItem.ActionMode.DEFAULT))
            }
        }
    }

    /**
     * The trackers stop and the club session is cancelled before the view closes after the
     * deletion.
     */
    fun onPlanDeleted() {
        stopTrackingServices()
        closeClubSession(false)
        view.finishAfterPlanDeleted()
    }

    companion object {
        /** The heart rate session's current state, for callers that hold no presenter. */
        fun getSessionState(): HeartRateSessionState = BluetoothDeviceHeartRateSessionService.sessionState.value
    }

    /**
     * The view type loadItems uses to hand over a fetched workout item. It also serves as the view
     * that subscribeToHeartRateSessionChanges takes.
     */
    interface View : HeartRateSessionStateHelper.View {
        fun updateWorkoutItem(item: DiaryWorkoutItem?)
    }
}
