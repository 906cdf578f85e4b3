/*
 * Opens the equipment picker as a fragment bottom sheet from a suspend callback. When isExpanded
 * is true it first hides the keyboard and waits 200 ms, and in every case it then clears focus.
 * Next it sets the view model's sheet state to NONE. It then sets up the activity's
 * selmeRoFragment with the given setup and two listeners, and shows it over the activity's content
 * view. A confirmed selection writes the setup back into the view model state, and cancel is
 * routed through a ChatViewModelAction.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import android.view.View
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivityShowSelmeRoListenerClosure
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivityShowSelmeRoOnCancelListenerClosure
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AiWorkoutChatScreenOpenEquipmentSheetClosure(
    val isExpanded: Boolean,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val viewModel: AiWorkoutChatViewModel,
    val activity: AiWorkoutChatActivity,
    val selmeRoSetup: SelmeRoSetup,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isExpanded) {
            keyboardController?.hide()
            delay(200)
        }
        focusManager.clearFocus()
        // The Compose sheet state is set to NONE here, while the picker itself is shown below as a
        // fragment.
        viewModel.showBottomSheet(AiWorkoutChatViewModel.BottomSheetState.NONE, isExpanded)
        // A confirmed selection stores the setup and its selected equipment in the state.
        val onEquipmentSelected: (SelmeRoSetup) -> Unit = { setup ->
            viewModel.setState(
                viewModel.state.value.copy(
                    selmeRoSetup = setup,
                    selectedEquipment = setup.getSelectedItems(),
                )
            )
        }
        val onCancel = ChatViewModelAction(viewModel, 5)
        val filterSetupListener = AiWorkoutChatActivityShowSelmeRoListenerClosure(onEquipmentSelected)
        val filterCancelListener = AiWorkoutChatActivityShowSelmeRoOnCancelListenerClosure(onCancel)
        val equipmentFragment = activity.selmeRoFragment
        // This setup call must come before showBottomSheetFragment, so that the fragment holds
        // this call's setup and listeners when it appears.
        equipmentFragment.setup(selmeRoSetup, filterSetupListener, filterCancelListener)
        // The non-null assertion throws if the activity has no view with the content id.
        val contentView = activity.findViewById<View>(android.R.id.content)!!
        UIExtensionsUtils.showBottomSheetFragment(
            equipmentFragment,
            contentView
        )
    }
}
