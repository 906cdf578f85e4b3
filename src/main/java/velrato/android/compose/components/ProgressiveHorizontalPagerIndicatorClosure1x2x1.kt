/*
 * Declares an internal class that serves as a suspend (CoroutineScope) -> Unit function. Its
 * invoke asks an Animatable<Float, AnimationVector1D> to animate to 0f.
 */
package velrato.android.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class ProgressiveHorizontalPagerIndicatorClosure1x2x1 : suspend (CoroutineScope) -> Unit {

    init {
        // This lambda is never created; its constructor always fails.
        throw NullPointerException()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val animatable: Animatable<Float, AnimationVector1D>? = null
        animatable!!.animateTo(0f)
    }
}
