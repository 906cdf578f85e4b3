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
 * Grid item cell that shows the calories burned; the grid passes scope and index, and both are
 * ignored.
 */
class OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsClosure1x3(
    private val state: GpsTrackingState,
    private val itemHeight: Float,
    private val cornerRadius: Float
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Height is the raw itemHeight taken as dp, so callers must pass a dp value and not
        // pixels.
        OpenWorkoutGridItem(
            infoText = state.workoutCalories.toString(),
            topText = stringResource(R.string.calories_burned),
            modifier = Modifier.height(Dp(itemHeight)),
            cornerRadius = cornerRadius
        )
    }
}
