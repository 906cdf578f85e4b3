package velrato.android.features.ai_workout_generator.screen.chat.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FilterEquipmentBottomSheetFilterEquipmentBottomSheetListenerOnFilterChangedClosure :
    suspend (CoroutineScope) -> Unit {

    /**
     * Only pauses for 50 ms and touches no state; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits briefly before the sheet state is updated further.
        delay(50)
    }
}
