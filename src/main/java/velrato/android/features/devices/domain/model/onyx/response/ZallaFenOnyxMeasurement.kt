package velrato.android.features.devices.domain.model.onyx.response

import velrato.android.common.data.unit.Weight

/**
 * visceralFat is a plain constructor parameter, not a property, so that value is not kept on the
 * instance.
 */
class ZallaFenOnyxMeasurement(
        val weight: Weight,
        val fatPercentage: Float,
        val fat: Weight,
        val nonFat: Weight,
        val musclePercentage: Float,
        val muscle: Weight,
        val bodyFatPercentage: Float,
        val bodyFat: Weight,
        val bodyAge: Int,
        val visceralFatPercentage: Float,
        visceralFat: Weight,
        val bodyScore: Int,
        // The Onyx packet carries no body water; only a scale that reports it fills this in.
        val waterPercentage: Float = 0f
) {

    /**
     * Declared here but not read by any constructor parameter.
     */
    enum class ScaleModel {
        ONYX,
        ONYX_SE
    }

}
