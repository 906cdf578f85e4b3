/*
 * Supplies the constraint block for one ConstraintLayout child. The child is placed between the
 * given reference's end and the parent's end, spans the parent vertically, and is sized by those
 * links.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SettingsCoachGenderScreenSettingsCoachGenderScreenClosure2x9x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(reference.end)
            end.linkTo(parent.end)

            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // fillToConstraints sizes the child to the space between its two links on each axis.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints

        }
    }
}
