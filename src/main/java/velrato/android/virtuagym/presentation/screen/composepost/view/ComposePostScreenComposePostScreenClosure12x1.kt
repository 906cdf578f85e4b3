/*
 * Supplies an icon button for a row slot. Each click starts a coroutine that receives the keyboard
 * controller and the view model, and the button's content is built from the color and the view
 * model.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal class ComposePostScreenComposePostScreenClosure12x1(
    private val viewModel: ComposePostViewModel,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val color: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Read again on each recomposition, so the button is enabled only while the view model
        // reports content.
        val hasContent = viewModel.hasContent()
        val onClick = remember(coroutineScope, keyboardController, viewModel) {
            {
                coroutineScope.launch(block = ComposePostScreenComposePostScreenClosure12x1x1x1x1(keyboardController, viewModel))
                // Returning Unit explicitly keeps the Job from launch out of the click handler's
                // result.
                Unit
            }
        }

        IconButton(
            onClick = onClick,
            enabled = hasContent,
            content = ComposePostScreenComposePostScreenClosure12x1x2(color, viewModel),
        )
    }
}
