/*
 * Looks up food portions by food definition or by row id, running each query on the IO dispatcher
 * through its own closure class.
 */
package velrato.android.common.domain.db.foodportion

import javax.inject.Inject
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodPortionRepository @Inject constructor() {

    /**
     * This field is not injected, so set it before either find call: the closures read it, and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mapper: FoodPortionMapper

    suspend fun findByLocalFoodDefinitionIdAsync(localFoodDefinitionId: Long) =
            withContext(Dispatchers.IO, FoodPortionRepositoryFindByLocalFoodDefinitionIdAsyncClosure2(localFoodDefinitionId, this))

    suspend fun findByLocalPortionId(localPortionId: Long) =
            withContext(Dispatchers.IO, FoodPortionRepositoryFindByLocalPortionIdClosure2(localPortionId, this))
}
