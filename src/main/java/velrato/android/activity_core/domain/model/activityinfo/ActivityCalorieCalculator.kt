package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.heartrate.domain.model.HeartRate
import javax.inject.Inject
import kotlin.math.roundToInt

class ActivityCalorieCalculator @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var durationCalculator: ActivityDurationCalculator

    /**
     * Calculates the number of kcal the user will burn doing an activity with given met value and given duration
     * @return The quantized kcal value as an Integer, capped at 9999
     */
    fun calculateCalories(weightInKg: Float, met: Float, durationInSeconds: Int): Int {
        // kcal = hours × kg × MET × PAL, truncated toward zero; e.g. 1800 s, 70 kg, MET 8, PAL 1.0
        // gives 0.5 × 70 × 8 = 280.
        val kcalValue = ((durationInSeconds / 3600f) * weightInKg * met * userDetails.getPhysicalCondition().palFactor.toFloat()).toInt()
        return minOf(kcalValue, 9999)
    }

    /**
     * Calculates the kcal for the given editable activity data, using the current user's weight.
     */
    fun calculateEditableCalories(activityEditableData: ActivityEditableData): Int {
        val weight = WeightConverter.convertToKg(userDetails.effectiveWeight)
        // The trailing false is passed through to the duration calculator unchanged.
        val duration = ActivityDurationCalculator.calculateDuration(activityEditableData.duration, activityEditableData.definitionInfo.type, activityEditableData.restPeriod, activityEditableData.setType, activityEditableData.sets, false)
        return calculateCalories(weight.value, activityEditableData.definitionInfo.met, duration.totalSeconds)
    }

    /**
     * Use this method when the activity for this activity info already exists.
     */
    @JvmOverloads fun calculateActivityCalories(activityInfo: ActivityInfo, weight: Weight = userDetails.effectiveWeight): Int {
        // A null activity throws here, so only call this for infos whose activity exists.
        weight.let { weight ->
            val weightInKg = WeightConverter.convertToKg(weight)
            val activity = activityInfo.activity!!
            val definition = activityInfo.definition
            val duration = durationCalculator.calculateActivityDuration(activity, definition.type, false)
            return calculateCalories(weightInKg.value, definition.met, duration.totalSeconds)
        }
    }

    /**
     * Estimates the burned kcal based on the average heart rate of the session.
     *
     * @param weight the user's weight in kilograms
     * @param duration duration of the session in seconds
     * @param heartRateSession the heart rate recording for this session
     */
    fun calculateHeartRateCalories(weight: Float, duration: Int, heartRateSession: List<HeartRate>): Int {
        val palFactor = userDetails.getPhysicalCondition().palFactor.toFloat()
        val age = userDetails.age
        // Despite the name this holds the truncated average heart rate; an empty session gives 0.
        val sumOfAllHeartRates = heartRateSession.takeIf(List<HeartRate>::isNotEmpty)?.map { it.value }?.average()?.toInt() ?: 0

        // Gender-specific linear formulas give kJ per minute; multiplying by minutes and dividing
        // by 4.184 converts to kcal.
        val heartRateCalories = if (userDetails.gender == Gender.FEMALE) {
            ((((sumOfAllHeartRates * 0.4472) - (0.1263 * weight) + (0.074 * age) - 20.4022) * (duration / 60.0)) / 4.184)
        } else {
            ((((0.6309 * sumOfAllHeartRates) + (0.1988 * weight) + (0.2017 * age) - 55.0969) * (duration / 60.0)) / 4.184)
        }

        val roundedHeartRateCalories = ((heartRateCalories * palFactor)).roundToInt()
        // Low heart rates can make the formula negative, so the result is clamped at 0.
        return maxOf(0, roundedHeartRateCalories)
    }
}
