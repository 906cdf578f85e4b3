/*
 * Shifts a view clear of the bottom system window inset once. Mode 0 adds the inset to the bottom
 * padding, and any other mode adds it to the bottom margin. The listener then removes itself, and
 * the insets are passed on unchanged.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.view.View
import android.view.WindowInsets
import android.widget.RelativeLayout

class BottomInsetsListener(val mode: Int) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (mode) {
            0 -> {
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom + insets.systemWindowInsetBottom)
                // Removing the listener keeps later inset dispatches from adding the same inset
                // again on top of the first.
                v.setOnApplyWindowInsetsListener(null)
            }
            else -> {
                // Modes other than 0 expect RelativeLayout params, and any other params type makes
                // this cast throw.
                val params = v.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin += insets.systemWindowInsetBottom
                v.layoutParams = params
                v.setOnApplyWindowInsetsListener(null)
            }
        }
        return insets
    }
}
