/*
 * Applies one changed Health Connect activity to the local database: each invocation has the
 * interactor's data mapper update the stored activity matched by its local id.
 */
package velrato.android.features.connections.domain.model.healthconnect

import velrato.android.activity_core.domain.model.activity.Activity

internal class HealthConnectActivityInteractorApplyHealthConnectDatabaseChangesClosure(
    private val interactor: HealthConnectActivityInteractor
) : suspend (Activity) -> Unit {

    override suspend fun invoke(activity: Activity) {
        interactor.activityDataMapper.updateByLocalIdAsync(activity, null)
    }
}
