/*
 * Supplies the scale animation spec for AnimatedCheckbox. It ignores the segment, so checking and
 * unchecking both get the same 300 ms FastOutSlowIn tween used for alpha, and the two effects stay
 * in step.
 */
package velrato.android.compose.checkbox

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal class AnimatedCheckboxAnimatedCheckboxScaleClosure2 :
    @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {

    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> =
        tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
}
