/*
 * Runs the habit detail screen. On creation it injects dependencies and builds a
 * HabitDetailViewModel seeded with the Habit from the launching intent and a club feature flag. It
 * then starts the data loads in a coroutine and sets the Compose content. Results from screens it
 * launched come back through onActivityResult, which either refreshes view model data or saves
 * activities and leaves for the diary or training details. Injection must run before the view
 * model is built, and the view model must exist before onResume and most result branches read it.
 */
package velrato.android.features.habits.presentation.screen.detail

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject
import kotlinx.coroutines.launch

class HabitDetailActivity : BaseActivity() {
    companion object {
        /**
         * Picks where to land after activities were added. For today, it opens training details,
         * in PLAN state when the diary's selected view type is the plan view and SINGLE otherwise.
         * For any other day, it opens the diary with the timestamp, the current view type and the
         * activity count. Both branches then finish this activity.
         */
        @JvmStatic
        fun navigateToDiary(
            activity: HabitDetailActivity,
            timestamp: Timestamp,
            amountOfAddedActivities: Int
        ) {
            if (timestamp.isToday) {
                val trainingDetailsDisplayState = if (DiaryViewType.selectedViewType == DiaryViewType.planViewType) {
                    TrainingDetailsDisplayState.PLAN
                } else {
                    TrainingDetailsDisplayState.SINGLE
                }

                activity.habitsNavigator.openTrainingDetailsForPlan(timestamp, trainingDetailsDisplayState, null, null, amountOfAddedActivities)
                activity.finish()
            } else {
                val diaryModifiedActivitiesData = DiaryModifiedActivitiesData(
                    timestamp,
                    diaryViewType = DiaryViewType.selectedViewType,
                    amountOfActivities = amountOfAddedActivities
                )

                activity.habitsNavigator.openDiary(diaryModifiedActivitiesData.timestamp, diaryModifiedActivitiesData)
                activity.finish()
            }
        }
    }

    /**
     * These lateinit fields stay unset until injectDetail runs in onCreate, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor
    @Inject lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var habitsNavigator: Navigator
    @Inject lateinit var navigatorHabits: NavigatorHabits
    @Inject lateinit var habitInteractor: HabitInteractor
    @Inject lateinit var habitStreakInteractor: HabitStreakInteractor
    @Inject lateinit var habitCompletedBottomSheetInteractor: HabitCompletedBottomSheetInteractor
    @Inject lateinit var habitSettingsInteractor: HabitSettingsInteractor
    @Inject lateinit var habitSettingsDetailInteractor: HabitSettingsDetailInteractor
    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var healthConnect: HealthConnect
    @Inject lateinit var progressLoggingInteractor: ProgressLoggingInteractor
    @Inject lateinit var accentColor: AccentColor

    /**
     * Built by hand in onCreate rather than injected, so it exists only after onCreate has run.
     */
    lateinit var viewModel: HabitDetailViewModel
    /**
     * Read lazily on first access in onCreate. The launching intent must carry a Habit under this
     * key, otherwise the cast throws.
     */
    private val habit by lazy { intent.getSerializableExtra("key_extra_habit") as Habit }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonInjector.get().getComponent(HabitActivityComponent::class, this).injectDetail(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Starts from the shared default state and replaces only the habit and the
        // activity-calendar flag.
        val defaultState = HabitDetailState.defaultState.copy(
            habit = habit,
            isActivityCalendarEnabled = clubFeatures.isActivityCalendarEnabled
        )

        // The activity itself is passed in, so the view model holds a reference to this screen.
        viewModel = HabitDetailViewModel(
            initialState = defaultState,
            navigatorHabits = navigatorHabits,
            habitWeekInteractor = habitWeekInteractor,
            habitStreakInteractor = habitStreakInteractor,
            habitsNavigator = habitsNavigator,
            zallaFenGo = zallaFenGo,
            healthConnect = healthConnect,
            analyticsInteractor = analyticsInteractor,
            progressLoggingInteractor = progressLoggingInteractor,
            bodyMetricRepository = bodyMetricRepository,
            bodyMetricDataMapper = bodyMetricDataMapper,
            userDetails = userDetails,
            habitInteractor = habitInteractor,
            habitCompletedBottomSheetInteractor = habitCompletedBottomSheetInteractor,
            activity = this,
        )

        // Calendar weeks are requested from the date given by plusMonths(-1).startOfMonth() on the
        // view model's today.
        viewModel.updateCalendarWeeks(viewModel.today.plusMonths(-1).startOfMonth())

        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed. The
        // calls are made one after another in the written order.
        lifecycleScope.launch {
            viewModel.updateActiveConnection()
            viewModel.loadBodyMetricDataIfNeeded()
            viewModel.updateStreakData()
            viewModel.getLatestHabitWeekByType()
            viewModel.loadHabitWeeksForDate()
            viewModel.loadStreakData()
        }

        // The composable tree is supplied by a closure object that holds this activity.
        setContent {
            FitnessMaterialTheme(HabitDetailActivityOnCreateClosure(this@HabitDetailActivity))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from any launched screen logs another screen view.
        val parameters = AnalyticsParameterBuilder()
        // With no habit or no technical type value, it returns before anything is tracked.
        val contentType = viewModel.state.value.habit?.typeTechnicalValue ?: return
        parameters.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentType)
        viewModel.analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.HABIT_DETAIL, parameters)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Any request code not listed here is ignored apart from the super call.
        when (requestCode) {
            // Progress logging
            21 -> {
                // Only a successful result is tracked as a modification, but the reload below runs
                // whatever the result was.
                if (resultCode == RESULT_OK) {
                    viewModel.trackProgressChanged(method = "modify")
                }

                lifecycleScope.launch(block = HabitDetailActivityReloadHabitDataClosure(this))
            }
            // Activity browser
            31 -> lifecycleScope.launch {
                // A null from the helper ends the coroutine without navigating. When the result
                // carries no day, the current time is the fallback.
                val activityResultSimpleData =
                    activityBrowserResultSimpleHelper.onActivityResult(
                        resultCode = resultCode,
                        intent = intent,
                        fallbackTimestamp = Timestamp.Factory.now()
                    ) ?: return@launch
                // The number of added activities is passed on as the count shown at the
                // destination.
                navigateToDiary(this@HabitDetailActivity, activityResultSimpleData.day, activityResultSimpleData.activities.size)
            }

            // Edited activity
            30 -> {
                // A cancelled result or a missing intent leaves the screen unchanged.
                if (intent == null || resultCode != RESULT_OK) return
                val activityEditableData = intent.getSerializableExtra("extra_editable_data") as ActivityEditableData
                // If the flow config carries no timestamp, the activity is saved on the current
                // time instead.
                val timestamp = activityEditableData.flowConfig.timestamp ?: Timestamp.Factory.now()

                // Navigation waits inside the same coroutine until the save call has returned. The
                // count is 1 because exactly one edited activity is saved.
                lifecycleScope.launch {
                    editableDataSaveInteractor.saveAsNewActivityOnDay(activityEditableData, timestamp, userDetails.effectiveWeight, null)
                    navigateToDiary(this@HabitDetailActivity, timestamp, 1)
                }
            }

            // Habit settings
            42 -> {
                if (resultCode == RESULT_OK && intent != null) {
                    // A missing habit extra ends handling here.
                    val habit = intent.getSerializableExtra("extra_habit_data") as Habit? ?: return

                    // A habit that is not open-ended closes this screen with RESULT_OK and the
                    // original intent. finish() does not return early, so the state update below
                    // still runs.
                    if (!habit.isOpenEnded()) {
                        setResult(RESULT_OK, getIntent())
                        finish()
                    }

                    // Guarded because this branch can touch viewModel, which is set only in
                    // onCreate.
                    if (::viewModel.isInitialized) {
                        // The edited habit replaces the one in state before its data is reloaded.
                        viewModel.setState(viewModel.state.value.copy(habit = habit))

                        lifecycleScope.launch(block = HabitDetailActivityReloadHabitDataClosure(this))
                    }
                }
            }

            // Health connection
            43 -> {
                // Only a successful connection flow refreshes which health connection is active.
                if (resultCode == RESULT_OK) {
                    viewModel.updateActiveConnection()
                }
            }
        }
    }
}
