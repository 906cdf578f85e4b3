package velrato.android.features.ai_workout_generator.screen.chat

import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.features.ai_workout_generator.screen.chat.view.DispatchingCallback

/**
 * Adapts the bottom sheet listener to a DispatchingCallback, forwarding each changed filter setup
 * unchanged.
 */
class AiWorkoutChatActivityShowSelmeRoListenerClosure(val callback: DispatchingCallback) : FilterEquipmentBottomSheetFragment.Listener {
    override fun onFilterSetupChanged(setup: SelmeRoSetup) {
        callback(setup)
    }
}
