/*
 * Builds a suspend block that passes the captured index to onIndexSelected when launched; for
 * example, index 2 calls onIndexSelected(2).
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import kotlinx.coroutines.CoroutineScope

internal fun UserProfileCollapsibleToolbarUserProfileHeaderClosure1x5x1x1(
    index: Int,
    onIndexSelected: (Int) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    onIndexSelected(index)
}
