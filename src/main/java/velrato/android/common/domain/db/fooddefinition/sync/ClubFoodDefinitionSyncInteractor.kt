/*
 * Saves the time of the last club food definition sync in syncPrefs under the FOOD_DEFINITION_CLUB
 * key. The key never uses clubId, so every club shares one timestamp.
 */
package velrato.android.common.domain.db.fooddefinition.sync

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

class ClubFoodDefinitionSyncInteractor @Inject constructor() : SyncableObjectInteractor<FoodDefinition>() {
    override fun setSyncTimestamp(timestamp: Long, clubId: Long?) {
        VelratoAppBase.syncPrefs.setTimestamp(timestamp, CommonSyncTimestampTracker.Options.FOOD_DEFINITION_CLUB.key)
    }
}
