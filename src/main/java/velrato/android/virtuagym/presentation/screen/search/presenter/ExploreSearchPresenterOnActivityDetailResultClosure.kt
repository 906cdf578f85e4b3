/*
 * Suspend block that saves an edited activity as a new one on the given day, then refreshes the
 * presenter's results for that day.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchPresenterOnActivityDetailResultClosure(
    private val presenter: ExploreSearchPresenter,
    private val newActivity: ActivityEditableData,
    private val timestamp: Timestamp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userWeight = presenter.userDetails.getEffectiveWeight()
        presenter.activityEditableDataSaveInteractor.saveAsNewActivityOnDay(newActivity, timestamp, userWeight, null)
        // Runs after the save returns; the count is one since a single activity was just saved.
        presenter.updateResults(timestamp, 1)
    }
}
