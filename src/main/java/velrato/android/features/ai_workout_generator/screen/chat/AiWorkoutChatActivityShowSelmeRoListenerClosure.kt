package velrato.android.features.ai_workout_generator.screen.chat

import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment

/**
 * Adapts the bottom sheet listener to a callback, forwarding each changed filter setup
 * unchanged.
 */
class AiWorkoutChatActivityShowSelmeRoListenerClosure(val callback: (SelmeRoSetup) -> Unit) : FilterEquipmentBottomSheetFragment.Listener {
    override fun onFilterSetupChanged(setup: SelmeRoSetup) {
        callback(setup)
    }
}
