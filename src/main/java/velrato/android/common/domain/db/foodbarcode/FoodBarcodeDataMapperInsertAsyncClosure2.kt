/*
 * Suspend function on a coroutine scope whose invoke always throws NullPointerException without
 * returning.
 */
package velrato.android.common.domain.db.foodbarcode

import kotlinx.coroutines.CoroutineScope

internal class FoodBarcodeDataMapperInsertAsyncClosure2 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        throw NullPointerException()
    }
}
