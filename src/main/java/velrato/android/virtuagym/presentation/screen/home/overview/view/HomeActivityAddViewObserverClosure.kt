/*
 * Runs once before the view's next draw: it unregisters itself, then marks the first item of the
 * activity's home adapter as selected if the adapter exists.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.view.View
import android.view.ViewTreeObserver
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem

class HomeActivityAddViewObserverClosure(
    private val view: View,
    private val activity: HomeActivity
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first keeps this from firing again on later frames.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        // The adapter is a lateinit property and may not be set up yet.
        val homeAdapter = try {
            activity.homeAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        (homeAdapter?.getItem(0) as BottomNavigationItem.BottomNavItemView?)?.onSelected()
        // Returning true lets the pending draw go ahead.
        return true
    }
}
