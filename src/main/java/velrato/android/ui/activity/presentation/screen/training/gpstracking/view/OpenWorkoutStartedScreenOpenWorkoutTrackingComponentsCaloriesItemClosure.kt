package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Grid item cell that shows the calories burned; the grid passes its item scope, which is
 * ignored.
 */
class OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsCaloriesItemClosure(
    private val state: GpsTrackingState,
    private val itemHeight: Float,
    private val cornerRadius: Float
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(
        // The item scope is not used; the cell size comes from itemHeight alone.
        scope: LazyGridItemScope
    ) {
        // Height is the raw itemHeight taken as dp, so callers must pass a dp value and not
        // pixels.
        OpenWorkoutGridItem(
            title = state.workoutCalories.toString(),
            subtitle = stringResource(R.string.calories_burned),
            modifier = Modifier.height(Dp(itemHeight)),
            alpha = cornerRadius
        )
    }
}
