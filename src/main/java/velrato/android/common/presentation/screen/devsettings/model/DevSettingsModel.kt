package velrato.android.common.presentation.screen.devsettings.model

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

/**
 * Reads the developer settings that other classes need.
 */
class DevSettingsModel @Inject constructor() {

    /**
     * The user the admin acts as (stored by the admin settings), or null when none is stored.
     */
    fun getActAsUserId(): Int? {
        val userId = VelratoAppBase.prefs.preferences.getInt("dev.act_as_user_id", 0)
        return if (userId > 0) userId else null
    }
}
