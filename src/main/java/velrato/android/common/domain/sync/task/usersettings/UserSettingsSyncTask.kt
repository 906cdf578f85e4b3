package velrato.android.common.domain.sync.task.usersettings

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import javax.inject.Inject

/**
 * Task for syncing with the server and retrieving any updated settings.
 */
@StabilityInferred(parameters = 0)
class UserSettingsSyncTask @Inject constructor() : SyncTask<UserSettings>() {
    /**
     * Settings are sent and fetched as one object rather than per item.
     */
    override fun isBatchSync() = true

    @Inject lateinit var syncInteractor: UserSettingsSyncInteractor

    override fun getInteractor() = syncInteractor
    @Inject lateinit var userSettingsRequester: UserSettingsRequester
    @Inject lateinit var userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper

    override suspend fun getRemoteChanges(pageToLoad: Int) {
        // Taken before the request so changes made on the server during the call are not skipped
        // next time.
        val now = Timestamp.Factory.now().timeInMillis
        val userSettings = userSettingsRequester.get()

        if (userSettings != null) {
            // Any value other than 1, including a missing setting, turns the integration off
            // locally.
            val integrationValue = userSettings.getSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES)
            val isEnabled = (integrationValue == 1)
            VelratoAppBase.prefs.putBoolean("usersettings.nutrition_add_calories_burned", isEnabled)

            // A missing avatar setting is stored as 0, the same value sent for non-female avatars.
            val avatarType = userSettings.getSetting(UserSettings.UserSettingsOption.AVATAR_TYPE) ?: 0
            VelratoAppBase.prefs.putInt(
                avatarType,
                "usersettings.avatar_type",
            )

            // We have successfully loaded this time and can use that as the baseline for the next sync.
            setLastSyncTime(now)
        }
    }

    override suspend fun sendRequestForUpdatedObject(settings: UserSettings) {
        // if there is a timestamp then we know we've got changes locally, otherwise we can skip ahead
        if (VelratoAppBase.prefs.getLong("usersettings.lastmodified", 0L) <= 0) {
            return
        }

        val userSettingsResponse = userSettingsRequester.put(settings)

        // The marker is cleared unless the server reports a client error, so other failures still
        // count as sent.
        if (userSettingsResponse.isNotClientError()) {
            VelratoAppBase.prefs.putLong(0L, "usersettings.lastmodified")
        }
    }
}
