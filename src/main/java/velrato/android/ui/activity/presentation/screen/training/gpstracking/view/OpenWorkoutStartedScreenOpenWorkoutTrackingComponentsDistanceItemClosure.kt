/*
 * Renders one lazy-grid cell that shows the workout distance as its title. The subtitle is the
 * localized distance label followed by the unit name. Both are read from the given
 * GpsTrackingState each time the cell composes.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.virtuagym.pro.huxsport.R

class OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsDistanceItemClosure(
    private val state: GpsTrackingState,
    private val itemHeight: Float,
    private val cornerRadius: Float
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(
        // The item scope is not used; the cell size comes from itemHeight alone.
        scope: LazyGridItemScope
    ) {
        // workoutDistance must be non-null whenever this cell composes, because the !! throws a
        // NullPointerException otherwise.
        val distance = state.workoutDistance!!
        // The unit's name resource is resolved here so it can go into the subtitle, for example a
        // label followed by "(km)".
        val unit = stringResource(distance.unit.nameResId)

        OpenWorkoutGridItem(
            title = distance.value.toString(),
            subtitle = "${stringResource(R.string.distance)} ($unit)",
            modifier = Modifier.height(Dp(itemHeight)),
            alpha = cornerRadius
        )
    }
}
