/*
 * Handles the activity-definition case of the shared syncable-object interactor by recording the
 * last sync time in the common timestamp tracker.
 */
package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

class ActivityDefinitionSyncInteractor @Inject constructor() : SyncableObjectInteractor<ActivityDefinition>() {
    /**
     * The timestamp arrives in seconds and is converted by Timestamp.fromSeconds. databaseId is
     * ignored, so one timestamp covers all activity definitions.
     */
    override fun setSyncTimestamp(timestamp: Long, databaseId: Long?) {
        CommonSyncTimestampTracker.setTimestamp(
            CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION,
            Timestamp.fromSeconds(timestamp)
        )
    }
}
