/*
 * Shows a running GPS workout: the elapsed time in large type, and beneath it two crossing
 * dividers with a two-column grid of metric cells and a map cell. OpenWorkoutStartedScreen reads
 * one state snapshot from the model and derives a dimming alpha and a blinking alpha for the
 * paused state. It passes the state on to OpenWorkoutTrackingComponents, which writes formatted
 * values and labels into four AtomicReference holders. The grid cells read those holders back
 * through the two closure classes. The vertical divider's measured height is stored in
 * dividerOffset and fed back as the grid row height, so rows start at 0 dp and are resized on a
 * later recomposition.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.compose.theme.typography
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Divider thickness in dp; half of it is subtracted from the measured divider height before that
 * height becomes the grid row sizing.
 */
private const val DIVIDER_WIDTH = 1

/**
 * The surface that displays simple metrics when the GPS workout tracking is started, depending on
 * the tracking service state.
 */
@Composable
fun OpenWorkoutStartedScreen(modifier: Modifier, model: GpsTrackingViewModel, durationFormatter: DurationFormatter) {
    // Every value shown below, including the grid metrics, is derived from this single state
    // object.
    val state = model.subscribeToState()
    // Dims content to 0.6 while paused and 1 otherwise; this value reaches the grid cells through
    // the horizontalPadding parameter.
    val contentAlpha = if (state.workoutState == GpsTrackingState.WorkoutState.PAUSED) 0.6f else 1f
    // The transition is created on every composition, but only the paused branch attaches an
    // animation to it.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // While paused, the duration blinks by fading in repeatedly.
    val durationAlpha = if (state.workoutState == GpsTrackingState.WorkoutState.PAUSED) {
        // Ramps from 0 to 0.6 over 1500 ms, then Restart jumps back to 0, so the time fades in
        // repeatedly instead of fading in and out.
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "",
        ).value
    } else {
        // Fully opaque when not paused, so the time only blinks while paused and never exceeds 0.6
        // alpha in that state.
        1f
    }
    Column(modifier = modifier) {
        // The "tnum" feature selects tabular digits, so the 96 sp single-line time keeps the same
        // width as its seconds change.
        Text(
            text = durationFormatter.formatDuration(Duration(state.workoutDurationSeconds, TimeUnit.SECONDS)),
            modifier = Modifier
                .fillMaxWidth()
                .alpha(durationAlpha),
            style = typography.displayLarge.copy(fontFeatureSettings = "tnum", fontSize = 96.sp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Starts at 0 dp and is written only by the vertical divider's layout callback, so the
            // first pass sizes grid rows at 0 dp.
            var dividerOffset by remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            val dividerWidthDp: Dp = DIVIDER_WIDTH.dp

            // Spans the full box width across its vertical centre, separating the two grid rows.
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .width(1.dp),
                color = colorResource(id = R.color.off_white),
            )
            // verticalSpacing receives the raw dp number: a 300 px divider at density 2 gives 150
            // - 0.5 = 149.5, so each row becomes 74.75 dp tall.
            OpenWorkoutTrackingComponents(
                state = state,
                formatter = durationFormatter,
                horizontalPadding = contentAlpha,
                verticalSpacing = dividerOffset.value,
            )
            // Assigning dividerOffset from this callback changes remembered state read above,
            // which schedules the recomposition that gives the grid its real row height.
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxHeight()
                    .padding(bottom = dimensionResource(R.dimen.keyline1))
                    .width(1.dp)
                    .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                        dividerOffset = with(density) {
                            // The measured divider height minus half of one dp.
                            layoutCoordinates.size.height.toDp() - (dividerWidthDp / 2)
                        }
                    },
                color = colorResource(id = R.color.off_white),
            )
        }
    }
}

/**
 * Builds the metric grid for the current state. For activities with distance it fills a left cell
 * with the current value and a right cell with the average, showing pace for running and speed for
 * other activities. A map cell always follows.
 */
@Composable
fun OpenWorkoutTrackingComponents(
    state: GpsTrackingState,
    formatter: DurationFormatter,
    horizontalPadding: Float,
    verticalSpacing: Float,
) {
    // A null activity definition throws here, before anything is drawn.
    val definition = state.activityDefinition!!
    // Half of the measured divider offset, converted back to dp, so two rows of items share the
    // divider's height.
    val itemSpacing = (verticalSpacing / 2).dp

    // Fresh holders are created on every composition and filled synchronously below, before the
    // grid's item lambdas read them; they stay null when there is no distance.
    val leftSideValue = AtomicReference<String?>()
    val leftSideContext = AtomicReference<String?>()
    val rightSideValue = AtomicReference<String?>()
    val rightSideContext = AtomicReference<String?>()
    val hasDistance = definition.hasDistance
    // Without distance, no metric cells are added and the grid holds only the map.
    if (hasDistance) {
        // Running shows pace (time per distance); every other distance activity shows speed
        // figures.
        if (definition.gpsTrackable == ActivityDefinition.GpsTrackableType.RUNNING.value) {
            val lastKnownSpeed = state.workoutLastKnownSpeed
            val averageSpeed = state.workoutAverageSpeed
            // A non-null average speed is required; a KPH unit selects the metric pace label and
            // any other unit the imperial one.
            val paceUnit = if (averageSpeed!!.unit ==
                SpeedUnit.KPH
            ) {
                stringResource(
                    R.string.pace_unit_metric,
                )
            } else {
                stringResource(
                    R.string.pace_unit_imperial,
                )
            }

            // A missing last speed shows a zero duration rather than failing.
            val lastPaceSeconds =
                if (lastKnownSpeed == null) {
                    0L
                } else {
                    Pace(3600.0, lastKnownSpeed.value.toDouble()).paceSeconds
                }
            // The average pace comes from state.workoutAveragePace; averageSpeed is used only to
            // pick the unit label.
            rightSideValue.set(
                formatter.formatDuration(
                    Duration(
                        state.workoutAveragePace.paceSeconds,
                        TimeUnit.SECONDS,
                    ),
                ),
            )
            rightSideContext.set(
                stringResource(
                    R.string.average_pace,
                ) + " ($paceUnit)",
            )
            leftSideValue.set(
                formatter.formatDuration(Duration(lastPaceSeconds, TimeUnit.SECONDS)),
            )
            leftSideContext.set(
                stringResource(
                    R.string.pace,
                ) + " ($paceUnit)",
            )
        } else {
            // Both speeds must be non-null here, whereas the running branch accepts a null last
            // speed.
            val averageSpeed = state.workoutAverageSpeed
            val unitString = stringResource(averageSpeed!!.unit.nameResId)
            rightSideValue.set(averageSpeed.roundedValue.toString())
            rightSideContext.set(stringResource(R.string.average_speed) + " ($unitString)")
            val lastKnownSpeed = state.workoutLastKnownSpeed!!
            leftSideValue.set(lastKnownSpeed.roundedValue.toString())
            leftSideContext.set(stringResource(R.string.speed) + " ($unitString)")
        }
    }

    // Two fixed columns with scrolling off; with distance, the map takes the first column of the
    // second row, otherwise the first cell.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.content_spacing),
            end = dimensionResource(R.dimen.content_spacing),
        ),
        userScrollEnabled = false,
    ) {
        if (hasDistance) {
            item {
                // The closure is invoked immediately with the item scope; left then right fills
                // the first row's two columns in order.
                OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsLeftItemClosure(
                    leftSideValue,
                    leftSideContext,
                    itemSpacing,
                    horizontalPadding,
                )(this)
            }
            item {
                OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsRightItemClosure(
                    rightSideValue,
                    rightSideContext,
                    itemSpacing,
                    horizontalPadding,
                )(this)
            }
        }
        item {
            // trackLocations is never empty: before the first recorded fix it holds the last known
            // (or default) location.
            OpenWorkoutMapGridItem(latLng = state.trackLocations[0])
        }
    }
}
