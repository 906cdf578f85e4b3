/*
 * Holds the whole AI workout chat screen as one immutable snapshot: the messages, loading and
 * error flags, which dialog or bottom sheet is shown, and the chosen difficulty and equipment. All
 * properties are vals, so a change means building a new instance, for example with copy(), which
 * carries unchanged fields over. The dialog and sheet enums are nested in AiWorkoutChatViewModel,
 * which ties this type to that class.
 */
package velrato.android.features.ai_workout_generator.screen.chat.model

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup

/**
 * No field has a default, so every constructor call must pass all sixteen; initialState below is
 * the ready-made starting value. bottomSheetState and isBottomSheetVisible are separate fields, so
 * nothing here keeps them in agreement.
 */
data class AiWorkoutChatState(
    val hasShownNetworkError: Boolean,
    val isCoachLoading: Boolean,
    val shouldHideUserActions: Boolean,
    val messages: List<AiChatMessage>,
    val dialogState: AiWorkoutChatViewModel.DialogState,
    val bottomSheetState: AiWorkoutChatViewModel.BottomSheetState,
    val isBottomSheetVisible: Boolean,
    val isKeyboardClosedDueToBottomSheet:Boolean,
    val hasReceivedError: Boolean,
    val shouldCancelSuggestionMessage: Boolean,
    val hasShownSuggestionMessage: Boolean,
    val prefilledUserInput: String?,
    val selectedDifficulty: Difficulty,
    val selmeRoSetup: SelmeRoSetup?,
    val isEquipmentBottomsheetClosing: Boolean,
    val selectedEquipment: List<FilterEquipmentItem>,
) {
    /**
     * Every reader of initialState gets the same instance, built once when the companion is first
     * initialized.
     */
    companion object {
        /**
         * Starting state: no messages, nothing loading, no dialog or bottom sheet, NOVICE
         * difficulty and no equipment selected. selmeRoSetup stays null until one is
         * provided, so readers must handle null.
         */
        val initialState = AiWorkoutChatState(
            hasShownNetworkError = false,
            isCoachLoading = false,
            shouldHideUserActions = false,
            messages = emptyList(),
            dialogState = AiWorkoutChatViewModel.DialogState.NONE,
            bottomSheetState = AiWorkoutChatViewModel.BottomSheetState.NONE,
            isBottomSheetVisible = false,
            isKeyboardClosedDueToBottomSheet = false,
            hasReceivedError = false,
            shouldCancelSuggestionMessage = false,
            hasShownSuggestionMessage = false,
            prefilledUserInput = null,
            selectedDifficulty = Difficulty.NOVICE,
            selmeRoSetup = null,
            isEquipmentBottomsheetClosing = false,
            selectedEquipment = emptyList(),
        )
    }
}
