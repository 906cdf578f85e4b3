/*
 * Wraps any content in a Box whose scale and alpha animate together from one transition keyed on
 * isChecked. Both values use a 300 ms FastOutSlowIn tween. The scale spec comes from
 * AnimatedCheckboxAnimatedCheckboxScaleClosure2 and the alpha spec is written inline.
 */
package velrato.android.compose.checkbox

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale

@Composable
fun AnimatedCheckbox(
    modifier: Modifier,
    isChecked: Boolean,
    color: Color,
    content: @Composable () -> Unit
) {
    LaunchedEffect(key1 = isChecked, block = AnimatedCheckboxAnimatedCheckboxClosure1x1())
    // A single transition drives both values, so scale and alpha always start and finish together.
    val transition = updateTransition(targetState = isChecked, label = "transition")
    // Checked shrinks the content to 0.9 and unchecked restores 1, so checking animates 1 to 0.9
    // over 300 ms.
    val scale by transition.animateFloat(
        transitionSpec = AnimatedCheckboxAnimatedCheckboxScaleClosure2(), label = "animated Scale"
    ) { selected ->
        if (selected) 0.9f else 1f
    }
    // Checked is fully opaque and unchecked is half transparent.
    val alpha by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        }, label = "animated Alpha"
    ) { selected ->
        if (selected) 1f else .5f
    }
    Box(
        modifier = modifier
            .scale(scale)
            .alpha(alpha),
    ) {
        content()
    }
}
