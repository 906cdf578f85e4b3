package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.ExtensionsUtils
import javax.inject.Inject

/**
 * Shared flows that carry height, birth date, gender and activity level changes from the settings
 * screen to listeners.
 */
class ZallaFenSettingsBus @Inject constructor() : CoroutineBus() {

    val heightUpdates = ExtensionsUtils.createSharedFlow()

    val timestampUpdates = ExtensionsUtils.createSharedFlow()

    val genderUpdates = ExtensionsUtils.createSharedFlow()

    val activityLevelUpdates = ExtensionsUtils.createSharedFlow()
}
