/*
 * Shows the equipment filter sheet for the AI workout chat, but only once the chat state holds a
 * setup. Closing the sheet sets isBottomSheetVisible to false. Picking equipment first passes the
 * header text to onValueChange. A coroutine then marks the sheet as closing, waits 50 ms, and in
 * one update hides the sheet, clears the closing flag and stores the picked equipment name.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetContent
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun FilterEquipmentBottomSheet(
    state: AiWorkoutChatState,
    imageLoader: ImageLoader,
    messageSelmeRoOpen: String,
    bottomSheetState: SheetState,
    onValueChange: (String) -> Unit,
    coroutineScope: CoroutineScope,
    viewModel: AiWorkoutChatViewModel
) {

    // While the setup is null nothing is drawn, so the sheet cannot open before its data is in
    // state.
    if (state.selmeRoSetup != null) {
        FilterEquipmentBottomSheetContent(
            closeable = true,
            headerTitle = messageSelmeRoOpen ,
            bottomSheetState = bottomSheetState,
            isKeyboardOpen = false,
            showOnlyTabEquipment = false,
            filterSetup = state.selmeRoSetup,
            imageLoader = imageLoader,
            listener = FilterEquipmentBottomSheetFilterEquipmentBottomSheetListenerClosure(),
            closeState = {
                viewModel.setState(
                    viewModel.state.value.copy(isBottomSheetVisible = false)
                )
            },
            onFilterChanged = { equipmentId ->
                onValueChange(messageSelmeRoOpen)
                coroutineScope.launch {
                    // The closing flag is set on its own first, so observers see it as true for
                    // the length of the delay.
                    viewModel.setState(
                        viewModel.state.value.copy(isEquipmentBottomsheetClosing = true)
                    )
                    delay(50)
                    // State is read again after the delay, so changes made in the meantime are
                    // kept and not overwritten by an older copy.
                    viewModel.setState(
                        viewModel.state.value.copy(
                            isBottomSheetVisible = false,
                            isEquipmentBottomsheetClosing = false,
                            selectedEquipment = equipmentId.equipmentName
                        )
                    )
                }

            })
    }

}
