/*
 * Closes the chat's bottom sheet inside a coroutine, hiding the sheet state before telling the
 * view model.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class AiWorkoutChatScreenDisplayBottomSheetClosure(
    val sheetState: SheetState,
    val viewModel: AiWorkoutChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until hiding finishes; a cancellation here means hideBottomSheet never runs.
        sheetState.hide()
        viewModel.hideBottomSheet()
    }
}
