/*
 * Marks an activity whose Health Connect record was deleted: each invocation hands that one
 * activity to the interactor's data mapper to be marked as deleted.
 */
package velrato.android.features.connections.domain.model.healthconnect

import velrato.android.activity_core.domain.model.activity.Activity

internal class HealthConnectActivityInteractorHandleDeletedRecordsClosure(
    private val interactor: HealthConnectActivityInteractor
) : suspend (Activity) -> Unit {

    override suspend fun invoke(activity: Activity) {
        interactor.activityDataMapper.markAsDeletedAsync(activity)
    }
}
