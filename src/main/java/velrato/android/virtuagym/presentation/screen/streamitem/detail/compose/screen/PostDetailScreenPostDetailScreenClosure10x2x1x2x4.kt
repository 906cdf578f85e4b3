/*
 * Draws one full-width lazy-list item with a centred empty-state icon and the loading-error text,
 * tinted with the colour given at construction. The class is itself a composable lambda over
 * LazyItemScope, so an instance can be passed straight to a lazy list as item content. The scope
 * argument is never read.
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

/** List item shown when the post could not be loaded. */
internal class PostDetailScreenPostDetailScreenClosure10x2x1x2x4(
    private val tint: Color,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The fixed 150 dp top gap pushes the message well down the list. The bottom gap follows
        // the keyline1 dimension resource.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 150.dp,
                    bottom = dimensionResource(R.dimen.keyline1),
                ),
            contentAlignment = Alignment.Center,
        ) {
            EmptyState(
                iconRes = R.drawable.ic_no_network_empty_state,
                description = stringResource(R.string.loading_error),
                iconTint = tint,
            )
        }
    }
}
