package velrato.android.compose.collapsingscaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Scope of a collapsing toolbar's content.
 */
interface CollapsingToolbarScope {
    /** Keeps the child at the top of the toolbar while the toolbar collapses. */
    fun Modifier.pin(): Modifier
}

internal object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
    // Every child is laid out from the toolbar's top, so a pinned child needs nothing more.
    override fun Modifier.pin(): Modifier = this
}

/**
 * A toolbar whose height goes from its tallest child (expanded) down to its smallest child
 * (collapsed), following [collapsingToolbarState]. Children are stacked from the top and clipped.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier,
    enabled: Boolean,
    collapsingToolbarState: CollapsingToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit,
) {
    Layout(
        content = { CollapsingToolbarScopeInstance.content() },
        modifier = modifier.clipToBounds(),
    ) { measurables, constraints ->
        val placeables = measurables.map {
            it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity))
        }
        val minHeight = placeables.minOfOrNull { it.height } ?: 0
        val maxHeight = placeables.maxOfOrNull { it.height } ?: 0
        val height = if (enabled) {
            collapsingToolbarState.updateBounds(minHeight, maxHeight)
            collapsingToolbarState.height
        } else {
            maxHeight
        }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            height.coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
