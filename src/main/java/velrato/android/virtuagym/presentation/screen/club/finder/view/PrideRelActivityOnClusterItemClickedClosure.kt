/*
 * Runs as a polling Runnable on the given Handler. Each run compares the map camera with the
 * previous sample and acts only when two samples 200 ms apart match. It then reads the shared
 * state singleton and animates the fab and both footers held by the animator handler. State 4 is
 * handed to a StateChangeListener attached to the animator set.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabAnimationListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainerAnimateTopClosure2

/**
 * Waits until the map camera has stopped moving. Then, unless that state is already active,
 * moves the fab above the alternate footer and swaps the footers, and enables the cluster animations.
 */
class PrideRelActivityOnClusterItemClickedClosure(
        val activity: PrideRelActivity,
        val animatorHandler: PrideRelAnimatorHandler,
        val handler: Handler
) : Runnable {

    /**
     * Null before the first run, so the first call never matches and always schedules a second
     * sample.
     */
    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        with(activity) {
            if (googleMap.cameraPosition == lastCameraPosition) {
                val stateHandler = PrideRelStateHandler.getInstance()
                // State 4 is the value given to this animation's listener, so when it is already
                // active the move is skipped but cluster animations are still re-enabled.
                val entering = stateHandler.state == 4
                val duration: Long
                if (!entering) {
                    duration = 400

                    val from = IntArray(2)
                    val alternateFooter = animatorHandler.alternateFooter
                    val footerHeight = alternateFooter!!.measuredHeight

                    from[0] = animatorHandler.fab!!.top
                    // Target top is the fab's original top raised by the footer height. For
                    // example, an originalTop of 1600 and a footer of 200 give 1400, which puts
                    // the fab just above the alternate footer.
                    from[1] = animatorHandler.fab!!.originalTop - footerHeight

                    // Animates the fab's top from its current value to that target.
                    val moveFabToFooterTopAnimator = ValueAnimator.ofInt(*from)
                    moveFabToFooterTopAnimator.addUpdateListener(PrideRelFabAnimationListener(animatorHandler.fab!!, 0))
                    moveFabToFooterTopAnimator.addListener(PrideRelFabContainerAnimateTopClosure2(animatorHandler.fab!!))

                    val animatorSet = AnimatorSet()
                    animatorSet.duration = duration
                    animatorSet.playTogether(
                            moveFabToFooterTopAnimator,
                            animatorHandler.footer!!.slideDownAnimator,
                            alternateFooter.slideUpAnimator)
                    animatorSet.addListener(PrideRelAnimatorHandler.StateChangeListener(4))
                    animatorSet.start()
                }
                clusterManager!!.isAnimating = true
            } else {
                lastCameraPosition = googleMap.cameraPosition
                // The camera is still moving, so store this sample and check again in 200 ms.
                handler.postDelayed(this@PrideRelActivityOnClusterItemClickedClosure, 200)
            }
        }
    }
}
