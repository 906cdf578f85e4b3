/*
 * Downloads club food definitions and merges them into local storage as a task run by the shared
 * SyncTask flow. getRemoteChanges hands off to a private helper. The helper checks the nutrition
 * club-feature permission, fetches club definitions from the requester, passes them to the data
 * mapper's insert-or-update-if-newer call, and then records the sync time. The four fields are
 * injected after construction, so they must be set before the task runs.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.db.fooddefinition.sync.ClubFoodDefinitionSyncInteractor
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

class ClubFoodDefinitionSyncTask @Inject constructor() : SyncTask<FoodDefinition>() {
    @Inject
    lateinit var syncInteractor: ClubFoodDefinitionSyncInteractor

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var requester: FoodDefinitionRequester

    @Inject
    lateinit var dataMapper: FoodDefinitionDataMapper

    override fun getInteractor() = syncInteractor
    override fun isBatchSync(): Boolean = false

    override suspend fun getRemoteChanges(page: Int) = getClubFoodDefinitions(page)

    /**
     * Skipped when none of the user's clubs has nutrition on. The requester pages by itself from
     * the club sync time, so page is not needed; that time moves to the start of this download.
     */
    private suspend fun getClubFoodDefinitions(@Suppress("UNUSED_PARAMETER") page: Int) {
        if (syncPermissionInteractor.shouldSkipSyncForClubFeature(ClubFeatureOption.NUTRITION)) {
            return
        }
        // This is read before the request, so any server change made during the download falls
        // after the stored time and is fetched again on the next run.
        val start = Timestamp.Factory.now().timeInMillis
        dataMapper.insertOrUpdateIfNewerThanLocal(requester.getClub())
        // This is reached only if the fetch and the merge both return normally. An exception
        // leaves the previous sync time unchanged.
        setLastSyncTime(start)
    }
}
