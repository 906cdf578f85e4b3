/*
 * Holds the shared club finder views and drives the 400 ms animator sets that move the list, map,
 * footers and fab between the numbered screen states. The views and the activity are plain fields
 * set from outside and read with !!, so they must be assigned before any animation runs. Each
 * animation method builds one set and plays its parts together. Through StateChangeListener, it
 * writes the next state into PrideRelStateHandler only when the set ends. animateForState picks
 * the animation from the current and previous state.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabAnimationListener
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainerAnimateTopClosure2
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListCoordinatorLayout
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListLayoutBehaviour
import velrato.android.virtuagym.pro.huxsport.R

class PrideRelAnimatorHandler {
    var listLayout: PrideRelListCoordinatorLayout? = null
    var footer: PrideRelFooterContainer? = null
    var alternateFooter: PrideRelFooterContainer? = null
    var fab: PrideRelFabContainer? = null
    var activity: PrideRelActivity? = null

    /**
     * Reads the state that is already set and chooses the animation for it; states other than 1, 3
     * and 4 start nothing.
     */
    fun animateForState() {
        val futureState = PrideRelStateHandler.getInstance().state
        val pastState = PrideRelStateHandler.getInstance().getPreviousState()
        when (futureState) {
            // Unlike the other cases, this one runs at once with no animator and moves to state 2
            // right away.
            1 -> {
                val listRecyclerView = listLayout!!.findViewById<RecyclerView>(R.id.club_finder_list)!!
                val prideRelAppBarLayout = listLayout!!.findViewById<AppBarLayout>(R.id.appbar)!!
                val layoutParams = prideRelAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior as PrideRelListLayoutBehaviour?
                listRecyclerView.scrollToPosition(0)
                behavior!!.onNestedFling(listLayout!!, prideRelAppBarLayout, prideRelAppBarLayout, 0f, -(prideRelAppBarLayout.height * 0.45f) * 15, false)
                PrideRelStateHandler.getInstance().setState(2)
            }
            3 -> animateToTop()
            4 -> if (pastState == 2) animateToTop() else animateFabToFooter()
        }
    }

    fun animateFabToFooter() {
        val mainSet = AnimatorSet()
        mainSet.duration = 400

        val servicesHeight = footer!!.measuredHeight
        // The fab goes from where it is to its original top raised by the footer's height. For
        // example, originalTop 900 and a 150 px footer give 750.
        val fabAnimator = ValueAnimator.ofInt(fab!!.top, fab!!.originalTop - servicesHeight)
        fabAnimator.addUpdateListener(PrideRelFabAnimationListener(fab!!, 0))
        fabAnimator.addListener(PrideRelFabContainerAnimateTopClosure2(fab!!))

        // The alternate footer leaves while the other footer comes up, and the set ends in state
        // 3.
        val footerSlideUpAnimator = alternateFooter!!.slideDownAnimator
        val accordionFooterAnimator = footer!!.slideUpAnimator
        mainSet.playTogether(fabAnimator, footerSlideUpAnimator, accordionFooterAnimator)
        mainSet.addListener(StateChangeListener(3))
        mainSet.start()
    }

    fun animateToBottom() {
        val mainSet = AnimatorSet()
        mainSet.duration = 400
        mainSet.play(listLayout!!.toBottomAnimator)
        // The map shifts by +cmdAccordionHeight here and by the negative amount in animateToTop,
        // so the two moves cancel out.
        mainSet.play(activity!!.createMapAnimator(activity!!.cmdAccordionHeight))
        // With a selected marker, the alternate footer is shown and the set ends in state 4.
        // Otherwise the plain footer is shown and the set ends in state 3. In both cases the fab
        // rises by the height of whichever footer appears.
        if (activity!!.selectedMarker != null) {
            val servicesHeight = alternateFooter!!.measuredHeight
            val footerSlideUpAnimator = alternateFooter!!.slideUpAnimator

            val fabToTopAnimator = ValueAnimator.ofInt(fab!!.top, fab!!.originalTop - servicesHeight)
            fabToTopAnimator.addUpdateListener(PrideRelFabAnimationListener(fab!!, 0))
            fabToTopAnimator.addListener(PrideRelFabContainerAnimateTopClosure2(fab!!))
            mainSet.playTogether(footerSlideUpAnimator, fabToTopAnimator)
            mainSet.addListener(StateChangeListener(4))
        } else {
            val servicesHeight = footer!!.measuredHeight
            val footerSlideUpAnimator = footer!!.slideUpAnimator
            val fabToTopAnimator = ValueAnimator.ofInt(fab!!.top, fab!!.originalTop - servicesHeight)
            fabToTopAnimator.addUpdateListener(PrideRelFabAnimationListener(fab!!, 0))
            fabToTopAnimator.addListener(PrideRelFabContainerAnimateTopClosure2(fab!!))
            mainSet.playTogether(footerSlideUpAnimator, fabToTopAnimator)
            mainSet.addListener(StateChangeListener(3))
        }
        mainSet.start()
    }

    fun animateToTop() {
        val mainSet = AnimatorSet()
        mainSet.duration = 400
        val listToTopAnimator = listLayout!!.toTopAnimator

        // Reverses animateToBottom: the list moves up and the map moves back. Whichever footer was
        // shown slides down, and the fab returns to its original position; the set ends in state
        // 2.
        mainSet.playTogether(listToTopAnimator, activity!!.createMapAnimator(-activity!!.cmdAccordionHeight))
        if (activity!!.selectedMarker != null) {
            val footerSlideDownAnimator = alternateFooter!!.slideDownAnimator
            val fabAnimator = fab!!.toOriginal
            mainSet.playTogether(footerSlideDownAnimator, fabAnimator)
        } else {
            val accordionFooterAnimator = footer!!.slideDownAnimator
            val fabAnimator = fab!!.toOriginal
            mainSet.playTogether(accordionFooterAnimator, fabAnimator)
        }

        mainSet.addListener(StateChangeListener(2))
        mainSet.start()
    }

    /**
     * Applies the state only once the animation it listens to ends, not when that animation
     * starts.
     */
    internal inner class StateChangeListener constructor(private val state: Int) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            PrideRelStateHandler.getInstance().setState(state)
        }
    }

    companion object {
        private var instance: PrideRelAnimatorHandler? = null

        /** The state change listener of the shared handler, for callers that hold no handler. */
        fun StateChangeListener(state: Int): Animator.AnimatorListener = getInstance().StateChangeListener(state)

        /**
         * Creates the handler on the first call and returns the same instance afterwards.
         */
        fun getInstance(): PrideRelAnimatorHandler {
            if (instance == null) {
                instance = PrideRelAnimatorHandler()
            }
            return instance!!
        }
    }
}
