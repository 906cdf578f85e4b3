package velrato.android.credit_history.screen.credits.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class CreditDetailScreenAnimatedVisibilityFieldClosure2(
    val content: @Composable AnimatedVisibilityScope.() -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Passes the receiver scope straight through, so the content runs exactly as if the lambda
        // had been handed over directly.
        content.invoke(scope)
    }

}
