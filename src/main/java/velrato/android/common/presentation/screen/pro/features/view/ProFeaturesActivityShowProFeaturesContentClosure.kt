/*
 * Animation listener that fades in the activity's content view by calling
 * ProFeaturesActivity.fadeIn with 0L once the animation ends; the start and repeat callbacks do
 * nothing.
 */
package velrato.android.common.presentation.screen.pro.features.view

import android.view.animation.Animation

class ProFeaturesActivityShowProFeaturesContentClosure(val activity: ProFeaturesActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        ProFeaturesActivity.fadeIn(activity.binding.content, 0L)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
