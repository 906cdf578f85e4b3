/*
 * Renders the grid's right metric cell, the average speed or pace, from the holders set by
 * OpenWorkoutTrackingComponents. It reads them lazily at composition of the item, after they have
 * been filled.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.util.concurrent.atomic.AtomicReference

internal class OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsRightItemClosure(
    private val value: AtomicReference<String?>,
    private val label: AtomicReference<String?>,
    private val height: Dp,
    private val itemPadding: Float,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // An unset holder throws on get()!!, and the height comes from half the measured divider
        // offset.
        OpenWorkoutGridItem(
            value.get()!!,
            label.get()!!,
            Modifier.height(height),
            itemPadding,
        )
    }
}
