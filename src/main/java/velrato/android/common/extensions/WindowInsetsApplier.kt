/*
 * Adds a system window inset once to the margin or padding of the view it is called for, and then
 * clears the inset listener on target. Modes 0, 1 and 3 and all other values change margins, while
 * mode 2 changes bottom padding. Mode 0 changes the top margin and the rest change the bottom. The
 * cast to layout params needs a matching parent, so a ConstraintLayout mode on a FrameLayout child
 * throws ClassCastException.
 */
package velrato.android.common.extensions

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

class WindowInsetsApplier(@JvmField val target: View, @JvmField val mode: Int) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (mode) {
            0 -> with(view.layoutParams as ConstraintLayout.LayoutParams) {
                // The inset is added to the current margin, not assigned: a top margin of 16 with
                // an inset of 24 becomes 40.
                topMargin += insets.systemWindowInsetTop
                // Assigning the params back to the view is what makes the changed margin take
                // effect in layout.
                view.layoutParams = this
                // Clearing the listener keeps a later inset pass from adding the inset a second
                // time, as long as target is the view this listener was set on.
                target.setOnApplyWindowInsetsListener(null)
            }
            3 -> with(view.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin += insets.systemWindowInsetBottom
                view.layoutParams = this
                target.setOnApplyWindowInsetsListener(null)
            }
            1 -> with(view.layoutParams as FrameLayout.LayoutParams) {
                bottomMargin += insets.systemWindowInsetBottom
                view.layoutParams = this
                target.setOnApplyWindowInsetsListener(null)
            }
            2 -> {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight,
                        view.paddingBottom + insets.systemWindowInsetBottom)
                target.setOnApplyWindowInsetsListener(null)
            }
            else -> with(view.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin += insets.systemWindowInsetBottom
                view.layoutParams = this
                target.setOnApplyWindowInsetsListener(null)
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

}
