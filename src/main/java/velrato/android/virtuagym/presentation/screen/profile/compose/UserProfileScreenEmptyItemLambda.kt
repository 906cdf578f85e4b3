/*
 * A composable object whose body is empty, so invoking it emits no UI.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.runtime.Composable

internal object UserProfileScreenEmptyItemLambda : @Composable () -> Unit {
    // Intentionally renders nothing.
    @Composable
    override fun invoke() {
    }
}
