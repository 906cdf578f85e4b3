/*
 * Runs the given composable content with the supplied AnimatedVisibilityScope as its receiver, so
 * the scope can be passed explicitly.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
internal fun CreditDetailScreenAnimatedVisibilityFieldClosure(
    scope: AnimatedVisibilityScope,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    content.invoke(scope)
}
