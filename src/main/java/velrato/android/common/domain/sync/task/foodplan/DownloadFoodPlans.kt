/*
 * Downloads the server's food plans, stores them locally and then records that the food plan sync
 * finished. download() drives the whole path: fetch, insert, then run the success callback.
 * fetchFoodPlans and createOnSuccessCallback are open so a subclass can change where plans come
 * from or what happens afterwards. The injected requester must be set before download runs.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.db.foodplan.operation.InsertFoodPlans
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

open class DownloadFoodPlans @Inject constructor() {
    @Inject lateinit var requester: FoodPlanRequester

    val dataMapper: FoodPlanDataMapper = FoodPlanDataMapper()

    suspend fun download() {
        val foodPlans = fetchFoodPlans()
        val insertOperation = InsertFoodPlans(foodPlans)
        // A database component is built and injected into the insert operation before
        // executeSuspend, so its dependencies are in place when it runs.
        DaggerDatabaseComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().inject(insertOperation)
        insertOperation.executeSuspend()
        // This step is reached only after the insert returns; if fetching or inserting throws,
        // finish is skipped and no sync timestamp is updated.
        createOnSuccessCallback().finish()
    }

    open suspend fun fetchFoodPlans(): List<FoodPlan> {
        return requester.get()
    }

    open fun createOnSuccessCallback(): OnSuccessLogTime<*> {
        return CommonOnSuccessUpdateSyncTimestamp("food plans downloaded : sync task finished", CommonSyncTimestampTracker.Options.FOOD_PLAN)
    }
}
