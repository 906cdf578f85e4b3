/*
 * Fills the tracking stats grid as a function applied to a LazyGridScope. With isStarted true it
 * adds four items in order: the left item, the right item, calories and distance. Otherwise it
 * adds only the calories item. Each item builds its closure from the constructor values and
 * invokes it with the item's scope.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.Dp
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import java.util.concurrent.atomic.AtomicReference

/**
 * Values are captured at construction, so a change in state or isStarted needs a new instance to
 * change the grid.
 */
class OpenWorkoutTrackingGridContent(
    private val isStarted: Boolean,
    private val sessionTimerContainer: AtomicReference<String?>,
    private val _trackingStatsContainer: AtomicReference<String?>,
    private val positionHorizontal: Float,
    private val positionVertical: Float,
    private val pauseNotificationContainer: AtomicReference<String?>,
    private val pausedStatsContainer: AtomicReference<String?>,
    private val state: GpsTrackingState,
) : Function1<LazyGridScope, Unit> {

    /**
     * Items appear in the grid in the order they are added here.
     */
    override fun invoke(lazyItems: LazyGridScope) {
        with(lazyItems) {
            if (isStarted == true) {
                item {
                    // The left and right items get positionHorizontal wrapped as Dp, while
                    // calories and distance take the raw Float.
                    OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsLeftItemClosure(
                        sessionTimerContainer,
                        _trackingStatsContainer,
                        Dp(positionHorizontal),
                        positionVertical,
                    )(this)
                }
                item {
                    OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsRightItemClosure(
                        pauseNotificationContainer,
                        pausedStatsContainer,
                        Dp(positionHorizontal),
                        positionVertical,
                    )(this)
                }
            }

            // Added regardless of isStarted, so the grid is never empty.
            item {
                OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsCaloriesItemClosure(
                    state,
                    positionHorizontal,
                    positionVertical,
                )(this)
            }

            // Distance is added last, after calories, so it follows calories in the grid.
            if (isStarted == true) {
                item {
                    OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsDistanceItemClosure(state, positionHorizontal, positionVertical)(this)
                }
            }
        }
    }
}
