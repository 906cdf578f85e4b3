package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.AnimatorSet

/**
 * Pops the fragment back stack and animates the list, the map, the footer and the fab back to their positions.
 */
internal class PrideRelActivitySubscribeOnFooterSingleTapUpClosure(
        private val activity: PrideRelActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        with(activity) {
            val backStackHandler = backStackHandler
            val fragmentManager = backStackHandler!!.fragmentManager
            // The listener is detached and disabled first, so popping the back stack here does not
            // start the back stack handling as well.
            fragmentManager.removeOnBackStackChangedListener(backStackHandler)
            backStackHandler.setIsEnabled(false)
            fragmentManager.popBackStackImmediate()

            val animatorHandler = PrideRelAnimatorHandler.getInstance()
            val animatorSet = AnimatorSet()
            animatorSet.duration = 400
            animatorSet.play(animatorHandler.listLayout!!.toTopAnimator)
            val handlerActivity = animatorHandler.activity!!
            // A quarter of the screen height, or zero when the resources are not available.
            val deltaY = -(try {
                handlerActivity.resources.displayMetrics.heightPixels / 4f
            } catch (e: IllegalStateException) {
                0f
            })
            // play() and playTogether() all use the one set, so every animator runs at the same
            // time for 400 ms.
            animatorSet.play(handlerActivity.createMapAnimator(deltaY))
            animatorSet.playTogether(animatorHandler.footer!!.slideDownAnimator, animatorHandler.fab!!.toOriginal)
            // The state changes to 2 only after all the animations have finished.
            animatorSet.addListener(PrideRelAnimatorHandler.StateChangeListener(2))
            animatorSet.start()
        }
    }
}
