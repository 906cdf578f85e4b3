/*
 * Draws a two-layer loading spinner: two images stacked in a centered box, each rotated by its own
 * endlessly reversing animation, so the layers swing back and forth at different speeds. Both
 * layers share one tint, either the caller's color or the app's green resource.
 */
package velrato.android.compose.loader

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun BrandAwareLoader(modifier: Modifier = Modifier, spinnerTint: Color?) {
    // One transition drives both angles, so they start together.
    val infiniteTransition = rememberInfiniteTransition("")
    // Large layer: from 1500 degrees (about four and a sixth turns) down to 0 over 2200 ms after a
    // 5 ms delay, then back; the easing slows each end.
    val progressVal = infiniteTransition.animateFloat(
        1500f,
        0f,
        infiniteRepeatable(
            animation = tween(2200, 5, CubicBezierEasing(0.6f, 0f, 0.4f, 1f)),
            repeatMode = RepeatMode.Reverse
        ),
        ""
    )
    // Small layer: 0 to 1000 degrees in 1500 ms, about 667 degrees per second on average against
    // about 682 for the large one, starting in the opposite direction.
    val progressVal2 = infiniteTransition.animateFloat(
        0f,
        1000f,
        infiniteRepeatable(
            animation = tween(1500, 5, CubicBezierEasing(0.6f, 0f, 0.4f, 1f)),
            repeatMode = RepeatMode.Reverse
        ),
        ""
    )
    // A null spinnerTint falls back to the green resource.
    val loaderTint = spinnerTint?.let { ColorFilter.tint(it) } ?: ColorFilter.tint(colorResource(R.color.green))

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            modifier = Modifier.rotate(progressVal.value),
            painter = painterResource(id = R.drawable.ic_loading_spinner_big),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            colorFilter = loaderTint
        )
        Image(
            modifier = Modifier.rotate(progressVal2.value),
            painter = painterResource(id = R.drawable.ic_loading_spinner_small),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            colorFilter = loaderTint
        )
    }
}
