/*
 * Draws three round dots in a row whose opacity pulses between initialAlpha and full opacity, each
 * dot starting a little later than the one before. Each dot keeps its own remembered Animatable.
 * One LaunchedEffect per dot waits for that dot's offset and then runs an endless tween that plays
 * forward and then in reverse. The Row reads each Animatable's current value to set the matching
 * dot's background alpha.
 */
package velrato.android.compose.loader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun ThreeDotLoader(
    color: Color,
    modifier: Modifier = Modifier,
    initialAlpha: Float = 0.3f,
    duration: Int = 600,
    dotSize: Dp = 8.dp,
) {
    val dotCount = 3
    // remember is called inside the List builder in the same order on every composition, so the
    // dot count must stay fixed for each dot to keep its own Animatable.
    val alphas = List(dotCount) { remember { Animatable(initialAlpha) } }

    // Keying on Unit starts each loop once, so later changes to duration do not restart the
    // running animations.
    alphas.forEachIndexed { index, animatable ->
        LaunchedEffect(Unit) {
            // Stagger each dot's start so the pulses run one after another
            delay(duration.toLong() / alphas.size * index)
            // With the default 600 ms and three dots, integer division gives offsets of 0, 200 and
            // 400 ms; each dot then rises to alpha 1 over duration and falls back, forever.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(duration),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        alphas.forEachIndexed { index, alpha ->
            if (index != 0) Spacer(Modifier.width(6.dp))
            // Reading alpha.value here recomposes the dot on every animation frame.
            Box(
                Modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(color.copy(alpha = alpha.value))
            )
        }
    }
}
