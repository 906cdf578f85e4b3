/*
 * Animation that shrinks the fragment's list height as it runs, from initialHeight down by the
 * removed row's measured height.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CalendarDayPageFragmentCalculateListHeightAfterRemovalAnimationClosure(private val fragment: CalendarDayPageFragment, private val initialHeight: Int, private val view: View) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val removedView = view
        with(fragment) {
            val params = binding.list.layoutParams
            // With initialHeight 600, a measured height of 120 and interpolatedTime 0.5, the
            // height is 540. At 1.0 it is 480.
            params.height = initialHeight - (removedView.measuredHeight * interpolatedTime).toInt()
            binding.list.requestLayout()
        }
    }

    /**
     * Tells the framework that this animation changes layout bounds.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
