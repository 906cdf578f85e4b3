package velrato.android.features.heartrate.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Defines the 6 ObvaDor heart rate zones.
 * Each zone defines a range expressed as a percentage of max heart rate.
 *
 * @param rangeStart The start percentage of the zone (inclusive)
 * @param rangeEnd The end percentage of the zone (exclusive)
 */
enum class HeartRateZone(
    val technicalName: String,
    @StringRes val nameResId: Int,
    @StringRes val descriptionResId: Int,
    val rangeStart: Float,
    val rangeEnd: Float,
    @ColorRes val colorResId: Int
) {
    REST(
        technicalName = "z0",
        nameResId = R.string.heart_rate_zone_rest,
        descriptionResId = R.string.heart_rate_zone_rest,
        rangeStart = 0F,
        rangeEnd = 50F,
        colorResId = R.color.hr_state_rest
    ),
    EASY(
        technicalName = "z1",
        nameResId = R.string.heart_rate_zone_easy,
        descriptionResId = R.string.heart_rate_zone_easy_description,
        rangeStart = 50F,
        rangeEnd = 60F,
        colorResId = R.color.hr_state_easy
    ),
    LIGHT(
        technicalName = "z2",
        nameResId = R.string.heart_rate_zone_light,
        descriptionResId = R.string.heart_rate_zone_light_description,
        rangeStart = 60F,
        rangeEnd = 70F,
        colorResId = R.color.hr_state_light
    ),
    MODERATE(
        technicalName = "z3",
        nameResId = R.string.heart_rate_zone_moderate,
        descriptionResId = R.string.heart_rate_zone_moderate_description,
        rangeStart = 70F,
        rangeEnd = 80F,
        colorResId = R.color.hr_state_moderate
    ),
    HIGH(
        technicalName = "z4",
        nameResId = R.string.heart_rate_zone_high,
        descriptionResId = R.string.heart_rate_zone_high_description,
        rangeStart = 80F,
        rangeEnd = 90F,
        colorResId = R.color.hr_state_high
    ),
    MAX(
        technicalName = "z5",
        nameResId = R.string.heart_rate_zone_max,
        descriptionResId = R.string.heart_rate_zone_max_description,
        rangeStart = 90F,
        rangeEnd = 100F,
        colorResId = R.color.hr_state_max
    );

    /**
     * Equals 10 for every zone except REST, which spans 50; a zone whose end is below its start
     * counts as 0 rather than a negative width.
     */
    val rangeSizePercentage = (rangeEnd - rangeStart).takeIf { it >= 0F } ?: 0F

    /**
     * Rounds to the nearest BPM, e.g. HIGH with a max of 185 ends at 0.9 * 185 = 166.5, rounded to
     * 167.
     */
    fun getRangeEndBPM(maxHeartRate: Int): Int = (rangeEnd / 100F * maxHeartRate).roundToInt()

    fun getRangeStartBPM(maxHeartRate: Int): Int = (rangeStart / 100F * maxHeartRate).roundToInt()

    companion object {
        /**
         * Returns the heart rate zone that matches the given heart rate and max value.
         * Each zone defines a range expressed as percentage of max heart rate.
         */
        fun zoneForHeartRate(hr: Int, maxValue: Int): HeartRateZone {
            // The percentage is floored to a whole number before matching, so 189 of 210 gives
            // exactly 90 and lands in MAX, not HIGH. A maxValue of 0 divides by zero and produces
            // a value no range contains, so the result falls back to REST.
            val hrPercentage = floor(hr.toFloat() / maxValue * 100F).toInt().toFloat()
            // Ranges exclude their end, so 100% or more matches no zone and also falls back to
            // REST, as do negative values.
            return entries.firstOrNull { hrPercentage in it.rangeStart..<it.rangeEnd } ?: REST
        }
    }
}
