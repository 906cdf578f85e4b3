/*
 * Holds the heart rate zones paired with their fitpoints, in display order, plus a flag for
 * whether wearables can be connected.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model

import velrato.android.features.heartrate.domain.model.HeartRateZone

data class FitpointsExplanationState(
        val fitpointsForHeartRateZones: List<Pair<HeartRateZone, Int>>,
        val clubAllowsConnectingWearables: Boolean
) {
    companion object {
        /**
         * Fixed values that rise from EASY to MAX, not taken from the calculator.
         */
        val DEFAULT = FitpointsExplanationState(
                fitpointsForHeartRateZones = listOf(
                        Pair(HeartRateZone.EASY, 10),
                        Pair(HeartRateZone.LIGHT, 20),
                        Pair(HeartRateZone.MODERATE, 30),
                        Pair(HeartRateZone.HIGH, 40),
                        Pair(HeartRateZone.MAX, 50)
                ),
                clubAllowsConnectingWearables = false
        )
    }
}
