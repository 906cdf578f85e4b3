/*
 * Turns a series of heart-rate samples into the minutes spent in each heart-rate zone. It also
 * reads and writes the fitpoint value of each zone in prefs, under a key built from the zone's
 * technicalName, and checks timestamps against a fixed cutoff.
 */
package velrato.android.features.fitpoints.domain.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateZone
import java.util.Calendar

object FitpointsCalculator {
    private const val MAX_ELAPSED_MINUTES = 5
    /**
     * Each interval up to the next sample goes to the zone of the earlier sample, and the last
     * sample adds nothing. For example, samples at 0s and 90s give 1.5 minutes to the first
     * sample's zone. Every zone is present, in values() order, even when its total is zero.
     */
    fun calculateMinutesPerZone(maxHR: Int, heartRates: List<HeartRate>): LinkedHashMap<HeartRateZone, Float> {
        val zoneMap = LinkedHashMap<HeartRateZone, Float>()
        HeartRateZone.values().forEach { zoneMap[it] = 0f }

        if (heartRates.isEmpty()) {
            return zoneMap
        }

        for (i in 0 until heartRates.size - 1) {
            val current = heartRates[i]
            val next = heartRates[i + 1]
            val elapsedSeconds = next.timestamp.toSeconds() - current.timestamp.toSeconds()

            // Gaps between two measurements longer than the limit are not counted
            val tooLongIntervalBetTwoMeasures = elapsedSeconds > MAX_ELAPSED_MINUTES * 60
            // A gap over 300 seconds is dropped whole, while a gap of exactly 300 seconds still
            // counts as 5 minutes.
            if (tooLongIntervalBetTwoMeasures) {
                continue
            }

            val heartRateZone = HeartRateZone.zoneForHeartRate(current.value, maxHR)
            zoneMap[heartRateZone] = (zoneMap[heartRateZone] ?: 0f) + (elapsedSeconds / 60f)
        }

        return zoneMap
    }

    fun getZoneFitpoints(heartRateZone: HeartRateZone): Int {
        @Suppress("MagicNumber")
        val value = when (heartRateZone) {
            HeartRateZone.REST -> 0
            HeartRateZone.EASY -> 10
            HeartRateZone.LIGHT -> 20
            HeartRateZone.MODERATE -> 30
            HeartRateZone.HIGH -> 40
            HeartRateZone.MAX -> 40
        }
        // The table value is passed to prefs with the same key that setZoneFitpoints writes.
        return VelratoAppBase.prefs.getOrSetInt("fitpoints.${heartRateZone.technicalName}", value)
    }

    fun isBeforeFitpointsCutoff(timestamp: Timestamp): Boolean {
        val endTimeCalendar = Calendar.getInstance()
        @Suppress("MagicNumber")
        endTimeCalendar.set(2024, Calendar.JUNE, 30, 0, 0, 0)
        // The cutoff is built in the device's default time zone. Milliseconds are cleared because
        // set() leaves the current time's milliseconds in place.
        endTimeCalendar.set(Calendar.MILLISECOND, 0)
        return timestamp.isBefore(Timestamp.Factory.fromMillis(endTimeCalendar.timeInMillis))
    }

    fun setZoneFitpoints(heartRateZone: HeartRateZone, value: Int) {
        // Argument order is value first, then key.
        VelratoAppBase.prefs.putInt(value, "fitpoints.${heartRateZone.technicalName}")
    }
}
