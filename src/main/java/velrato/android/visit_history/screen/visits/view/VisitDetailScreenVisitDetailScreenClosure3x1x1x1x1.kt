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

import velrato.android.compose.loader.BrandAwareLoader

/**
 * List item that shows a loader centred in the full visible height of the enclosing box.
 */
internal class VisitDetailScreenVisitDetailScreenClosure3x1x1x1x1(
    private val boxScope: BoxWithConstraintsScope,
    private val color: Color,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // The box scope is needed for maxHeight, which the lazy item scope does not provide.
        with(boxScope) {
            Box(
                modifier = Modifier
                    .height(maxHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The colour is passed in by the caller rather than chosen here.
                BrandAwareLoader(color = color)
            }
        }
    }
}
