/*
 * Carries an injected API client into the system settings sync step, which reads it when it runs.
 */
package velrato.android.common.domain.sync.task.systemsettings

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SystemSettingsSyncTask @Inject constructor() : SyncTask()
{
    /**
     * Set by field injection after construction; reading it before then throws.
     */
    @Inject lateinit var apiClient: RetrofitApiClient
}
