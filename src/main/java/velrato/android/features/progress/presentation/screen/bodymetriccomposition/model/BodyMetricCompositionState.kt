/*
 * Holds everything the body composition screen renders: six lists of measurement cards, one per
 * metric group (fat mass, fat percentage, fat-free, muscle, water, bone), plus the tabs to show
 * and details of the user and any selected coach client. As a data class with only val fields,
 * each change is made through copy and yields a new snapshot.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model

import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity

data class BodyMetricCompositionState(
    val fatMassMetrics: List<MeasurementCardData>,
    val fatPercentageMetrics: List<MeasurementCardData>,
    val fatFreeMetrics: List<MeasurementCardData>,
    val muscleMetrics: List<MeasurementCardData>,
    val waterMetrics: List<MeasurementCardData>,
    val boneMetrics: List<MeasurementCardData>,
    val bodyMetricTabs: List<BodyMetricCompositionActivity.Companion.BodyMetricTab>,
    val userGender: Gender,
    val isUserPro: Boolean,
    val isCoachClientSelected: Boolean,
    val coachClientName: String,
    val coachClientPicture: String,
    val isCoachClientPro: Boolean
) {
    companion object {
        /**
         * Starting state with every list empty, every flag false and both strings blank;
         * userGender cannot be null, so it is set to MALE.
         */
        val empty = BodyMetricCompositionState(
            fatMassMetrics = emptyList(),
            fatPercentageMetrics = emptyList(),
            fatFreeMetrics = emptyList(),
            muscleMetrics = emptyList(),
            waterMetrics = emptyList(),
            boneMetrics = emptyList(),
            bodyMetricTabs = emptyList(),
            userGender = Gender.MALE,
            isUserPro = false,
            isCoachClientSelected = false,
            coachClientName = "",
            coachClientPicture = "",
            isCoachClientPro = false
        )
    }
}
