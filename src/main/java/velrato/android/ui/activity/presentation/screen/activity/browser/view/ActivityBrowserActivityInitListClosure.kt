/*
 * Scroll listener for the browser list that hides the search bar's keyboard when a drag begins,
 * then passes every state change on to the base listener.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import androidx.recyclerview.widget.RecyclerView

class ActivityBrowserActivityInitListClosure(private val activity: ActivityBrowserActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Hide the keyboard once the user starts dragging the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.binding.searchBar.hideKeyboard()
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
