/*
 * Adapts the bottom sheet's cancel listener to a chat view-model action, invoking the stored
 * callback with no arguments each time cancellation is reported.
 */
package velrato.android.features.ai_workout_generator.screen.chat

import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.features.ai_workout_generator.screen.chat.view.ChatViewModelAction

class AiWorkoutChatActivityShowSelmeRoOnCancelListenerClosure(val callback: ChatViewModelAction) : FilterEquipmentBottomSheetFragment.OnCancelListener {
    override fun onCancel() {
        callback()
    }
}
