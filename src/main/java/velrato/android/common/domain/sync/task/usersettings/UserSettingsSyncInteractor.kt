/*
 * Builds the outgoing user-settings payload from a local preference and the user's details, and
 * records the user-settings sync time. findUpdated always returns a one-element list, so the
 * caller receives exactly one snapshot of the current settings.
 */
package velrato.android.common.domain.sync.task.usersettings

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.model.usersettings.UserSettingsBuilder
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UserSettingsSyncInteractor @Inject constructor() : SyncableObjectInteractor<UserSettings>() {
    @Inject lateinit var userSettingsMapper: UserSettingsMapper

    override suspend fun findUpdated(): List<UserSettings> {
        // The preference defaults to true when it is unset, so a missing value is sent as 1.
        val nutritionIntegrationOption =
            if (VelratoAppBase.prefs.preferences.getBoolean("usersettings.nutrition_add_calories_burned", true)
            ) 1 else 0

        // Only FEMALE maps to 1; any other avatar type, including null, maps to 0.
        val userAvatarType = if (userSettingsMapper.userDetails.avatarType == AvatarType.FEMALE) 1 else 0
        val userSettingsBuilder =
            UserSettingsBuilder()
                .putSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES, nutritionIntegrationOption)
                .putSetting(UserSettings.UserSettingsOption.AVATAR_TYPE, userAvatarType)

        return listOf(UserSettings(userSettingsBuilder.settings))
    }

    override fun setSyncTimestamp(
        newSyncTime: Long,
        lastSyncTime: Long?,
    ) {
        // lastSyncTime is ignored; the new time overwrites the stored value under the
        // USER_SETTINGS key.
        VelratoAppBase.syncPrefs.putSyncTime(newSyncTime, CommonSyncTimestampTracker.Options.USER_SETTINGS.key)
    }
}
