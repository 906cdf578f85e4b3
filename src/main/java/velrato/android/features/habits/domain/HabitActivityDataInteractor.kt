/*
 * Computes each habit's daily progress from tracked activities and groups it into weekly views.
 * mapToHabitWeeks loads one week of habit activities and buckets them by date string. For each of
 * the seven days it calls getProgressForType once per habit, which chooses a filter and a measure
 * from the habit type. Duration-based types go through sumDurationMinutes and the injected
 * duration calculator. getStreakWeeksToFixByActivities separately reports which weeks hold
 * activities changed after a given time.
 */
package velrato.android.features.habits.domain

import androidx.compose.runtime.internal.StabilityInferred
import app.helpers.FormatHelper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.domain.model.habitactivity.HabitActivity
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class HabitActivityDataInteractor @Inject constructor() {

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    @Inject
    lateinit var habitFactory: HabitFactory

    @Inject
    lateinit var habitActivityRepository: HabitActivityRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Returns the start-of-week timestamp of each activity changed after earliestStart for the
     * effective user. Activities without plannedFor are dropped, and distinct keeps the order in
     * which weeks are first seen.
     */
    suspend fun getStreakWeeksToFixByActivities(earliestStart: Long): List<Timestamp> {
        val activities = activityRepository.findModifiedAfter(
            earliestStart = earliestStart,
            userId = userDetails.effectiveUserId,
        )
        // Remove duplicate weeks
        return activities.mapNotNull { it.plannedFor?.startOfWeek() }.distinct()
    }

    /**
     * Returns a (done, notDone) pair for one day's activities. STEPS always puts 0 in the second
     * slot, STRENGTH counts sets, and CARDIO, EXERCISE and ADL sum minutes. Any other type gives 0
     * to 0.
     */
    fun getProgressForType(
        habitType: HabitType,
        habitActivities: List<HabitActivity>
    ): Pair<Float, Float> {
        return when (habitType) {
            HabitType.STEPS -> {
                // The filter drops null and zero steps, so the !! below never meets null. Done
                // activities with 3000, null and 1200 steps give 4200f to 0f.
                val stepsSum = habitActivities.filter { it.activity.isDone && (it.activity.steps ?: 0) > 0 }
                    .sumOf { it.activity.steps!! }
                stepsSum.toFloat() to 0f
            }

            HabitType.STRENGTH -> {
                var done: Float = 0f
                var notDone: Float = 0f
                habitActivities
                    .filter { it.type == Type.STRENGTH }.forEach {
                        if (it.activity.isDone) {
                            done += it.activity.sets.size
                        } else {
                            notDone += it.activity.sets.size
                        }
                    }
                done to notDone
            }

            // Counts CARDIO activities whose duration exceeds 4.5, plus manual entries. The same
            // test reappears in sumDurationMinutes.
            HabitType.CARDIO -> habitActivities.sumDurationMinutes(isExercise = false) {
                (it.type == Type.CARDIO && it.duration > 4.5) || it.isManual
            }

            // Only EXERCISE passes isExercise = true, which makes the calculator include rest
            // time.
            HabitType.EXERCISE -> habitActivities.sumDurationMinutes(isExercise = true) {
                !it.isADL
            }

            HabitType.ADL -> habitActivities.sumDurationMinutes(isExercise = false) {
                it.isADL
            }

            else -> 0f to 0f
        }
    }

    /**
     * Measures each activity that passes predicate, booked as done or not done. The activity is
     * classified as CARDIO or STRENGTH for the calculator using the cardio test from
     * getProgressForType. Seconds become minutes, so 90 seconds adds 1.5f.
     */
    fun List<HabitActivity>.sumDurationMinutes(
        isExercise: Boolean,
        predicate: (HabitActivity) -> Boolean,
    ): Pair<Float, Float> {
        var done: Float = 0f
        var notDone: Float = 0f
        filter(predicate).forEach {
            val type = if ((it.type == Type.CARDIO && it.duration > 4.5) || it.isManual) {
                Type.CARDIO
            } else {
                Type.STRENGTH
            }
            val duration = activityDurationCalculator.calculateActivityDuration(it.activity, type, includeRest = isExercise)
            if (it.activity.isDone) {
                done += (duration.totalSeconds.toFloat() / 60f)
            } else {
                notDone += (duration.totalSeconds.toFloat() / 60f)
            }
        }
        return done to notDone
    }

    suspend fun mapToHabitWeeks(habits: List<Habit>, startDate: Timestamp): List<HabitWeek> {
        // Fetches the whole week once. The grouped date keys must match the "yyyy-MM-dd" strings
        // built below, or every lookup misses and days show zero progress.
        val habitActivities = habitActivityRepository.findAllFromTill(
            startDate.startOfWeek(),
            startDate.endOfWeek()
        )
            .groupBy { it.date }
        // Create a HabitDay per day per habit for the current week
        val calendar: Calendar = startDate.startOfWeek().toCalendar()
        val dailyHabits: MutableMap<Habit, MutableList<HabitDay>> = mutableMapOf()

        // The calendar moves forward one day per pass, so each habit collects seven HabitDays in
        // day order.
        repeat(7) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
            val activities = habitActivities[date] ?: emptyList()
            val timestamp = FormatHelper.convertToTimestamp(calendar, Timestamp.factory)
            habits.forEach {
                val values = getProgressForType(it.habitType, activities)
                val habitDay = HabitDay(
                    day = timestamp,
                    goal = it.dailyGoal,
                    value = values.first,
                    committedValue = values.second,
                    isHabitEnabledOnDay = it.isActiveOn(timestamp)
                )
                // Habits are map keys, so habits that compare equal share one list and would
                // collect fourteen days.
                dailyHabits.getOrPut(it) { mutableListOf() }.add(habitDay)
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // mutableMapOf keeps insertion order, so weeks follow the order of habits. An empty habits
        // list yields an empty result.
        return dailyHabits.map { (habit, days) ->
            HabitWeek(habit, days)
        }
    }
}
