/*
 * Builds a shimmer background for a Modifier. A ComposeCallbackLambda stores the node's measured
 * size in remembered state each time the node is positioned. That size drives an endlessly
 * repeating horizontal offset for a grey-white-grey linear gradient. The size is read during
 * composition, so writing it triggers a recomposition with the real width.
 */
package velrato.android.compose.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

internal object ExtensionsComposeShimmerEffectClosure : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(mod: Modifier): Modifier {
        // Starts at zero, so before the first layout the animation runs from 0 to 0 and the
        // gradient has no extent.
        val value = remember { mutableStateOf(IntSize.Zero) }
        val infiniteTransition = rememberInfiniteTransition()
        // For a width of 100 px, the start x sweeps from -200 to 200 every 1000 ms. The band
        // therefore enters from past the left edge and leaves past the right.
        val startOffsetX by infiniteTransition.animateFloat(
            initialValue = -2 * value.value.width.toFloat(),
            targetValue = 2 * value.value.width.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(1000)
            )
        )
        val colors = listOf(
            Color(0xFFEEEEEE),
            Color(0xFFFFFFFF),
            Color(0xFFEEEEEE)
        )
        // The gradient ends one width right of its start and at full height, giving a diagonal
        // band one component wide. The callback is remembered so the same instance is kept across
        // recompositions.
        val result = mod
            .background(
                brush = Brush.linearGradient(
                    colors = colors,
                    start = Offset(startOffsetX, 0f),
                    end = Offset(startOffsetX + value.value.width, value.value.height.toFloat())
                )
            )
            // Stores the measured size so the gradient can span the component's width.
            .onGloballyPositioned(remember { ComposeCallbackLambda(value, 0) })
        return result
    }
}
