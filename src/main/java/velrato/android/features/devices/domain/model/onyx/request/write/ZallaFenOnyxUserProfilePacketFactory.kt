package velrato.android.features.devices.domain.model.onyx.request.write

import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.unitsystem.WeightUnitSystem
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel

import javax.inject.Inject

/**
 * Builds the user profile packet the Onyx scale needs before it measures body composition.
 */
class ZallaFenOnyxUserProfilePacketFactory @Inject constructor() {

    @Inject lateinit var scale: ZallaFenOnyx
    @Inject lateinit var weightUnitSystem: WeightUnitSystem

    /**
     * Gender is sent as 1 for male and 0 otherwise, the unit system as 0 for metric and 1 for
     * imperial, and the activity level as the id of the level chosen in the scale's settings
     * (the first level when none was chosen).
     */
    fun create(gender: Gender?, heightCm: Int, age: Int): ZallaFenOnyxUserProfilePacket {
        val genderValue = if (gender == Gender.MALE) 1 else 0
        val unitSystemValue = if (weightUnitSystem == WeightUnitSystem.IMPERIAL) 1 else 0
        val activityLevel = scale.activityLevel ?: ZallaFenOnyxActivityLevel.entries.first()
        return ZallaFenOnyxUserProfilePacket(
            gender = genderValue,
            height = heightCm,
            age = age,
            unitSystem = unitSystemValue,
            activityLevel = activityLevel.id
        )
    }
}
