package velrato.android.features.habits.domain

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.extensions.forEachEntryParallel
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import javax.inject.Inject

class HabitWeekInteractor @Inject constructor() {

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var habitActivityDataInteractor: HabitActivityDataInteractor

    @Inject
    lateinit var habitBodyMetricDataInteractor: HabitBodyMetricDataInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    suspend fun retrieveAndProcessHabitsForWeek(monday: Timestamp): ArrayList<HabitWeek> {
        val allHabitsForWeek = habitInteractor.getAllHabitsForDate(monday)
        val enabledHabits = allHabitsForWeek.filter { it.isOpenEnded() }
        // Pro-only habits the user can no longer use get ended now
        val openEndedHabits = enabledHabits
            .filter {
                // A habit is ended only when the user has a primary club, the habit is pro-only,
                // the user is not pro, and no club enables ADDITIONAL_PRO_HABITS.
                clubFeatures.userDetails.hasPrimaryClub() &&
                    !(clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ADDITIONAL_PRO_HABITS) || !it.proOnly || userDetails.isPro)
            }

        // Each ended habit is stamped with the current time and written back through replaceHabit
        // before the week is built.
        openEndedHabits.forEach {
            it.timestampEnd = Timestamp.Factory.now()
            habitInteractor.replaceHabit(it)
        }

        // Re-checked after the loop above, so habits that were just given an end timestamp are
        // judged again.
        val openEndedHabitsForWeek = enabledHabits.filter { it.isOpenEnded() }

        // Habits are split by streak data event type because activity and body-metric habits are
        // mapped to weeks by different interactors.
        val habitsByType = openEndedHabitsForWeek.groupBy {
            it.habitType.habitStreakDataEventType
        }

        val habitWeeks = ArrayList<HabitWeek>()
        habitsByType.forEachEntryParallel {
            when (it.key) {
                HabitStreakDataEventType.ACTIVITY -> {
                    habitWeeks.addAll(habitActivityDataInteractor.mapToHabitWeeks(it.value, monday))
                }
                HabitStreakDataEventType.BODY_METRIC -> {
                    // The body-metric mapper takes monday first and the habits second, the reverse
                    // of the activity mapper.
                    habitWeeks.addAll(habitBodyMetricDataInteractor.mapToHabitWeeks(monday, it.value))
                }
            }
        }

        return habitWeeks
    }

    suspend fun getEnabledHabitsWithDailyGoalsForWeek(monday: Timestamp): List<HabitWeek> {
        val enabledHabits = habitInteractor.habitRepository
            .findWithDayNumberInWeek(monday, HabitType.values())
            .filter { it.value.isOpenEnded() }

        return mapWeeksWithDailyGoalsByDataType(enabledHabits, monday, false)
    }

    /**
     * Unlike the method above, this does not filter on isOpenEnded. It returns the first mapped
     * week, or null when no habit of the type is found.
     */
    suspend fun getHabitWithDailyGoalsForWeekByType(type: HabitType, monday: Timestamp, includeGoals: Boolean): HabitWeek? {
        val enabledHabits = habitInteractor.habitRepository.findWithDayNumberInWeek(monday, arrayOf(type))
        return mapWeeksWithDailyGoalsByDataType(enabledHabits, monday, includeGoals).firstOrNull()
    }

    suspend fun <K> mapWeeksWithDailyGoalsByDataType(
        map: Map<K, Habit>,
        monday: Timestamp,
        includeGoals: Boolean
    ): ArrayList<HabitWeek> {
        // Entries are grouped by event type while keeping their original keys, so each group is
        // still a map keyed like the input.
        val habitsByDataType = map.entries
            .groupBy({ it.value.habitType.habitStreakDataEventType }, { Pair(it.key, it.value) })
            .mapValues { it.value.toMap() }
        val result = ArrayList<HabitWeek>()

        habitsByDataType.forEachEntryParallel { entry ->
            when (entry.key) {
                HabitStreakDataEventType.ACTIVITY -> {
                    result.addAll(
                        entry.value.mapWeeksWithDailyGoals(
                            monday,
                            habitActivityDataInteractor,
                            includeGoals
                        )
                    )
                }
                HabitStreakDataEventType.BODY_METRIC -> {
                    result.addAll(
                        entry.value.mapWeeksWithDailyGoals(
                            monday,
                            habitBodyMetricDataInteractor,
                        )
                    )
                }
            }
        }
        return result
    }
}
