/*
 * Places a reference between two others: its top links to the bottom of above, its bottom to the
 * top of below. The screen passes the plan card and footer.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SettingsOverviewScreenSettingsOverviewScreenClosure2x1x3x1(
    val above: ConstrainedLayoutReference,
    val below: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(above.bottom)
        bottom.linkTo(below.top)
    }
}
