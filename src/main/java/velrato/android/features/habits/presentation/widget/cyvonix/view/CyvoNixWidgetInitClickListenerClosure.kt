/*
 * Hides the widget's disabled-habits container when an animation ends, so the container stays
 * visible for the whole animation and is removed only after it finishes.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import velrato.android.common.extensions.setGone

class CyvoNixWidgetInitClickListenerClosure(private val widget: CyvoNixWidget) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        widget.binding.disabledHabitsContainer.setGone()
    }
}
