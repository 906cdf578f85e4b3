/*
 * Hosts the Obvador selection Android view inside a modal bottom sheet on the GPS tracking screen.
 * A coroutine scope remembered with the composition runs every sheet action. The back handler and
 * the sheet's dismiss request each launch a suspend block object. The embedded view gets a
 * listener that carries the scope, view model, sheet state, current screen state and activity. Its
 * cancel and zone events therefore also hide the sheet before the view model hears of the
 * dismissal.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.brightcove.player.R
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.launch

/**
 * Shows the Obvador selection view as a modal bottom sheet and routes back, dismiss, cancel and
 * zone picks through the view model.
 */
@Composable
internal fun ObvadorPermissionBottomSheet(
    activity: GpsTrackerActivity,
    bottomSheetState: SheetState,
    viewModel: GpsTrackingViewModel,
) {
    // Tied to this composition, so sheet coroutines are cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()
    // Read during composition; the listener built in update captures the value from the latest
    // composition.
    val state = viewModel.subscribeToState()

    // Enabled only while the sheet is visible, so other back handlers get the press once it is
    // hidden.
    BackHandler(bottomSheetState.isVisible) {
        // Launched because the back callback is not a suspend function but hiding the sheet
        // suspends.
        coroutineScope.launch(
            block = ObvadorPermissionBottomSheetObvadorPermissionBottomSheetBackClosure(bottomSheetState),
        )
    }

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            coroutineScope.launch(
                block = ObvadorPermissionBottomSheetObvadorPermissionBottomSheetDismissRequestClosure(
                    bottomSheetState,
                    viewModel,
                ),
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // factory builds the view once; update runs after creation and on later
            // recompositions, replacing the listener so it carries the current state.
            AndroidView(
                factory = { context ->
                    ObvadorSelectionBottomSheetContent(context)
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.listener =
                        FitzonePermissionBottomSheetFitzonePermissionBottomSheetListenerClosure(
                            coroutineScope,
                            viewModel,
                            bottomSheetState,
                            state,
                            activity,
                        )
                },
            )
        }
    }
}
