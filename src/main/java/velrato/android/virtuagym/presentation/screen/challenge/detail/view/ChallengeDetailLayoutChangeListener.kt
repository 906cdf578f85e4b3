/*
 * Sets the collapsing toolbar's bottom margin to the height of headerSheetTop, then removes itself
 * as a listener. Each layout change launches a coroutine in the activity's lifecycle scope that
 * waits 100 ms before measuring. If several layout changes arrive within that wait, every launched
 * coroutine still runs and applies the margin before the listener is removed.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import android.view.ViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChallengeDetailLayoutChangeListener(private val activity: ChallengeDetailActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        activity.lifecycleScope.launch {
            // Wait briefly before reading the sticky header height
            delay(100)

            val params = activity.binding.collapsingToolbar.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = activity.binding.headerSheetTop.height
            activity.binding.collapsingToolbar.layoutParams = params
            activity.binding.collapsingToolbar.requestLayout()

            // Remove the layout listener after initial setup
            activity.binding.headerSheetTop.removeOnLayoutChangeListener(this@ChallengeDetailLayoutChangeListener)
        }
    }
}
