/*
 * A suspend block that takes a CoroutineScope and returns nothing, the shape withContext accepts.
 * Both its init block and invoke throw NullPointerException.
 */
package velrato.android.common.domain.db.foodinstance

import kotlinx.coroutines.CoroutineScope

internal class FoodInstanceDataMapperMarkAsDeletedAsyncClosure2 : suspend (CoroutineScope) -> Unit {
    init {
        // Creating this block always fails.
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
