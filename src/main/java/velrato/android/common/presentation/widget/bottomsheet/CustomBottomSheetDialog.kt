/*
 * Provides the dialog behind BottomSheetConfirmationFragment, which opens fully expanded and draws
 * behind the navigation bar. setupEdgeToEdge must be called before the dialog is shown, because it
 * only registers a show listener. onAttachedToWindow adjusts the window once it is attached.
 */
package velrato.android.common.presentation.widget.bottomsheet

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.virtuagym.pro.huxsport.R

class CustomBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    /**
     * Sets the dialog's single OnShowListener, so the sheet expands on each show; a show listener
     * set later by a caller would replace it.
     */
    fun setupEdgeToEdge() {
        // Show the sheet fully expanded
        setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped entirely when the dialog has no window.
        window?.let { window ->
            val container = this.findViewById<FrameLayout>(R.id.container)
            // Turning off fitsSystemWindows on the container and the coordinator, each only if
            // found, stops them from padding for the system bars, so the sheet can reach the
            // bottom edge.
            container?.fitsSystemWindows = false
            val coordinator = container?.findViewById<CoordinatorLayout>(R.id.coordinator)
            coordinator?.fitsSystemWindows = false
            // A semi-transparent light color, paired with dark navigation icons in both branches
            // below.
            window.navigationBarColor = ContextCompat.getColor(context, R.color.white_fifty_percent_alpha)

            // API 30 and above use the WindowInsetsController; older versions fall back to the
            // deprecated system UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Make content draw edge-to-edge
                WindowCompat.setDecorFitsSystemWindows(window, false)
                // Passing the same flag as value and mask sets only the light-navigation-bar bit
                // and leaves the other appearance bits unchanged.
                window.decorView.windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        // Lay out the content behind the navigation bar
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        // Dark navigation bar icons on the light navigation bar color
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        )
            }
        }
    }
}
