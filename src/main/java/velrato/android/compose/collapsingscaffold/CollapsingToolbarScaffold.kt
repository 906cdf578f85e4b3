/*
 * Stacks a collapsing toolbar over a body and ties the body's nested scrolling to the toolbar's
 * height. Upward deltas are offered to the toolbar before the body scrolls, so the toolbar shrinks
 * first. Downward deltas the body leaves unused expand the toolbar. The layout measures the
 * toolbar first, gives the body the height that is left, stores the toolbar's height in the
 * state's offsetY, and places the body directly below it.
 */
package velrato.android.compose.collapsingscaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Scope of a [CollapsingToolbarScaffold]'s body.
 */
interface CollapsingToolbarScaffoldScope

internal object CollapsingToolbarScaffoldScopeInstance : CollapsingToolbarScaffoldScope

/**
 * A collapsing toolbar above a body. Scrolling the body up first collapses the toolbar; scrolling
 * down expands it again once the body is back at its top.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    scrollEnabled: Boolean = true,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    // Rebuilt when the toolbar state or either flag changes, so the callbacks see their current
    // values.
    val connection = remember(toolbarState, enabled, scrollEnabled) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (enabled && scrollEnabled && available.y < 0) {
                    // The returned Offset is the part the toolbar used. For example, with 30px
                    // left to collapse and a delta of -50, the toolbar uses -30 and -20 reaches
                    // the body.
                    Offset(0f, toolbarState.dispatchRawDelta(available.y))
                } else {
                    Offset.Zero
                }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (enabled && scrollEnabled && available.y > 0) {
                    // Only what the body did not use expands the toolbar, so the toolbar reopens
                    // once the body is back at its top.
                    Offset(0f, toolbarState.dispatchRawDelta(available.y))
                } else {
                    Offset.Zero
                }
        }
    }

    Layout(
        content = {
            CollapsingToolbar(toolbarModifier, enabled, toolbarState, toolbar)
            Box { CollapsingToolbarScaffoldScopeInstance.body() }
        },
        modifier = modifier.nestedScroll(connection),
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables[0].measure(loose)
        // The body gets the height below the toolbar, never less than zero, and unbounded height
        // when the scaffold has no height limit.
        val bodyMaxHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - toolbarPlaceable.height).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val bodyPlaceable = measurables[1].measure(loose.copy(maxHeight = bodyMaxHeight))
        // Set on every measure pass, so offsetY follows the body's top.
        state.offsetY = toolbarPlaceable.height

        val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        // With bounded height, the scaffold takes the full maximum height whatever its content
        // measures.
        val height = if (constraints.hasBoundedHeight) {
            constraints.maxHeight
        } else {
            (toolbarPlaceable.height + bodyPlaceable.height).coerceAtLeast(constraints.minHeight)
        }
        layout(width, height) {
            toolbarPlaceable.placeRelative(0, 0)
            bodyPlaceable.placeRelative(0, toolbarPlaceable.height)
        }
    }
}
