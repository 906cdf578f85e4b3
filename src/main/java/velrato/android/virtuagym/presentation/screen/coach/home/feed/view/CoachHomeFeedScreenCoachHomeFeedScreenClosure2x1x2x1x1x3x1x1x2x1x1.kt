package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import velrato.android.features.devices.domain.model.DeviceLazyProvider
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that connects the device at the given list position.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x3x1x1x2x1x1(
    viewModel: CoachHomeFeedViewModel,
    index: Int,
    activity: CoachHomeActivity
): suspend CoroutineScope.() -> Unit = {
    val coroutineScope = this
    // Builds the device provider from the host activity with the fixed value 24.
    viewModel.connectDevice(index, DeviceLazyProvider(activity, 24))
}
