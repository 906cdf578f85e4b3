package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.AnimatorSet

/**
 * Pops the fragment back stack and animates the list, the map, the footer and the fab back together.
 */
internal class PrideRelActivitySubscribeFooterDraggedUpClosure(
        private val activity: PrideRelActivity
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        with(activity) {
            val backStackHandler = backStackHandler
            val fragmentManager = backStackHandler!!.fragmentManager
            // The listener is removed and disabled before popping so that this pop does not also
            // fire the back stack handling.
            fragmentManager.removeOnBackStackChangedListener(backStackHandler)
            backStackHandler.setIsEnabled(false)
            // The pop is immediate, so the fragment is already gone before the animations are
            // built.
            fragmentManager.popBackStackImmediate()

            val animatorHandler = PrideRelAnimatorHandler.getInstance()
            val animatorSet = AnimatorSet()
            animatorSet.duration = 400

            val listDown = animatorHandler.listLayout!!.toTopAnimator
            val handlerActivity = animatorHandler.activity!!
            // A quarter of the screen height, or zero when the resources are not available.
            val deltaY = -(try {
                handlerActivity.resources.displayMetrics.heightPixels / 4f
            } catch (e: IllegalStateException) {
                0f
            })
            // Both playTogether calls add to the same set, so all four animators share the 400 ms
            // duration and start together.
            animatorSet.playTogether(listDown, handlerActivity.createMapAnimator(deltaY))
            animatorSet.playTogether(animatorHandler.footer!!.slideDownAnimator, animatorHandler.fab!!.toOriginal)
            // State 2 is set only when the whole set has ended.
            animatorSet.addListener(PrideRelAnimatorHandler.StateChangeListener(2))
            animatorSet.start()
        }
    }

}
