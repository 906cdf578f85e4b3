/*
 * Suspend block that forwards an activity browser result to the presenter's helper and refreshes
 * the presenter's results when the helper returns one.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchPresenterOnActivityBrowserResultClosure(
    private val presenter: ExploreSearchPresenter,
    private val requestCode: Int,
    private val data: Intent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On a null return nothing is refreshed; otherwise the returned day and its activity count
        // go to updateResults.
        presenter.activityBrowserResultSimpleHelper
            .onActivityResult(requestCode, data, Timestamp.now())
            ?.let { it ->
                val date = it.day
                val activityCount = it.activities.size
                presenter.updateResults(date, activityCount)
            }
    }
}
