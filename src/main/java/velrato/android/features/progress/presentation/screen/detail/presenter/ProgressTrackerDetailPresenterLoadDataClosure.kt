/*
 * Loads the detail screen's data as a suspend block run on its presenter. It looks up the
 * definition for the view's metric type, gives the adapter every known definition and builds graph
 * entries. It then fills the toolbar, the empty state or the list, and the FAB. The presenter's
 * bodyMetricDefinition is shared state: a null lookup leaves an earlier value in place. Any
 * Throwable is recorded and the screen stays as far as it got.
 */
package velrato.android.features.progress.presentation.screen.detail.presenter

import android.view.View
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class ProgressTrackerDetailPresenterLoadDataClosure(
    private val presenter: ProgressTrackerDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val metricDefinition = presenter.detailInteractor.bodyMetricDefinitionRepository.getByType(presenter.view.metricType)
            // The screen can switch to any known definition (the add-buttons' weight items look
            // theirs up here).
            presenter.view.bodyMetricDefinitionAdapter.setItems(
                presenter.detailInteractor.bodyMetricDefinitionRepository.getAll()
            )
            // Only a found definition overwrites the presenter's, so a reload with an unknown type
            // keeps the last one.
            if (metricDefinition != null) {
                presenter.bodyMetricDefinition = metricDefinition
            }
            // Uses the looked-up value, which may be null even while the presenter still holds an
            // older definition.
            val graphEntries = presenter.getGraphEntries(metricDefinition)

            // Returning here guards the two !! reads below.
            if (presenter.bodyMetricDefinition == null) {
                Logger.log("loadData : bodyMetricDefinition not initialized for type : " + presenter.view.metricType)
                return
            }
            presenter.view.binding.toolbar.setTitle(presenter.bodyMetricDefinition!!.name)

            val isProController = presenter.isLocked()
            if (isProController) {
                presenter.view.initViews()
            } else {
                // Show the empty state when there is no data.
                if (graphEntries.isEmpty) {
                    presenter.view.binding.emptyState.setIconAndText(
                        R.drawable.ic_empty_state_progress,
                        R.string.progress_detail_empty
                    )
                    presenter.view.binding.emptyState.visibility = View.VISIBLE
                    presenter.view.binding.emptyState.isClickable = true
                }
            }
            // Runs for locked and unlocked screens alike.
            if (!graphEntries.isEmpty) {
                UIExtensionsUtils.setGone(presenter.view.binding.emptyState)
                presenter.updateList(graphEntries)
            }

            presenter.updateFabVisibility()
            presenter.view.onBodyMetricDefinitionChanged(presenter.bodyMetricDefinition!!)
        } catch (e: Throwable) {
            Logger.recordException(e)
        }
    }
}
