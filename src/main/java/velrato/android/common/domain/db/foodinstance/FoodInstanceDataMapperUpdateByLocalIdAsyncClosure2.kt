/*
 * A suspend block that takes a CoroutineScope and returns an Int, the shape withContext accepts.
 * Its init block and invoke both throw.
 */
package velrato.android.common.domain.db.foodinstance

import kotlinx.coroutines.CoroutineScope

internal class FoodInstanceDataMapperUpdateByLocalIdAsyncClosure2 : suspend (CoroutineScope) -> Int {
    init {
        // Creating this block always fails.
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope): Int {
        throw NullPointerException()
    }
}
