/*
 * Reacts to a chosen difficulty. It brings the keyboard back if the bottom sheet had closed it,
 * saves the choice in prefs, and writes it into view model state. It then launches the sheet
 * display step on the given scope.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusRequester

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DifficultySelectedCallback(
    private val chatState: AiWorkoutChatState,
    private val focusRequester: FocusRequester,
    private val viewModel: AiWorkoutChatViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState
) : (Difficulty) -> Unit {
    override fun invoke(difficulty: Difficulty) {
        // Focus is requested only when the flag says the sheet closed the keyboard, so a keyboard
        // the user closed stays closed.
        if (chatState.isKeyboardClosedDueToBottomSheet) {
            focusRequester.requestFocus()
        }
        VelratoAppBase.prefs.putInt(difficulty.id, "ai_coach_selected_level")
        // Both fields change in one copy, so observers never see the new difficulty while the flag
        // is still true.
        viewModel.setState(
            viewModel.state.value.copy(
                isKeyboardClosedDueToBottomSheet = false,
                selectedDifficulty = difficulty
            )
        )

        coroutineScope.launch(block = AiWorkoutChatScreenDisplayBottomSheetClosure(sheetState, viewModel))

    }
}
