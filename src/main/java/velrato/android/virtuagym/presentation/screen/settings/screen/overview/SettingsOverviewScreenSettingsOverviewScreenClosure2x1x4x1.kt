/*
 * Pins the footer to the parent's bottom and links its start and end to the parent's edges, so it
 * sits centred along the bottom.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.constraintlayout.compose.ConstrainScope

internal object SettingsOverviewScreenSettingsOverviewScreenClosure2x1x4x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
