/*
 * Drives the home plan screen for a HomeMyPlanFragment, and onViewAttached must run first because
 * every other method reads the lateinit view. Attaching subscribes to activity sync-finished
 * events, draws local habits and calendar data, then watches the default sync work so the views
 * reload when it ends. onViewBecomesActive tracks the screen, loads habits, may show the habit
 * introduction once, reloads the views and, for clubs with a schedule, launches extra work on
 * coroutineScope. handleRedirect scrolls to the calendar, may ask for notification permission and
 * shows a confirmation text chosen by the diary view type. The flags loadingCompletedHabits and
 * introductionDialogShown stop repeated bottom-sheet loads and repeated introductions.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import androidx.fragment.app.FragmentActivity
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.Flow
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.observeWorkStates
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.bottomsheet.HabitIntroductionDialog
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragmentShowIntroductionDialogClosure
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragmentShowNotificationPermissionDialogClosure
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeMyPlanPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var confirmationTextFactory: ConfirmationTextFactory

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var habitStreakInteractor: HabitStreakInteractor

    @Inject
    lateinit var activity: FragmentActivity

    /**
     * Assigned only in onViewAttached; any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: HomeMyPlanFragment

    /**
     * Re-entry guard for loadCompletedHabitsForBottomSheet; true only while a load is in progress.
     */
    var loadingCompletedHabits = false

    /**
     * Set once an introduction attempt has run, so the dialog is tried at most once per presenter
     * instance.
     */
    var introductionDialogShown = false
    /**
     * While this stays false, showIntroductionDialog returns at once.
     */
    var shouldShowIntroduction = false

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var habitCompletedBottomSheetInteractor: HabitCompletedBottomSheetInteractor

    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor

    /**
     * A call made while an earlier one is still suspended returns without loading, so two
     * overlapping triggers show the bottom sheet at most once.
     */
    internal suspend fun loadCompletedHabitsForBottomSheet(habitsThisWeek: List<HabitWeek>) {
        if (loadingCompletedHabits) {
            return
        }

        loadingCompletedHabits = true
        try {
            val habitsToShowBottomSheet = habitCompletedBottomSheetInteractor.loadCompletedHabitsForBottomSheet(habitsThisWeek)

            // The bottom sheet opens only when at least one habit qualifies; an empty week shows
            // nothing.
            if (habitsToShowBottomSheet.isNotEmpty()) {
                habitCompletedBottomSheetInteractor.showHabitCompletedBottomSheet(habitsToShowBottomSheet, activity)
            }
        } finally {
            // Reset in finally, so an exception or cancellation from the interactor still lets
            // later calls load.
            loadingCompletedHabits = false
        }
    }

    /**
     * Enables the defaults before refreshing the overview, so the refresh already includes them;
     * the week is then rebuilt from the current time to offer the completed-habits sheet.
     */
    fun enableDefaultHabits() {
        coroutineScope.launch {
            habitInteractor.enableDefaultHabits()
            view.refreshHabitsOverview()
            val now = Timestamp.now()
            val habitsThisWeek = habitWeekInteractor.retrieveAndProcessHabitsForWeek(now)
            loadCompletedHabitsForBottomSheet(habitsThisWeek)
        }
    }

    fun handleRedirect(redirectData: CalendarWidget.RedirectData) {
        val yPosition = view.binding.calendarWidget.y.toInt()
        // Puts the calendar just below the status bar, never scrolling to a negative offset:
        // calendar y 500 with a 60 px status bar gives 440, while y 40 gives max(0, -20) = 0.
        val scrollPosition: Int = kotlin.math.max(0, yPosition - getStatusBarHeight(view.requireContext(), view.resources))
        view.binding.scrollView.scrollTo(0, scrollPosition)

        view.binding.calendarWidget.handleRedirect(redirectData.diaryData, redirectData.openMonthView)

        val needsPermission = permissionChecker.needsNotificationPermission()
        val diaryViewType = redirectData.diaryData.diaryViewType

        // The permission prompt applies only to fitness activities and events; events use the
        // non-fitness strings. The confirmation below can still show alongside this dialog.
        if (needsPermission && (diaryViewType == DiaryViewType.FITNESS_ACTIVITY || diaryViewType == DiaryViewType.EVENT)) {
            val title = if (diaryViewType == DiaryViewType.EVENT) {
                R.string.notifications_non_fitness_allow_dialog_title
            } else {
                R.string.notifications_fitness_allow_dialog_title
            }

            val description = if (diaryViewType == DiaryViewType.EVENT) {
                R.string.notifications_non_fitness_allow_dialog_text
            } else {
                R.string.notifications_fitness_allow_dialog_text
            }
            val allowDialog = view.dialogFactory.getPromptDialogWithTitleAndButtons(
                title, description, R.string.allow, R.string.cancel)
            allowDialog.listener = HomeMyPlanFragmentShowNotificationPermissionDialogClosure(view)
            allowDialog.show()
        }

        // Stays null for view types not listed and for events whose flow is neither booked nor
        // cancelled, and then no confirmation is shown.
        var confirmationText: String? = null
        val date = redirectData.diaryData.timestamp
        if (diaryViewType == DiaryViewType.UNRESTRICTED_ACTIVITY) {
            val amountOfActivitiesAdded = redirectData.diaryData.amountOfActivities
            confirmationText = confirmationTextFactory.buildAddedActivitiesText(amountOfActivitiesAdded, date)
        } else if (diaryViewType == DiaryViewType.FITNESS_ACTIVITY) {
            confirmationText = confirmationTextFactory.getAddedWorkoutText()
        } else if (diaryViewType == DiaryViewType.EVENT) {
            val eventFlow = redirectData.diaryData.eventFlow
            val eventTitle = redirectData.diaryData.eventName
            if (eventFlow == Flow.EVENT_BOOKED) {
                confirmationText = confirmationTextFactory.getJoinedEventText(eventTitle, date)
            } else if (eventFlow == Flow.EVENT_CANCELLED) {
                confirmationText = confirmationTextFactory.getCancelledEventText(eventTitle, date)
            }
        } else if (diaryViewType == DiaryViewType.VIDEO_WORKOUT) {
            confirmationText = confirmationTextFactory.getAddedVideoWorkoutText(date)
        }

        if (confirmationText != null) {
            showConfirmation(confirmationText)
        }
    }

    /**
     * Analytics are recorded only while habits are visible, but habits are loaded and the views
     * reloaded on every activation.
     */
    fun onViewBecomesActive() {
        if (view.habitsVisible) {
            analyticsInteractor.trackScreenView(AnalyticsScreen.HOME_CALENDAR)
        }
        loadHabits()
        showIntroductionDialog()
        Logger.debug("Calling view.reloadViews from onViewBecomesActive", "Challenge call issue")
        view.reloadViews()
        // The launched work runs only for clubs that have any schedule.
        if (clubFeatures.hasAnySchedule) {
            coroutineScope.launch(block = HomeMyPlanPresenterMarkUndoneEventActivitiesDoneClosure(this))
        }
    }

    fun onViewAttached(view: HomeMyPlanFragment) {
        this.view = view
        // Re-renders after each finished sync of the activity timestamp option; the subscription
        // is tied to coroutineScope.
        syncBus.subscribe(
            SyncBus.syncFinishedEvents,
            coroutineScope,
            HomeMyPlanPresenterSubscribeToActivitySyncFinishedClosure(
                HomeMyPlanPresenterSubscribeToActivitySyncFinishedActionClosure(
                    this,
                    CommonSyncTimestampTracker.Options.ACTIVITY
                )
            )
        )
        // Update with local data
        view.refreshHabitsOverview()
        // Local data is drawn first; the views reload once the default sync work has finished.
        view.refreshCalendar()
        // Runs after the local draw, so a sync already in progress or one that ends later replaces
        // the local data.
        observeSync()
    }

    /**
     * A running sync of the default work shows the syncing pill; once the sync has finished, the
     * views reload and the pill slides out, or it shows the failure.
     */
    fun observeSync() {
        // Covers a sync that started before this observer existed; the same reloader class, given
        // a different integer, is also passed to the work-state callbacks below.
        if (syncWorkerManager.isSyncRunning(SyncType.DEFAULT)) SyncViewReloader(this, 0).invoke()
        syncWorkerManager.observeWorkInfos(SyncType.DEFAULT).observeWorkStates(
            SyncViewReloader(this, 1),
            SyncStatusObserver(this, 0),
            SyncStatusObserver(this, 1))
    }

    /**
     * The greeting is set only for a non-empty first name other than "-"; otherwise only the
     * subtitle is hidden. showHabitSubtitle chooses between showing the subtitle and hiding it,
     * and is passed on to setGreeting.
     */
    fun showUserInfo(showHabitSubtitle: Boolean) {
        val firstName = userDetails.firstName
        if (firstName.isNotEmpty() && firstName != "-") {
            if (showHabitSubtitle) {
                view.binding.habitsSubtitle.setVisible()
                view.setGreeting(firstName, true)
            } else {
                view.hideHabitsSubtitle()
                view.setGreeting(firstName, false)
            }
        } else {
            view.hideHabitsSubtitle()
        }
    }

    fun showConfirmation(confirmationText: String) {
        // Empty text is ignored; non-empty text is shown by a closure launched on coroutineScope.
        if (confirmationText.isNotEmpty()) {
            coroutineScope.launch(block = HomeMyPlanPresenterShowConfirmationClosure(this, confirmationText))
        }
    }

    fun showIntroductionDialog() {
        if (!shouldShowIntroduction || introductionDialogShown) {
            return
        }
        // With habits hidden the flag stays false, so a later activation can still show the
        // introduction.
        if (view.habitsVisible) {
            val dialog = HabitIntroductionDialog().also {
                it.listener = HomeMyPlanFragmentShowIntroductionDialogClosure(view)
            }

            // Committing a fragment transaction after the activity has saved its state throws
            // IllegalStateException; here it is swallowed, and a null activity skips showing.
            try {
                view.activity
                    ?.supportFragmentManager
                    ?.beginTransaction()?.let { transaction ->
                        dialog.show(transaction, "habit_introduction")
                    }
            } catch (e: IllegalStateException) {
                // Nothing to do when the dialog cannot be shown
            }
            // Set even when showing was skipped or failed, so no retry follows.
            introductionDialogShown = true
        }
    }

    fun loadHabits() {
        if (!view.habitsVisible) {
            return
        }

        // With habits disabled, the greeting is shown without the habit subtitle.
        if (clubFeatures.isHabitsEnabled()) {
            coroutineScope.launch(block = HomeMyPlanPresenterLoadHabitsHistoryClosure(this))
        } else {
            showUserInfo(false)
        }
    }

    companion object

    interface View
}
