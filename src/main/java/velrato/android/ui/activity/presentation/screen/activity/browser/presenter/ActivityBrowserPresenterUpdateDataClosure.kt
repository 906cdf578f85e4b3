/*
 * Runs as a suspend function on a coroutine scope to fetch page 1 from the presenter's model and
 * switch the view between the filled list and the empty state, hiding the loader in both cases.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import android.view.View
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first page of activities and shows them in the list,
 * or shows the empty state when there are none.
 */
internal class ActivityBrowserPresenterUpdateDataClosure(
    private val presenter: ActivityBrowserPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = presenter.model.getItemsForPage(1)

        presenter.view.binding.loader.visibility = View.GONE

        if (data.isNotEmpty()) {
            // Only ActivityBrowserItem entries reach the selection update, while the adapter below
            // receives every ListItem entry.
            val items = data.filterIsInstance<ActivityBrowserItem>()

            presenter.updateItemSelection(ArrayList(items))

            presenter.view.binding.noContentView.visibility = View.GONE
            presenter.view.binding.activityList.visibility = View.VISIBLE

            // Paging state is reset because the list is being replaced with page 1 only.
            presenter.view.paginationHandler?.reset()
            presenter.view.listAdapter?.items = data.filterIsInstance<ListItem>().toMutableList()
            // Jumps back to the top so the fresh first page is what shows.
            presenter.view.binding.activityList.scrollToPosition(0)
        } else {
            presenter.view.binding.noContentView.visibility = View.VISIBLE
            presenter.view.binding.activityList.visibility = View.GONE
        }
    }
}
