package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.ui.activity.presentation.widget.activity.listitem.button.search.ActivityBrowserSearchMoreDelegateAdapter

/**
 * Listener for the "search more" list item, bound to the owning browser activity.
 */
class ActivityBrowserActivityInitListSearchMoreListenerClosure(
    val activity: ActivityBrowserActivity
) : ActivityBrowserSearchMoreDelegateAdapter.Listener {

    /**
     * The list was limited to GPS-trackable activities; searching more drops that limit and loads
     * the results again.
     */
    override fun onLoadMoreSearchItemsClicked() {
        activity.presenter.model.showMoreButton = false
        activity.presenter.updateData()
    }
}
