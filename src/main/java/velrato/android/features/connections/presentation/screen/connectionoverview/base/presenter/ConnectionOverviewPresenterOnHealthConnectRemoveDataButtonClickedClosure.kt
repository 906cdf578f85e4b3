/*
 * Marks the given activity as deleted through the presenter's activity data mapper, one activity
 * per invocation of this suspend function.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter

import velrato.android.activity_core.domain.model.activity.Activity

internal class ConnectionOverviewPresenterOnHealthConnectRemoveDataButtonClickedClosure(
    private val presenter: ConnectionOverviewPresenter,
) : suspend (Activity) -> Unit {

    override suspend fun invoke(source: Activity) {
        presenter.activityDataMapper.markAsDeletedAsync(source)
    }
}
