package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.domain.conversion.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Class to calculate the duration for activities and their sets.
 */
class ActivityDurationCalculator @Inject constructor() {
    companion object {
        const val ZERO = 0

        /*
         * Calculate the duration of an exercise in an activity.
         */
        fun calculateDuration(
            duration: Duration,
            type: Type,
            restPeriodAfterExercise: Int?,
            setType: SetType,
            sets: List<TordeZa>,
            includeRest: Boolean
        ): Duration {
            // Cardio ignores the sets entirely and uses only the stored duration plus one rest
            // period.
            return if (type == Type.CARDIO) {
                var seconds: Int = duration.totalSeconds
                if (includeRest) {
                    // A negative rest period is treated like a missing one, so it falls back to 30
                    // seconds instead of shortening the activity.
                    seconds += if (restPeriodAfterExercise != null && restPeriodAfterExercise >= ZERO) {
                        restPeriodAfterExercise
                    } else {
                        30 // If no rest period exists, still account for 30 seconds of rest.
                    }
                }
                // Example: a 600 second duration with rest 45 gives 645 seconds, or 630 seconds
                // when the rest period is null.
                Duration(seconds.toLong(), TimeUnit.SECONDS)
            } else {
                val secondsPerRep = 4
                // Example in reps mode: sets of 10 and 8 reps give 4 * 18 = 72 seconds; in seconds
                // mode the same amounts give 18 seconds.
                val seconds: Int = if (setType == SetType.REPS) {
                    // Set counts as 4 seconds per rep, if the set counted in "reps" mode.
                    secondsPerRep * sets.sumOf { it.amount }
                } else {
                    // A set with "seconds" is already counted in seconds.
                    sets.sumOf { it.amount }
                }

                val restSeconds = if (includeRest) {
                    // Rest is summed from every set, including the last one, and
                    // restPeriodAfterExercise is not used for non-cardio types.
                    sets.sumOf { it.restSeconds }
                } else {
                    ZERO
                }

                // An empty set list gives a duration of zero seconds.
                Duration(
                    (seconds + restSeconds).toLong(),
                    TimeUnit.SECONDS,
                )
            }
        }
    }

    /**
     * Calculates the duration of an activity based on the contained exercises and their respective rest periods.
     *
     * @param [activity] The activity to be analyzed.
     * @param [type] The [Type] of which the calculation should be based on.
     * @param [includeRest] Should rest time be considered for the calculation.
     *
     * @return [Duration] representing the duration of the activity.
     */
    fun calculateActivityDuration(
        activity: Activity,
        type: Type,
        includeRest: Boolean,
    ): Duration {
        return calculateDuration(
            duration = activity.duration,
            type = type,
            restPeriodAfterExercise = activity.restPeriodAfterExercise,
            setType = activity.setType,
            sets = activity.sets,
            includeRest = includeRest,
        )
    }
}
