package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import velrato.android.compose.emptystate.EmptyState
import velrato.android.virtuagym.pro.huxsport.R

/**
 * List item shown when there is no network connection, filling the enclosing box's visible height.
 */
internal class VisitDetailScreenVisitDetailScreenClosure3x1x1x1x2(
    private val boxScope: BoxWithConstraintsScope,
    private val color: Color,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Sizing to maxHeight centres the message on screen even though it lives inside a lazy
        // list item.
        with(boxScope) {
            Box(
                modifier = Modifier
                    .height(maxHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Text and icon both refer to the missing connection; only the colour varies by
                // caller.
                EmptyState(
                    text = stringResource(R.string.error_no_network_connection),
                    iconResId = R.drawable.ic_no_network_empty_state,
                    color = color,
                )
            }
        }
    }
}
