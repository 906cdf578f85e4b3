/*
 * An Animation that computes a fluid level from start, end and the interpolated time on each frame
 * and passes it to the circle's setFluidLevel.
 */
package velrato.android.common.presentation.widget.percentagecircle

import android.view.animation.Animation
import android.view.animation.Transformation

class PercentageCircleAnimation(private val percentageCircle: PercentageCircle, private val startValue: Float, private val endValue: Float) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // Interpolates the fluid level from the start value towards the end value.
        val toPercentage = (endValue - startValue) * interpolatedTime + startValue
        // Going from 20 to 80 at time 0.5 gives 50, and overshoot past the end value is clamped
        // only to 0..100 further down.
        percentageCircle.setFluidLevel(toPercentage)
    }
}
