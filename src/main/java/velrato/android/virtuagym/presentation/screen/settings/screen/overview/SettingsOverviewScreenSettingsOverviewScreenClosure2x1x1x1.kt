/*
 * Constrains the plan card to the parent's top and links its start and end to the parent's edges,
 * centring it horizontally.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.constraintlayout.compose.ConstrainScope

internal object SettingsOverviewScreenSettingsOverviewScreenClosure2x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
