package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import java.util.concurrent.atomic.AtomicReference

class OpenWorkoutTrackingGridContent(
    private val isStarted: Boolean,
    private val sessionTimerContainer: AtomicReference<Any?>,
    private val _trackingStatsContainer: AtomicReference<Any?>,
    private val positionHorizontal: Float,
    private val positionVertical: Float,
    private val pauseNotificationContainer: AtomicReference<Any?>,
    private val pausedStatsContainer: AtomicReference<Any?>,
    private val state: GpsTrackingState,
) : Function1<LazyGridScope, Unit> {

    /**
     * Builds the tracking grid: the session timer and pause cards come first and only while
     * started, the state card is always shown, and the last card is added only while started.
     */
    override fun invoke(lazyItems: LazyGridScope) {
        with(lazyItems) {
            // isStarted is a plain Boolean, so the comparison with true is the same as testing it
            // directly.
            if (isStarted == true) {
                item(
                    content = OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsClosure1x1(
                        sessionTimerContainer,
                        _trackingStatsContainer,
                        positionHorizontal,
                        positionVertical,
                    ),
                )
                item(
                    content = OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsClosure1x2(
                        pauseNotificationContainer,
                        pausedStatsContainer,
                        positionHorizontal,
                        positionVertical,
                    ),
                )
            }

            // This card is added on every call whatever isStarted is.
            item(
                content = OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsClosure1x3(
                    state,
                    positionHorizontal,
                    positionVertical,
                ),
            )

            if (isStarted == true) {
                item(
                    content = OpenWorkoutStartedScreenOpenWorkoutTrackingComponentsClosure1x4(state, positionHorizontal, positionVertical),
                )
            }
        }
    }
}
