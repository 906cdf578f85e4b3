/*
 * Runs as a suspend callback that opens the difficulty bottom sheet. It clears focus and asks the
 * view model to show the DIFFICULTY sheet, passing isExpanded through.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AiWorkoutChatScreenOpenDifficultySheetClosure(
    val isExpanded: Boolean,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val viewModel: AiWorkoutChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isExpanded) {
            // Only when isExpanded is true does it hide the keyboard and then wait 200 ms before
            // focus is cleared; otherwise it goes straight on.
            keyboardController?.hide()
            delay(200)
        }
        focusManager.clearFocus()
        viewModel.showBottomSheet(AiWorkoutChatViewModel.BottomSheetState.DIFFICULTY, isExpanded)
    }
}
