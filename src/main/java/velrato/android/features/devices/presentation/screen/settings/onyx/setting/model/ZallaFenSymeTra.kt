/*
 * Carries one loaded set of settings values for display: gender, optional birth date and age,
 * height both as a value and as ready-made text, and an optional activity level.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model

import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel

class ZallaFenSymeTra(
    val gender: Gender,
    val birthDate: Timestamp?,
    val age: Int?,
    val height: Height,
    val userHeightFormatted: String,
    val activityLevel: ZallaFenOnyxActivityLevel?
)
