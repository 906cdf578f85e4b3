/*
 * Uploads the food barcodes that the shared SyncTask flow reports as unsynced, one item per call,
 * through the food definition repository. Both fields are injected after construction.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.domain.db.foodbarcode.FoodBarcodeSyncInteractor
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

class FoodBarcodeSyncTask @Inject constructor() : SyncTask<FoodBarcode>() {
    @Inject
    lateinit var syncInteractor: FoodBarcodeSyncInteractor

    @Inject
    lateinit var foodDefinitionRepository: FoodDefinitionRepository

    override fun getInteractor() = syncInteractor
    override fun isBatchSync(): Boolean = false

    /**
     * The call's return value, if any, is ignored. A failure reaches the base class only if it is
     * thrown.
     */
    override suspend fun sendRequestForUnsyncedObject(unsyncedItem: FoodBarcode) {
        foodDefinitionRepository.storeFoodBarcode(unsyncedItem)
    }
}
