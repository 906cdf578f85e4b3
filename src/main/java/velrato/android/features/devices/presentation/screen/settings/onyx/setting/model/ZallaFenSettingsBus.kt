/*
 * Gives each editable body setting, namely height, birthday, gender and activity level, its own
 * flow on top of CoroutineBus. Code that holds this instance can emit to one flow, and collectors
 * of that flow alone receive the change.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.data.unit.Height
import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import java.util.Calendar
import javax.inject.Inject

class ZallaFenSettingsBus @Inject constructor() : CoroutineBus() {

    val heightUpdates = ExtensionsUtils.createSharedFlow<Height>()

    val birthdayUpdates = ExtensionsUtils.createSharedFlow<Calendar>()

    val genderUpdates = ExtensionsUtils.createSharedFlow<Gender>()

    val activityLevelUpdates = ExtensionsUtils.createSharedFlow<ZallaFenOnyxActivityLevel>()
}
