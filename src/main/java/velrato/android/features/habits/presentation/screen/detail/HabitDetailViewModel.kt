/*
 * Holds and updates the state of one habit's detail screen: the active data connection, a
 * three-month calendar with weekly progress, streak data and the body metric behind the habit.
 * Each method reads the current state, computes one part and writes it back through setState on a
 * copy, so later steps see earlier writes. The calendar has an order: updateCalendarWeeks fills
 * visibleDates, which loadHabitWeeksForDate and selectCenterDay then read. updateBodyMetricValue
 * needs habit and bodyMetricDefinition loaded, and habitWeek to patch the calendar. It then saves
 * or deletes the metric, reloads streaks when the daily goal is crossed and may show the
 * completion sheet.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.IHabitsNavigator
import velrato.android.compose.calendar.CalendarWeekState
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.habits.domain.HabitCompletedBottomSheetInteractor
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * The screen's activity is held so the completion bottom sheet can be shown on it; everything else
 * goes through the injected interactors, repositories and navigators.
 */
class HabitDetailViewModel(
    initialState: HabitDetailState,
    val navigatorHabits: NavigatorHabits,
    val habitWeekInteractor: HabitWeekInteractor,
    val habitStreakInteractor: HabitStreakInteractor,
    val habitsNavigator: IHabitsNavigator,
    private val zallaFenGo: ZallaFenGo,
    private val healthConnect: HealthConnect,
    val analyticsInteractor: AnalyticsInteractor,
    private val progressLoggingInteractor: ProgressLoggingInteractor,
    private val bodyMetricRepository: BodyMetricRepository,
    private val bodyMetricDataMapper: BodyMetricDataMapper,
    private val userDetails: UserDetails,
    private val habitInteractor: HabitInteractor,
    private val habitCompletedBottomSheetInteractor: HabitCompletedBottomSheetInteractor,
    val activity: HabitDetailActivity,
) : BaseViewModel<HabitDetailState>(
    MutableStateFlow(initialState)
) {

    /**
     * Captured once when the view model is built and never refreshed; the methods below call
     * Timestamp.now() for their own dates.
     */
    val today: Timestamp = Timestamp.now()

    //region HABIT HEADER
    fun updateActiveConnection() {
        // The zallaFenGo device takes priority over Health Connect when both apply; with neither,
        // activeConnection becomes null.
        val activeConnection = if (zallaFenGo.isConnected()) {
            ActiveConnection(
                connectionName = zallaFenGo.displayName,
                iconRes = R.drawable.neo_health_go_detail
            )
        } else if (healthConnect.isConnectionEnabled) {
            ActiveConnection(
                connectionName = healthConnect.resourceRetriever.getString(R.string.health_connect_name),
                iconRes = R.drawable.ic_health_connect
            )
        } else {
            null
        }

        setState(state.value.run { copy(activeConnection = activeConnection) })
    }

    fun hideBottomSheet() {
        // Resets the sheet type to NONE as well as hiding it, so the next opening has to set a
        // type again.
        setState(state.value.run {
            copy(
                bottomSheetState = HabitDetailState.BottomSheetState.NONE,
                isBottomSheetVisible = false
            )
        })
    }

    fun trackProgressChanged(method: String) {
        // apply is inline, so the return below leaves trackProgressChanged entirely: with no habit
        // in state, nothing is tracked.
        val builder = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.METHOD, method)
            addParameter(AnalyticsParameterEvent.SOURCE, "habit_detail")
            addParameter(
                AnalyticsParameterEvent.CONTENT_TYPE,
                state.value.habit?.typeTechnicalValue ?: return
            )
        }
        analyticsInteractor.trackActionWithBuilder(
            AnalyticsEvent.ACTION_HABIT_PROGRESS_CHANGED,
            builder
        )
    }
    //endregion

    //region PROGRESS SECTION
    fun loadHabitWeeksForDate() {
        // Collected across every visible month and stored flat in habits, while the calendar
        // states stay grouped per month.
        val habitWeeks = mutableListOf<HabitWeek?>()
        // map each week of data into calendarWeekState
        val newStates = mutableListOf<List<CalendarWeekState>>()
        val aHabit = state.value.habit ?: return
        val habitType = aHabit.habitType

        // Each entry of visibleDates is one month's grid built by updateCalendarWeeks, where every
        // seventh position starts a new week row.
        state.value.visibleDates.forEach { weeks ->
            val latestStates = mutableListOf<CalendarWeekState>()

            /**
             * Each week contains 7 day entries. So here it creates a list which skip every 7 entries
             * from [weeks].
             */
            val skippingWeeks = weeks.withIndex().filter { it.index % 7 == 0 }.map { it.value }

            skippingWeeks.forEachParallel { weekDate ->
                // A week without the habit (before it started) gets no state, so the calendar
                // draws its days plain: the states line up with the last weeks of the page.
                val habitWeek = habitWeekInteractor.getHabitWithDailyGoalsForWeekByType(
                    habitType,
                    weekDate
                ) ?: return@forEachParallel
                val calendarState = habitWeekInteractor.getDisplayValueForCalenderItem(habitWeek)

                habitWeeks.add(habitWeek)
                latestStates.add(calendarState)
            }

            // The parallel calls can finish in any order, so the states are sorted by the millis
            // of each week's first day; a state with null weekDays sorts first.
            newStates.add(latestStates.sortedBy { it.weekDays?.firstOrNull()?.timeInMillis }.toMutableList())
        }

        // Replaces both lists wholesale; a missing habit returns earlier and leaves them
        // untouched.
        setState(state.value.run {
            copy(habits = habitWeeks.filterNotNull(), calendarWeekStates = newStates)
        })
    }

    suspend fun loadBodyMetricDataIfNeeded() {
        val aHabit = state.value.habit ?: return
        // Habit types without a connected body metric type stop here, leaving bodyMetric and
        // bodyMetricDefinition as they were.
        val bodyMetricType = aHabit.habitType.getConnectedBodyMetricType() ?: return

        val bodyMetric = bodyMetricRepository.findLastByDateForUser(
            type = bodyMetricType,
            date = Timestamp.now(),
            userId = userDetails.effectiveUserId
        )
        // The definition supplies the upper bound and the type that updateBodyMetricValue relies
        // on, and that method asserts it is present.
        val bodyMetricDefinition = progressLoggingInteractor.getBodyMetricDefinition(bodyMetricType)

        setState(state.value.run {
            copy(bodyMetric = bodyMetric, bodyMetricDefinition = bodyMetricDefinition)
        })
    }

    fun updateCalendarWeeks(aDate: Timestamp) {
        // Three consecutive months are built, starting with the month of aDate; selectCenterDay
        // reads its date from the second one.
        val entireTimeline = 3
        // Used as the days in one grid row; times six gives the 42-date target below.
        val skipWeeksInFourWeeks = 7

        val newVisibleWeeks = (0 until entireTimeline).map { i ->
            val month = aDate.startOfMonth().plusMonths(i)
            val endMonth = month.endOfMonth()
            val startWeek = month.startOfWeek()

            // When the month does not begin on the first day of its week, dates from that week's
            // start are placed ahead of the month's first day, so the first row is filled.
            val listDate = if (startWeek != month) {
                val daysOfMonths = listOf(startWeek) + startWeek.daysOfMonth
                daysOfMonths + listOf(month)
            } else {
                listOf(month)
            }

            // The days of the week holding the month's last date finish the last row.
            val allDays = (listDate + month.daysOfMonth +
                    endMonth.daysOfWeek).toMutableList()

            // A month grid shown as six rows of seven days needs 42 dates; a month that fits in
            // fewer rows gets weeks appended after the last day of the trailing week, so
            // every month yields a list of the same length.
            while (allDays.size < skipWeeksInFourWeeks * 6) {
                // Each appended week starts the day after the last day already in the list.
                val startTime = allDays.last().toCalendar()
                // Calendar arithmetic rolls over month and year boundaries, so the appended week
                // can run into the next month.
                startTime.add(Calendar.DAY_OF_YEAR, 1)
                val nextStartOfWeek =
                    Timestamp(startTime.timeInMillis, TimeUnit.MILLISECONDS)

                // The size is checked only after the whole week is added, so the list can end
                // above 42 when a pass adds more entries than were missing.
                allDays.addAll(listOf(nextStartOfWeek))
                allDays.addAll(nextStartOfWeek.daysOfWeek)
            }

            allDays
        }

        setState(state.value.run { copy(visibleDates = newVisibleWeeks) })
    }
    fun selectCenterDay() {
        // Requires updateCalendarWeeks to have run so visibleDates has at least two months;
        // otherwise the index throws. For a 42-date grid the middle index is 21, the first date of
        // the fourth row.
        val middleDate = state.value.visibleDates[1][state.value.visibleDates[1].size / 2]
        setState(state.value.run { copy(selectedMonth = middleDate) })
    }
    //endregion

    //region CENTER SECTION
    suspend fun loadStreakData() {
        // Runs on the IO dispatcher; with no habit, streakData is set to null rather than left as
        // it was.
        withContext(Dispatchers.IO) {
            val loadedStreakData = state.value.habit?.let { habit ->
                val habitType = habit.habitType
                // Called through the HabitStreakInteractor type itself, not through the injected
                // habitStreakInteractor.
                HabitStreakInteractor.loadStreakData(habitType)
            }
            setState(state.value.run {
                copy(streakData = loadedStreakData?.streakDataJsonModel)
            })
        }
    }

    fun updateStreakData() {
        // Unlike loadStreakData, this runs on the caller's thread and throws when no habit is
        // loaded.
        val habitType = state.value.habit?.habitType!!

        val loadedHabitStreak = HabitStreakInteractor.loadStreakData(habitType)
        setState(state.value.run {
            copy(streakData = loadedHabitStreak?.streakDataJsonModel)
        })
    }

    suspend fun updateBodyMetricValue(increase: Boolean) {
        // assert because we need an habit for this to work
        val aHabit = state.value.habit!!
        val aHabitType = aHabit.habitType
        // Step per tap for this habit type; e.g. with step 1 and max 3, a value of 2.5 increases
        // to 3, and 0.5 decreases to 0.
        val increment = HabitInteractor.getUnitScaleForType(aHabitType)

        // With no stored metric the value starts from 0; with no definition there is no upper
        // bound.
        val prevValue = state.value.bodyMetric?.value ?: 0f
        val maxValue = state.value.bodyMetricDefinition?.max ?: Float.MAX_VALUE
        val curValue = if (increase) {
            // Tracked before anything is saved, even when the value is already at a bound and does
            // not change.
            trackProgressChanged("add")
            min(maxValue, prevValue + increment)
        } else {
            trackProgressChanged("deduct")
            max(0f, prevValue - increment)
        }

        // With no habitWeek loaded, the week and calendar are not patched, but the metric is still
        // saved below.
        state.value.habitWeek?.let {
            val updatedHabitDays = it.days.map { day ->
                if (day.day.isToday) {
                    HabitDay(day.day, day.goal, curValue, day.committedValue, day.isHabitEnabledOnDay)
                } else {
                    day
                }
            }.sortedBy { day ->
                day.day.timeInMillis
            }

            // This write must come before the calendar pass, which reads state.value.habitWeek to
            // get today's new progress.
            setState(state.value.run {
                copy(
                    habitWeek = HabitWeek(
                        habit = it.habit,
                        days = updatedHabitDays,
                    )
                )
            })

            // Now let's try saving the updated week to the Calendar
            val updateCalendarValues = state.value.calendarWeekStates.map { weeks ->
                weeks.takeIf { !weeks.isEmpty() }?.let {
                    /**
                     * This process will run in 2 steps:
                     * 1. First, it will find the weekly data that is the same week of current day
                     * 2. Second, it will try to update the value for calender state of today
                     */
                    val matchedData =
                        it.find { it.progressValue.keys.any { it.isSameWeek(Timestamp.now()) } }

                    // matchedData only checks that one of this month's weeks holds the current
                    // week; the patch itself goes by isToday for each state.
                    if (matchedData != null) {
                        it.map { weekState ->
                            val dateList = weekState.progressValue.keys
                            // Only the week state that holds today changes; every other week is
                            // returned as it is.
                            if (dateList.any { date -> date.isToday }) {
                                val showBackgroundOverlay = weekState.showBackgroundOverlay.toMutableList()
                                val secondaryProgressValue = weekState.secondaryProgressValue.toMutableMap()
                                val progressValue = weekState.progressValue.mapValues { entry ->
                                    var newProgress = entry.value
                                    if (entry.key.isToday) {
                                        // The overlay list is indexed by position, so the key's
                                        // position in progressValue's key order picks the matching
                                        // slot.
                                        val index = weekState.progressValue.keys.indexOf(entry.key)
                                        // The overlay turns on at a progress of 100 or more, and
                                        // today's secondary value is reset to 0.
                                        state.value.habitWeek?.let { habitWeek ->
                                            showBackgroundOverlay[index] = habitWeek.getLatestProgress() >= 100f
                                            // update color
                                            secondaryProgressValue[entry.key] = 0f
                                            // also update the progress
                                            newProgress = habitWeek.getLatestProgress()
                                        }
                                    }
                                    newProgress
                                }
                                weekState.copy(
                                    progressValue = progressValue,
                                    secondaryProgressValue = secondaryProgressValue,
                                    showBackgroundOverlay = showBackgroundOverlay
                                )
                            } else {
                                weekState
                            }
                        }
                    } else {
                        it
                    }
                } ?: weeks
            }

            setState(state.value.run {
                copy(calendarWeekStates = updateCalendarValues)
            })
        }

        // if the value drops to zero, mark the existing bodyMetric as deleted, otherwise log the new value
        val bodyMetricSet = if (state.value.bodyMetric != null && curValue <= 0) {
            // If a metric exists and the value is at or below zero, the record is marked deleted
            // and the state's bodyMetric becomes null.
            bodyMetricDataMapper.markDeleted(listOf(state.value.bodyMetric!!))
            null
        } else {
            // Every other case logs a new entry, including a zero when no metric existed before.
            // It then reads the entry back so the state holds the stored row.
            progressLoggingInteractor.logBodyMetric(
                timestamp = Timestamp.now(),
                value = curValue,
                definition = state.value.bodyMetricDefinition!!
            )

            // Assert because if a new bodyMetric is created, we will need the bodyMetric definition
            // to find the latest bodyMetric in the database
            bodyMetricRepository.findLastByDateForUser(
                type = state.value.bodyMetricDefinition!!.type,
                date = Timestamp.now(),
                userId = userDetails.effectiveUserId
            )
        }

        setState(state.value.run {
            copy(
                bodyMetric = bodyMetricSet
            )
        })

        // If the daily goal was not reached, no need to show bottom sheet
        if (!loadStreakDataIfNeeded(prevValue, curValue)) {
            return
        }

        checkIfShouldShowCompletedBottomSheet()
    }

    /**
     *  Reloads the streak data when the value crosses the habit's daily goal in either direction.
     *  Returns whether the daily goal was reached.
     */
    private suspend fun loadStreakDataIfNeeded(prevValue: Float, curValue: Float): Boolean {
        // Example with goal 8: going from 7 to 8 reaches the goal and reloads; 8 to 7 reloads but
        // returns false; 5 to 6 does neither. With no habit, nothing reloads and the result is
        // false.
        var isReachedGoal = false
        state.value.habit?.let { habit ->
            isReachedGoal = prevValue < habit.dailyGoal && curValue >= habit.dailyGoal

            if (isReachedGoal || (prevValue >= habit.dailyGoal && curValue < habit.dailyGoal)) {
                loadStreakData()
            }
        }
        return isReachedGoal
    }



    /**
     * Display data for the header's connection badge: a name and a drawable resource id.
     */
    data class ActiveConnection(
        val connectionName: String,
        val iconRes: Int
    )

    fun onHeaderActionClicked(action: HeaderClickAction) {
        when (action) {
            // With no habit loaded, the click is ignored.
            HeaderClickAction.HABIT_SETTINGS -> state.value.habit?.let { navigatorHabits.openHabitSettings(it) }
        }
    }

    fun navigateToStreakInfo() {
        // Shows the streak explanation sheet; hideBottomSheet closes it again.
        setState(state.value.copy(bottomSheetState = HabitDetailState.BottomSheetState.STREAK_INFO, isBottomSheetVisible = true))
    }

    /** The Go's own settings when it is the active connection, else the connections overview. */
    fun openActiveConnection() {
        if (zallaFenGo.isConnected()) {
            navigatorHabits.navigator.openDeviceSettings(zallaFenGo)
        } else {
            navigatorHabits.navigator.openConnectionOverview()
        }
    }

    fun openHealthConnect() {
        // Opens the same connections overview that openActiveConnection uses when the Go is not
        // connected.
        navigatorHabits.navigator.openConnectionOverview()
    }

    enum class HeaderClickAction {
        HABIT_SETTINGS
    }

    suspend fun checkIfShouldShowCompletedBottomSheet() {
        val habitDate = Timestamp.now()

        // Get the latest data to the new goal
        val weeklyHabits = habitWeekInteractor.retrieveAndProcessHabitsForWeek(habitDate)

        val habitsCompleted = habitCompletedBottomSheetInteractor.loadCompletedHabitsForBottomSheet(weeklyHabits)
        // An empty result means there is nothing to announce, and no sheet is shown.
        if (habitsCompleted.isNotEmpty()) {
            habitCompletedBottomSheetInteractor.showHabitCompletedBottomSheet(habitsCompleted, activity)
        }
    }

    suspend fun getLatestHabitWeekByType() {
        val aHabit = state.value.habit!!
        // Throws when no habit is loaded; the week fetched for now replaces habitWeek, which
        // updateBodyMetricValue later patches.
        val habitWeek = habitWeekInteractor.getHabitWithDailyGoalsForWeekByType(aHabit.habitType, Timestamp.now(), true)
        setState(state.value.run {
            copy(
                habitWeek = habitWeek
            )
        })
    }
    //endregion

}
