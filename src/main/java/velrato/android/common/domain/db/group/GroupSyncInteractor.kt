/*
 * Plugs Group into the syncable-object interactor while overriding setSyncTimestamp so no
 * timestamp is stored for any group.
 */
package velrato.android.common.domain.db.group

import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor

class GroupSyncInteractor : SyncableObjectInteractor<Group>() {

    override fun setSyncTimestamp(id: Long, timestamp: Long?) {
        // Intentionally does nothing.
    }
}
