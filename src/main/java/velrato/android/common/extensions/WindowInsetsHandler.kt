/*
 * Adds the system bottom inset to a view's padding or margin and clears an inset listener, with
 * target cast to a different type in each mode. Mode 0 works only below Android R and pads the
 * view that received the insets. Mode 1 changes the margin of the target fab, not the receiving
 * view. Any other mode changes the receiving view's CoordinatorLayout margin and clears the
 * listener on the activity's bottom navigation bar.
 */
package velrato.android.common.extensions

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab

class WindowInsetsHandler(@JvmField val target: KeyEvent.Callback, @JvmField val mode: Int) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (mode) {
            0 -> {
                // On R and later nothing changes and no listener is cleared, so this branch runs
                // again on every inset pass.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    with(view) { setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + insets.systemWindowInsetBottom) }
                    (target as FrameLayout).setOnApplyWindowInsetsListener(null)
                }
            }
            1 -> with(target as BrandAwareNavigationFab) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // A bottom margin of 16 with a 48 inset becomes 64.
                params.bottomMargin += insets.systemWindowInsetBottom
                layoutParams = params
                view.setOnApplyWindowInsetsListener(null)
            }
            else -> with(view.layoutParams as CoordinatorLayout.LayoutParams) {
                bottomMargin += insets.systemWindowInsetBottom
                view.layoutParams = this
                (target as HomeActivity).binding.bottomNavigationBar.setOnApplyWindowInsetsListener(null)
            }
        }
        return insets
    }

}
