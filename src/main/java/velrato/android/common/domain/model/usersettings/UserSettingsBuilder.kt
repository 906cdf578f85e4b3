/*
 * Gathers option values through chained putSetting calls; putting an option again replaces its
 * value but keeps its original position.
 */
package velrato.android.common.domain.model.usersettings

import velrato.android.common.domain.model.usersettings.UserSettings.UserSettingsOption

class UserSettingsBuilder {
    val settings = LinkedHashMap<UserSettingsOption, Int>()

    fun putSetting(userSettingsOption: UserSettingsOption, value: Int): UserSettingsBuilder {
        settings[userSettingsOption] = value
        return this
    }
}
