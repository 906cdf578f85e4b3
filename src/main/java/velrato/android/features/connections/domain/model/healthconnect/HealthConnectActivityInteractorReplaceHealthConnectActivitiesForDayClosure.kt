/*
 * Replaces one day's Health Connect activities with a newly read set. It loads the user's
 * activities for the day of timestamp and keeps only those whose external origin is Health
 * Connect, so activities from other sources stay untouched. It passes those, the new activities
 * and their heart rate lists to replaceActivities, then stores the sync time.
 */
package velrato.android.features.connections.domain.model.healthconnect

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.features.heartrate.domain.model.HeartRate

import kotlinx.coroutines.CoroutineScope

internal class HealthConnectActivityInteractorReplaceHealthConnectActivitiesForDayClosure(
	private val interactor: HealthConnectActivityInteractor,
	private val timestamp: Timestamp,
	private val activities: List<Activity>,
	private val heartRates: List<List<HeartRate>>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val existingActivities = interactor.activityRepository.findAllForDay(
			timestamp,
			interactor.userDetails.effectiveUserId
		)
			.filter { it.externalOrigin == ExternalOrigin.HEALTH_CONNECT }
		interactor.replaceActivities(activities.toMutableList(), existingActivities, heartRates)

		// Requires the Health Connect dependency to be initialized before the sync time is stored.
		interactor.healthConnect
		val now = Timestamp.now()
		// The time is stored only after replaceActivities returns, so an exception there keeps the
		// previous last-sync value.
		VelratoAppBase.prefs.putLong(now.getMillis(), "health_connect.last_sync")
	}
}
