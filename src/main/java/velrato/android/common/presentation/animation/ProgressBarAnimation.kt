/*
 * An Animation subclass whose applyTransformation runs the base transformation and then throws
 * NullPointerException, so every frame applied ends in that exception.
 */
package velrato.android.common.presentation.animation

import android.view.animation.Animation
import android.view.animation.Transformation

class ProgressBarAnimation : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        throw NullPointerException()

    }
}
