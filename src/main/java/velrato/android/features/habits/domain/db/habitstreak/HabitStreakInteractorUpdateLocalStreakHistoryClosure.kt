/*
 * Rebuilds and saves the locally stored streak record of each selected habit from its weekly goal
 * data. For each habit it gathers weeks to recompute: weeks changed since the stored update time,
 * plus every week back to the oldest relevant one. It reruns those weeks to refresh per-day
 * ratios, per-week completion and the set of completed intervals. Intervals are epoch days for
 * daily habits and week numbers otherwise. From them it derives the current and longest runs of
 * consecutive intervals, then stamps the record with the present time.
 */
package velrato.android.features.habits.domain.db.habitstreak

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.db.habitstreak.models.HabitStreakDataJsonModel
import velrato.android.features.habits.domain.db.habitstreak.models.HabitStreakDayDataJsonModel
import velrato.android.features.habits.domain.db.habitstreak.models.HabitStreakDayRatiosJsonModel
import velrato.android.features.habits.domain.db.habitstreak.models.HabitStreakWeekDataJsonModel
import velrato.android.features.habits.domain.db.habitstreak.models.HabitUserDataJsonModel
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * Recalculates the locally cached streak data of all enabled habits, or of the requested habit type only.
 */
internal class HabitStreakInteractorUpdateLocalStreakHistoryClosure(
    val interactor: HabitStreakInteractor,
    val habitType: HabitType?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!interactor.userDetails.isLoggedIn()) {
            return
        }

        // Start of the present week; the newest week of the walk below and the week used to pick
        // the habits.
        val currentWeek = Timestamp.now().startOfWeek()

        // Either all enabled habits or the one requested habit
        val timeFrame: List<HabitWeek?> = if (habitType != null) {
            // Wrapped in a one-element list so both branches feed the same loop; a null week is
            // dropped by filterNotNull.
            listOf(interactor.habitWeekInteractor.getHabitWithDailyGoalsForWeekByType(habitType, currentWeek, hasCoachingFeatures = false))
        } else {
            interactor.habitWeekInteractor.getEnabledHabitsWithDailyGoalsForWeek(currentWeek)
        }

        timeFrame.filterNotNull().map { it.habit }.forEach { habit ->
            val type = habit.habitType
            val streakData = HabitStreakInteractor.loadStreakData(type)
            // With stored data the walk starts at the week of the last update, so older weeks are
            // redone only when the change lookups below list them.
            val oldestNonRemovedWeek = if (streakData != null) {
                Timestamp.fromMillis(streakData.timestampUpdated).startOfWeek()
            } else {
                // In case there is no streak object just yet, interactor needs to start the timeline at the habit's creation.
                // If even that fails because the habit doesn't exist on device yet, just skip it.
                interactor.habitRepository.findFirstEnabledByType(type, interactor.userDetails.effectiveUserId)?.created?.startOfWeek() ?: return@forEach
            }


            // All weeks from the last local data update until right now need to fix caches.
            val certainWeeksToFix = when (streakData) {
                // Without a stored record there is no update time to search from, so the list
                // starts empty and only the week walk fills it.
                null -> mutableListOf<Timestamp>()
                else -> {
                    // The type's event type decides whether changed activities or changed body
                    // metrics mark weeks; the body-metric branch throws through !! if the type has
                    // no connected metric type.
                    when (type.habitStreakDataEventType) {
                        HabitStreakDataEventType.ACTIVITY -> {
                            interactor.habitActivityDataInteractor.getStreakWeeksToFixByActivities(streakData.timestampUpdated)
                                .toMutableList()
                        }
                        HabitStreakDataEventType.BODY_METRIC -> {
                            val connectedBodyMetricType = type.connectedBodyMetricType!!
                            interactor.habitBodyMetricDataInteractor.getStreakWeeksToFixByBodyMetric(streakData.timestampUpdated, connectedBodyMetricType).toMutableList()
                        }
                    }
                }
            }.apply {
                // Weeks touched by streak updates since the last update are added as well; a null
                // result adds nothing, and a week listed twice is simply recomputed again.
                if (streakData != null) {
                    interactor.getWeeksToFixByStreakUpdates(Timestamp(streakData.timestampUpdated, TimeUnit.MILLISECONDS), type)
                        ?.let { addAll(it) }
                }
            }


            // Now also add every week from the current week back to the oldest week.
            var weekTimestamp = currentWeek
            // Inclusive walk from currentWeek down to oldestNonRemovedWeek. Example: a last update
            // two weeks ago adds three week starts, current week first.
            while (weekTimestamp.isAfter(oldestNonRemovedWeek) || weekTimestamp.timeInMillis == oldestNonRemovedWeek.timeInMillis) {
                certainWeeksToFix.add(weekTimestamp)
                weekTimestamp = weekTimestamp.minusWeek().startOfWeek()
            }


            // Working copies of the stored intervals, day map and week map, or empty ones on a
            // first run; entries of weeks that are not recomputed survive into the saved record.
            val completedIntervals = streakData?.streakDataJsonModel?.completedIntervals?.toMutableList() ?: mutableListOf<Int>()
            val dayDataMap = streakData?.dayDataJsonModel?.dayData?.toMutableMap() ?: mutableMapOf<Int, HabitStreakDayRatiosJsonModel>()
            val weekDataMap = streakData?.weekDataJsonModel?.weekData?.toMutableMap() ?: mutableMapOf<Int, Float>()
            // Map days until now to data points
            certainWeeksToFix.reversed().forEach { weekTimestamp ->
                Logger.log("Habit streaks: updating streak data for week timestamp: " + weekTimestamp.toSeconds())
                // Reversing handles the walked weeks oldest first; a week without habit data is
                // skipped and keeps its old entries.
                val cachedWeeklyHabit = interactor.habitWeekInteractor.getHabitWithDailyGoalsForWeekByType(type, weekTimestamp, hasCoachingFeatures = false)

                if (cachedWeeklyHabit != null) {
                    cachedWeeklyHabit.days.forEach { dayData ->
                        val key = dayData.day.getEpochDay()
                        // Each day is keyed by its epoch day and overwritten with fresh ratios
                        // marked as updated.
                        dayDataMap[key] = HabitStreakDayRatiosJsonModel(isUpdated = true, dayData.value, dayData.valuePercent, dayData.remainingValue, dayData.committedPercentDelta)

                        if (cachedWeeklyHabit.habit.isDailyHabit) {
                            // Daily habits use one interval per day: the day is added when its
                            // goal is met and removed when it is not, so a day that drops below
                            // its goal loses its interval.
                            val dayTimestamp = dayData.day.withTime(0, 0, 0).getEpochDay()
                            if (dayData.isGoalMet) {
                                if (!completedIntervals.contains(dayTimestamp)) completedIntervals.add(dayTimestamp)
                            } else {
                                completedIntervals.remove(dayTimestamp)
                            }
                        }
                    }

                    // Completion percentage is stored for every habit kind, keyed by week number.
                    weekDataMap[weekTimestamp.getWeekNumber()] = cachedWeeklyHabit.getCompletionPercentage()
                    // Weekly habits use the week number as their interval, added or removed
                    // according to whether the week is completed.
                    if (!cachedWeeklyHabit.habit.isDailyHabit) {
                        val weekTimestampKey = weekTimestamp.getWeekNumber()
                        if (cachedWeeklyHabit.isCompleted()) {
                            if (!completedIntervals.contains(weekTimestampKey)) completedIntervals.add(weekTimestampKey)
                        } else {
                            completedIntervals.remove(weekTimestampKey)
                        }
                    }
                }
            }


            // Intervals ordered from newest to oldest
            val sortedCompletedIntervals =
                completedIntervals
                    .reversed()
                    .sortedDescending()

            val updatedStreakDataJsonModel =
                when {
                    // With no completed interval, every count and timestamp is stored as zero.
                    sortedCompletedIntervals.isEmpty() -> HabitStreakDataJsonModel(sortedCompletedIntervals, 0, 0L, 0L, 0, 0L)
                    else -> {
                        val isDailyHabit = habit.isDailyHabit
                        // The pre-decrement in the check below changes this variable itself, so
                        // when the newest interval is the previous one, the variable is left
                        // holding it.
                        var lowestIntervalOfCurrentStreak = if (isDailyHabit) Timestamp.now().withTime(0, 0, 0).getEpochDay() else Timestamp.now().startOfWeek().getWeekNumber()
                        // The current streak only counts when the newest interval is the current or the previous one
                        if (sortedCompletedIntervals[0] != lowestIntervalOfCurrentStreak &&
                            sortedCompletedIntervals[0] != --lowestIntervalOfCurrentStreak
                        ) {
                            // Neither the current nor the previous interval is complete; 0 also
                            // marks the streak inactive in the next line.
                            lowestIntervalOfCurrentStreak = 0
                        }
                        var isStreakActive = lowestIntervalOfCurrentStreak > 0

                        // Go through all StreaksIntervals, find longest streak and current streak.
                        var streakCount = if (isStreakActive) 1 else 0

                        var lowestIntervalOfLongestStreak = sortedCompletedIntervals[0]
                        // Starts at 1 because any non-empty list holds at least a one-interval
                        // streak; the bounds stay on the newest interval if no longer run is found.
                        var longestStreakCount = 1
                        // Kept one past the newest interval of the longest run and decremented
                        // before use. Example: the run 10, 9, 8 gives 8 + 3 = 11, later 10.
                        var highestIntervalOfLongestStreak = sortedCompletedIntervals[0] + 1

                        var tempStreakCount = 1

                        // Walks newest to oldest. Example: intervals 10, 9, 8, 5, 4 with today at
                        // 10 give a current streak of 3 down to 8 and a longest streak of 3
                        // starting at 8; the run 5, 4 reaches only 2.
                        for (currentInterval in 1 until sortedCompletedIntervals.size) {
                            // Check if streak continues
                            val previousId = sortedCompletedIntervals[currentInterval - 1]
                            val currentId = sortedCompletedIntervals[currentInterval]
                            // Adjacent only when the older interval is exactly one below the
                            // newer; a gap or a repeated value breaks the run.
                            if (currentId + 1 == previousId) {
                                tempStreakCount++
                                if (isStreakActive) {
                                    streakCount++
                                    lowestIntervalOfCurrentStreak = currentId
                                }
                                // Strictly greater, so among runs of equal length the newest stays
                                // the longest.
                                if (tempStreakCount > longestStreakCount) {
                                    highestIntervalOfLongestStreak = currentId + tempStreakCount
                                    longestStreakCount = tempStreakCount
                                    lowestIntervalOfLongestStreak = currentId
                                }
                            } else {
                                isStreakActive = false // dated streak
                                // After a break the current streak stops growing, and later runs
                                // count up from 1 again.
                                tempStreakCount = 1
                            }
                        }


                        // The end of the longest streak is only stored when the current streak is shorter
                        val longestStreakEndedTimestamp =
                            if (streakCount >= longestStreakCount) {
                                // Example: intervals 20, 19, 15, 14, 13 with today at 25 give a
                                // current streak of 0 and a longest of 3 starting at 13, so its
                                // end is stored as interval 15.
                                0L
                            } else {
                                --highestIntervalOfLongestStreak

                                val highestTimestampOfLongestStreak: Timestamp =
                                    if (isDailyHabit) {
                                        // Epoch day converted to midnight UTC of that date, in
                                        // seconds.
                                        Timestamp(
                                            LocalDate.of(1970, 1, 1)
                                                .plusDays(highestIntervalOfLongestStreak.toLong())
                                                .atStartOfDay()
                                                .toEpochSecond(ZoneOffset.UTC),
                                            TimeUnit.SECONDS,
                                        )
                                    } else {
                                        // For weekly habits the end is the end of the run's newest
                                        // week.
                                        HabitStreakInteractor.getTimestampForWeek(highestIntervalOfLongestStreak).endOfWeek()
                                    }
                                highestTimestampOfLongestStreak.timeInMillis
                            }

                        // Start of the longest run: UTC midnight of its oldest day, or the start
                        // of its oldest week.
                        val lowestTimestampOfLongestStreak: Timestamp =
                            if (isDailyHabit) {
                                Timestamp(
                                    LocalDate.of(1970, 1, 1)
                                        .plusDays(lowestIntervalOfLongestStreak.toLong())
                                        .atStartOfDay()
                                        .toEpochSecond(ZoneOffset.UTC),
                                    TimeUnit.SECONDS,
                                )
                            } else {
                                HabitStreakInteractor.getTimestampForWeek(lowestIntervalOfLongestStreak).startOfWeek()
                            }

                        // Without a current streak the interval is 0, which for daily habits gives
                        // a timestamp of 0 milliseconds.
                        val lowestTimestampOfCurrentStreak: Timestamp =
                            if (isDailyHabit) {
                                Timestamp(
                                    LocalDate.of(1970, 1, 1)
                                        .plusDays(lowestIntervalOfCurrentStreak.toLong())
                                        .atStartOfDay()
                                        .toEpochSecond(ZoneOffset.UTC),
                                    TimeUnit.SECONDS,
                                )
                            } else {
                                HabitStreakInteractor.getTimestampForWeek(lowestIntervalOfCurrentStreak).startOfWeek()
                            }

                        // Fields in order: intervals newest first, longest count, longest start,
                        // longest end or 0, current count, current start.
                        HabitStreakDataJsonModel(
                            sortedCompletedIntervals,
                            longestStreakCount,
                            lowestTimestampOfLongestStreak.timeInMillis,
                            longestStreakEndedTimestamp,
                            streakCount,
                            lowestTimestampOfCurrentStreak.timeInMillis,
                        )
                    }
                }

            // Now replace all day/week/interval data with the newly calculated ones
            val updatedStreakData =
                HabitUserDataJsonModel(
                    habit.typeTechnicalValue,
                    Timestamp.now().timeInMillis,
                    HabitStreakDayDataJsonModel(dayDataMap),
                    HabitStreakWeekDataJsonModel(weekDataMap),
                    updatedStreakDataJsonModel,
                )

            // The present time saved as the update time becomes the starting point of the next
            // run's change lookups and week walk.
            HabitStreakInteractor.saveStreakData(type, updatedStreakData)
        }
    }
}
