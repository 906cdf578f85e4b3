/*
 * Same links as ConstrainBelowFirstRef: top to the given reference's bottom, start and end to the
 * parent, so the item sits under that reference, horizontally centered.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowSecondRef(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
