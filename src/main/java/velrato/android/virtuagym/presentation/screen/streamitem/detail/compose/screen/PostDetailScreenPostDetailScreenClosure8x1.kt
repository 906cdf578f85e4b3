/*
 * Renders the overflow icon button for the top app bar's action row. A tap launches a new
 * coroutine in the given scope. That coroutine runs the block that asks the view model to show the
 * post options sheet, so the click handler itself stays non-suspending.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Top app bar action that opens the post options bottom sheet. */
internal class PostDetailScreenPostDetailScreenClosure8x1(
    private val scope: CoroutineScope,
    private val viewModel: PostDetailViewModel,
    private val tint: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        IconButton(
            onClick = { scope.launch(block = PostDetailScreenPostDetailScreenClosure8x1x1x1x1(viewModel)) },
        ) {
            // The icon uses the tint passed in, and its content description is a fixed literal
            // rather than a string resource.
            Icon(
                painter = painterResource(R.drawable.ic_menu_moreoverflow_mtrl_alpha_grey),
                contentDescription = "top_left_action",
                tint = tint
            )
        }
    }
}
