/*
 * Block passed to withContext by FoodPortionDataMapper.deletePortion, so the delete runs on the IO
 * dispatcher and returns the Int from DeleteFoodPortion.
 */
package velrato.android.common.domain.db.foodportion

import velrato.android.common.domain.db.foodportion.operation.DeleteFoodPortion
import velrato.android.common.domain.model.foodportion.FoodPortion
import kotlinx.coroutines.CoroutineScope

internal class FoodPortionDataMapperDeletePortionClosure2(
        private val portion: FoodPortion
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return DeleteFoodPortion(portion).executeSuspend()
    }
}
