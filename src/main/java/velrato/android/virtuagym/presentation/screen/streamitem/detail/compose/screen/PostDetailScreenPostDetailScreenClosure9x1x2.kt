/*
 * Lays out the bottom of the post detail screen as a column on the primary screen background, with
 * an optional quick emoji bar above the message input. Both children receive the same MutableState
 * of the text field, so a change made by one is seen by the other. The keyboard controller, scope
 * and focus requester are only handed on to the send component.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

/** Bottom area with the optional quick emoji bar and the message input. */
internal class PostDetailScreenPostDetailScreenClosure9x1x2(
    private val viewModel: PostDetailViewModel,
    private val state: PostDetailState,
    private val textFieldState: MutableState<TextFieldValue>,
    private val textColor: Color,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the top of the column is padded, using keyline1_minus_4dp. The same value also
        // spaces the message input below the emoji bar.
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.bg_screen_primary)
                )
                .padding(start = 0.dp, top = dimensionResource(R.dimen.keyline1_minus_4dp), end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar appears only when both the view model's deferredIntValue flag and the
            // state's showEmojis are true. If either is false, the column holds just the message
            // input.
            if (viewModel.deferredIntValue.value && state.showEmojis) {
                // The emoji bar gets keyline1 horizontal padding of its own, because the column
                // adds none at the sides.
                val modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.keyline1))
                QuickEmojiBar(userInput = textFieldState, modifier = modifier)
            }
            SendMessageComponent(
                userInput = textFieldState,
                viewModel = viewModel,
                primaryColor = textColor,
                keyboardController = keyboardController,
                scope = scope,
                focusRequester = focusRequester,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.keyline1_minus_4dp)),
            )
        }
    }
}
