/*
 * Fills a bottom navigation slot with a blank fragment that ignores selection, reselection and
 * title callbacks.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem

class HomeEmptyFragment : Fragment(), BottomNavigationItem.BottomNavItemView {

    override fun onReselected() {
        // Void.
    }

    override fun onSelected() {
        // Void.
    }

    override fun onUnselected() {
        // Void.
    }

    override fun setTitle(title: String) {
        // Void.
    }

    companion object
}
