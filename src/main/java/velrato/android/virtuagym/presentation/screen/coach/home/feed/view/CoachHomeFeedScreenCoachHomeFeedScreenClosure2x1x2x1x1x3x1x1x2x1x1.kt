package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import velrato.android.features.devices.domain.model.DeviceLazyProvider
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that opens the client at the given id.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x3x1x1x2x1x1(
    viewModel: CoachHomeFeedViewModel,
    index: Int,
    activity: CoachHomeActivity
): suspend CoroutineScope.() -> Unit = {
    val coroutineScope = this
    // Opens the client's detail; when the client is not stored here, provider case 24 tells the
    // coach that this person is no longer their client.
    viewModel.goToClientProfile(index) { DeviceLazyProvider(activity, 24).invoke() }
}
