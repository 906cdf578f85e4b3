/*
 * Carries gender, age and height for a scale measurement; these three can be changed, while
 * athleteMode is fixed and defaults to false.
 */
package velrato.android.features.devices.domain.model.scale

import velrato.android.common.data.unit.Height
import velrato.android.common.domain.model.gender.Gender

import java.io.Serializable

data class ScaleMeasurementUserInfo(
        var gender: Gender,
        var age: Int,
        var height: Height,
        val athleteMode: Boolean = false
) : Serializable
