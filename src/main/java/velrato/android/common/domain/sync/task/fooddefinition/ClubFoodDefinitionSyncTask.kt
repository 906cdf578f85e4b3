package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

/**
 * Pulls club food definitions; objects are synced singly, never batched.
 */
class ClubFoodDefinitionSyncTask @Inject constructor() : SyncTask<FoodDefinition>() {
    override fun getInteractor() = syncInteractor
    override fun isBatchSync(): Boolean = false

    /**
     * Remote changes for this task are fetched one page at a time through the club food definition
     * endpoint, with page passed through unchanged.
     */
    override suspend fun getRemoteChanges(page: Int) = syncPermissionInteractor.getClubFoodDefinitions(page)
}
