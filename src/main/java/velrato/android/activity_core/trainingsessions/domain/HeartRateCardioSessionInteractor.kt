/*
 * Writes heart-rate-based results back to a stored activity, but only when the activity's
 * definition is of CARDIO type. Both update methods first look up the definition, then stop early
 * if it is missing, is not cardio, or there are no heart rate samples. They then take the session
 * length as the time between the first and last sample. One path recomputes duration, calories and
 * speed. The other recomputes only calories from the samples themselves. Each path saves just the
 * columns it changed.
 */
package velrato.android.activity_core.trainingsessions.domain

import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.activity_core.domain.model.activitydefinition.Type
import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.heartrate.domain.model.HeartRate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HeartRateCardioSessionInteractor @Inject constructor() {


    /**
     * The fields are set by field injection after construction, so calling any instance method
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject
    lateinit var userDetails: UserDetails

    companion object {
        /**
         * Takes the first and last elements as they are, so the list must be non-empty and in time
         * order; an empty list throws IndexOutOfBoundsException. For example, samples at 100 s and
         * 1900 s give 1800 seconds, and a single sample gives 0.
         */
        fun calculateDuration(heartRates: List<HeartRate>): Duration {
            // Time span between the first and the last heart rate measurement
            val durationSeconds = heartRates[heartRates.size - 1].timestamp.toSeconds() - heartRates[0].timestamp.toSeconds()
            return Duration(durationSeconds, TimeUnit.SECONDS)
        }
    }

    /**
     * Returns null both when no definition matches the activity's remote id and when the
     * definition is not CARDIO.
     */
    suspend fun findCardioActivityInfoForActivity(activity: Activity): ActivityInfo? {
        val activityDefinition = activityDefinitionRepository.findByRemoteIdAsync(activity.definitionRemoteId)
        return activityDefinition?.let {
            val activityInfo = ActivityInfo(activity, it)
            if (it.type == Type.CARDIO) {
                activityInfo
            } else null
        }
    }

    suspend fun updateCardioActivityBasedOnHeartRateDuration(heartRates: List<HeartRate>, activity: Activity) {
        val activityInfo = findCardioActivityInfoForActivity(activity) ?: return
        // Checks for an empty list first, because calculateDuration cannot handle one.
        val duration = if (heartRates.isNotEmpty()) {
            calculateDuration(heartRates)
        } else {
            return
        }

        // A zero-length span, such as a single sample or identical timestamps, leaves the activity
        // and its row unchanged.
        if (duration.totalSeconds > 0) {
            activityInfo.activity!!.apply activity@{
                updateDuration(duration)
                // The weight comes from the calculator's own userDetails, not from this class's
                // injected field.
                updateKcal(activityCalorieCalculator.calculateActivityCalories(activityInfo, activityCalorieCalculator.userDetails.effectiveWeight))

                recalculateSpeed()

                // Update the Activity
                val values = ContentValues().apply {
                    put(ActivityTable.DURATION, this@activity.duration.totalSeconds)
                    put(ActivityTable.KCAL, kcal)
                    put(ActivityTable.SPEED, speed.value)
                    // The boolean dirty flag is stored as the integer 1 or 0.
                    put(ActivityTable.DIRTY, if (dirty) 1 else 0)
                    put(ActivityTable.MODIFIED, modified.timeInMillis)
                }
                // Writes only the five columns above to the row with the activity's local id.
                activityDataMapper.updateByLocalIdAsync(this, values)
            }
        }
    }

    /**
     * Unlike the duration path, this has no zero-duration guard, so a span of 0 seconds is still
     * passed to the calculator.
     */
    suspend fun updateCardioActivityCaloriesBasedOnHeartRateSession(heartRates: List<HeartRate>, activity: Activity) {
        val activityInfo = findCardioActivityInfoForActivity(activity) ?: return
        val duration = if (heartRates.isNotEmpty()) {
            calculateDuration(heartRates)
        } else {
            return
        }

        // The weight is converted to kilograms before being passed, together with the span in
        // seconds and the raw samples.
        activityCalorieCalculator.calculateHeartRateCalories(WeightConverter.convertToKg(userDetails.effectiveWeight).value, duration.totalSeconds, heartRates).let { kcal ->
            activityInfo.activity!!.apply activity@{
                // If the result is zero or negative, the previous kcal is kept, but the row is
                // still written with the current dirty and modified values.
                if (kcal > 0) {
                    updateKcal(kcal)
                }

                val values = ContentValues().apply {
                    put(ActivityTable.KCAL, this@activity.kcal)
                    put(ActivityTable.DIRTY, if (this@activity.dirty) 1 else 0)
                    put(ActivityTable.MODIFIED, modified.timeInMillis)
                }
                activityDataMapper.updateByLocalIdAsync(this, values)
            }
        }
    }
}
