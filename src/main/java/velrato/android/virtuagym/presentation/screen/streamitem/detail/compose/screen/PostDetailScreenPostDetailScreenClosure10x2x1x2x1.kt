/*
 * Renders one lazy-list item that shows an empty-state message with a chat-bubble icon. The item
 * is centred in a full-width box with a fixed 60dp top gap and keyline bottom padding. The message
 * comes from a string resource id, and both the icon and the text use the tint passed into the
 * constructor.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.emptystate.EmptyState
import velrato.android.virtuagym.pro.huxsport.R

internal class PostDetailScreenPostDetailScreenClosure10x2x1x2x1(
    private val messageResId: Int,
    private val textColor: Color,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The bottom padding comes from a dimension resource, so it follows the configured
        // keyline1, while the top gap stays at a fixed 60dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 60.dp, bottom = dimensionResource(R.dimen.keyline1)),
            contentAlignment = Alignment.Center,
        ) {
            // The string is looked up during composition, so it follows the current locale and
            // configuration each time the item recomposes.
            val message = stringResource(messageResId)
            EmptyState(
                message = message,
                iconResId = R.drawable.ic_chat_bubble_toned,
                iconTint = textColor,
            )
        }
    }
}
