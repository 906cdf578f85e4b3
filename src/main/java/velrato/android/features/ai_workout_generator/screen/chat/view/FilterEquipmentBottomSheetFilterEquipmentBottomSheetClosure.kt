/*
 * Coroutine block that only yields, so other coroutines waiting on the same dispatcher may run
 * before its caller resumes.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

internal class FilterEquipmentBottomSheetFilterEquipmentBottomSheetClosure :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends once before continuing.
        yield()
    }
}
