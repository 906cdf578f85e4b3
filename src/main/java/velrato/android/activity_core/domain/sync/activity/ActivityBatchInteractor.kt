/*
 * Holds the injected ActivityRequester that the batch put and delete closures call.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import javax.inject.Inject

class ActivityBatchInteractor @Inject constructor() {
    @Inject
    lateinit var activityRequester: ActivityRequester

    companion object
}
