/*
 * A suspend block used as the LaunchedEffect body in AnimatedCheckbox; invoke returns immediately.
 */
package velrato.android.compose.checkbox

import kotlinx.coroutines.CoroutineScope

internal class AnimatedCheckboxAnimatedCheckboxClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
