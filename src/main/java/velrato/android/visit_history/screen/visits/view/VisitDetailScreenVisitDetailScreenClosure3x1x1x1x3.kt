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
 * List item shown when the member has no visits, filling the enclosing box's visible height.
 */
internal class VisitDetailScreenVisitDetailScreenClosure3x1x1x1x3(
    private val boxScope: BoxWithConstraintsScope,
    private val color: Color,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Borrowing the outer box's maxHeight keeps this placeholder the same size as the loader
        // and offline items.
        with(boxScope) {
            Box(
                modifier = Modifier
                    .height(maxHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Uses the visits icon and the no-visits text, tinted with the caller's colour.
                EmptyState(
                    text = stringResource(R.string.no_visits),
                    iconResId = R.drawable.ic_visits_toned,
                    color = color,
                )
            }
        }
    }
}
