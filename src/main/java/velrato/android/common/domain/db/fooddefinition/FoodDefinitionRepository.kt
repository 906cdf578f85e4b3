package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester
import velrato.android.common.domain.db.foodbarcode.operation.SetFoodBarcodeClean
import velrato.android.common.domain.db.foodportion.FoodPortionRepository
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import velrato.android.common.domain.model.foodportion.FoodPortion
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodDefinitionRepository @Inject constructor() {

    @Inject
    lateinit var mapper: FoodDefinitionMapper

    @Inject
    lateinit var foodPortionRepository: FoodPortionRepository

    @Inject
    lateinit var foodBarcodeRequester: FoodBarcodeRequester

    suspend fun findByLocalIdAsync(localId: Long): FoodDefinition? =
        withContext(Dispatchers.IO, FoodDefinitionRepositoryFindByLocalIdAsyncClosure2(localId, this))

    /**
     * Sends a barcode added on this device to the server, under its food definition, and marks it
     * clean once the server took it. Until the definition has a url id (is synced) nothing is sent
     * and the barcode stays dirty.
     */
    suspend fun storeFoodBarcode(foodBarcode: FoodBarcode) {
        val foodDefinition = findByLocalIdAsync(foodBarcode.localFoodId)
        if (foodDefinition == null || foodDefinition.urlId.isNullOrEmpty()) {
            return
        }
        if (foodBarcodeRequester.put(foodBarcode, foodDefinition).isSuccessful) {
            SetFoodBarcodeClean(foodBarcode).executeSuspend()
        }
    }

    /**
     * Matches on the remote "id" column, not the local "_id"; limit(1) keeps at most one row, and
     * null comes back when the mapper finds none.
     */
    suspend fun findByRemoteIdAsync(remoteId: String): FoodDefinition? = withContext(Dispatchers.IO) {
        val builder = SqlQueryBuilder().from("food_definition").where("id").equalTo(remoteId).limit(1)
        val cursor = SelectDatabaseOperation(builder.build()).executeSuspend()
        mapper.map(cursor)
    }

    /**
     * The result always holds at least one entry, the default portion, even when no stored
     * portions exist for localId.
     */
    internal suspend fun findPortionsByLocalIdAsync(localId: Long): List<FoodPortion> {
        val portions = foodPortionRepository.findByLocalFoodDefinitionIdAsync(localId)
        // The generic gram / ml portion always comes first.
        val defaultPortion = FoodPortion(FoodPortion.LIMIT, "gram / ml", 1, 50.0, "gram / ml", false, false)
        // Prepending keeps the default portion at index 0 ahead of the stored portions, in their
        // returned order.
        return (listOf(defaultPortion) + portions).toMutableList()
    }
}
