/*
 * Shows the image-source options sheet and wires up its two callbacks. A dismiss forwards straight
 * to onDismissRequest. A pick launches a coroutine in scope that hides the sheet and calls
 * onDismissRequest; when that job completes, the picked index goes to SelectImageOptionHandler,
 * which starts the gallery picker or calls onCameraOptionPicked. Both lambdas are remembered, so
 * recompositions reuse them until a captured input changes.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import velrato.android.compose.bottomsheet.ImageOptionsBottomSheetWrapper
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * requestCode defaults to 40, and the gallery result returns to activity under that code.
 */
@Composable
fun UploadImageBottomSheetContent(
    imageInteractor: FitnessImageInteractor,
    imageList: ArrayList<SelectImageOptions>,
    bottomSheetState: SheetState,
    onCameraOptionPicked: () -> Unit,
    onDismissRequest: () -> Unit,
    activity: AppCompatActivity,
    iconTint: Color,
    allowEditing: Boolean = false,
    requestCode: Int = 40,
    scope: CoroutineScope,
) {
    // Keyed on onDismissRequest, so a new callback instance replaces the remembered wrapper.
    val onDismiss: () -> Unit = remember(onDismissRequest) { { onDismissRequest() } }
    // The keys list every value the lambda captures; omitting one would leave a stale capture
    // after recomposition.
    val complete: (Int) -> Unit = remember(
        scope,
        bottomSheetState,
        onDismissRequest,
        imageList,
        imageInteractor,
        activity,
        requestCode,
        onCameraOptionPicked,
    ) {
        { index: Int ->
            // The picked option is handled only after the sheet has been hidden.
            scope.launch { bottomSheetState.hideSheetThenInvoke(onDismissRequest) }
                .invokeOnCompletion(
                    SelectImageOptionHandler(
                        imageList,
                        index,
                        imageInteractor,
                        activity,
                        requestCode,
                        onCameraOptionPicked,
                    ),
                )
        }
    }
    // Arguments are positional, so their order must match the wrapper's parameters; null fills the
    // second slot.
    ImageOptionsBottomSheetWrapper(
        bottomSheetState,
        null,
        imageList,
        iconTint,
        scope,
        allowEditing,
        onDismiss,
        complete,
    )
}
