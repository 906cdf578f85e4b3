package velrato.android.virtuagym.presentation.screen.profile.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that reports the index it was built with.
 */
internal class UserProfileCollapsibleToolbarUserProfileHeaderClosure1x5x1x1(
    val index: Int,
    val onIndexSelected: (Int) -> Unit,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The index is fixed at construction, so each instance always reports the same value.
        onIndexSelected(index)
    }
}
