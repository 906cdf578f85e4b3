/*
 * Draws the round send button of the message input row. Its colour depends on enabled: the given
 * enabledColor, otherwise the medium grey colour resource. The captured rowScope bottom-aligns the
 * button in its Row with start padding. The click handler is a SendMessageAction built from the
 * same inputs and remembered across recompositions.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.CoroutineScope

internal class PostDetailScreenSendMessageComponentClosure1x6(
    private val enabled: Boolean,
    private val enabledColor: Color,
    private val rowScope: RowScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val textFieldState: MutableState<TextFieldValue>,
    private val scope: CoroutineScope,
    private val viewModel: PostDetailViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val fabColor = if (enabled) {
            enabledColor
        } else {
            colorResource(id = R.color.medium_grey)
        }
        // The button is always clickable; here enabled only changes the colour and is handed on to
        // SendMessageAction.
        FloatingActionButton(
            modifier = with(rowScope) {
                Modifier
                    .padding(start = dimensionResource(R.dimen.content_spacing))
                    .align(Alignment.Bottom)
            },
            shape = CircleShape,
            containerColor = fabColor,
            contentColor = Color.White,
            elevation = FloatingActionButtonDefaults.elevation(4.dp, 8.dp, 6.dp, 6.dp),
            onClick = remember(enabled, keyboardController, textFieldState, scope, viewModel) {
                // remember is keyed on all five inputs, so a new SendMessageAction is built
                // whenever any of them changes, for example when enabled flips; otherwise the same
                // instance is reused across recompositions.
                SendMessageAction(enabled, keyboardController, textFieldState, scope, viewModel)
            }
        ) {
            // No tint is given, so the icon takes the button's White content colour through
            // LocalContentColor.
            Icon(Icons.AutoMirrored.Filled.Send, "send_icon")
        }
    }
}
