/*
 * Runs as a suspend step: it takes the client from the task, fetches the settings once and writes
 * each value to the prefs under a fixed key, logging the start and the end.
 */
package velrato.android.common.domain.sync.task.systemsettings

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.systemsettings.client.SystemSettingsApiClient
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

// Fetches the system settings and stores each flag in the prefs.
internal class SystemSettingsSyncTaskSyncClosure1x1(
    private val task: SystemSettingsSyncTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.log("Run System settings sync task")
        val apiClient = task.apiClient
        val systemSettingsApiClient = apiClient.systemSettingsApiClient.value as SystemSettingsApiClient
        // Retrofit gives a null body on a non-success response.
        val systemSettings = systemSettingsApiClient.getSystemSettings().body()

        // A null body writes nothing, so the values already in the prefs stay.
        systemSettings?.let {
            // A missing flag is stored as false.
            VelratoAppBase.getPrefs().putBoolean("enable_training_plan_weights", it.result.enable_training_plan_weights ?: false)
            VelratoAppBase.getPrefs().putBoolean("use_batch_activity_inserts_api", it.result.use_batch_activity_inserts_api ?: false)
            VelratoAppBase.getPrefs().putBoolean("enable_ai_workout_creator", it.result.enable_ai_workout_creator ?: false)
            // This putInt takes the value before the key; a missing post limit becomes 1, and a
            // missing comment limit becomes 0.
            VelratoAppBase.getPrefs().putInt(it.result.max_images_in_post ?: 1, "max_images_in_post")
            VelratoAppBase.getPrefs().putInt(it.result.max_images_in_comment ?: 0, "max_images_in_comment")
            VelratoAppBase.getPrefs().putBoolean("enable_emoji_in_community", it.result.enable_emoji_in_community ?: false)
            VelratoAppBase.getPrefs().putBoolean("enable_waiting_list_in_flexible_schedule", it.result.enable_waiting_list_in_flexible_schedule ?: false)
        }
        // Logged even when nothing was stored.
        Logger.log("System settings sync finished")
    }
}
