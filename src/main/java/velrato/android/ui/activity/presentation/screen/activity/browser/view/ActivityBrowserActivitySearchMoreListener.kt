package velrato.android.ui.activity.presentation.screen.activity.browser.view

/**
 * Told when the "search more" row of the browser list is tapped.
 */
interface ActivityBrowserActivitySearchMoreListener {
    fun onLoadMoreSearchItemsClicked()
}
