/*
 * Creates and stores a new activity instance for GPS tracking. createActivityInstance reads the
 * effective user id, takes the current timestamp as the day, and asks the repository for that
 * user's next order value for that day. It then builds the activity through the factory with zero
 * speed and zero distance, REPS as the set type and an empty list, inserts it through the data
 * mapper, and returns the same object. The interactor relies on field injection, so it must be
 * injected before use.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import javax.inject.Inject

class GpsTrackingInteractor @Inject constructor() {

    @Inject
    lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor

    @Inject
    lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun createActivityInstance(
        activityDefinition: ActivityDefinition,
        duration: Duration,
    ): Activity {
        // The effective user id, not another user id, is used for both the order lookup and the
        // insert scope.
        val forUserId = userDetails.effectiveUserId
        val day = Timestamp.Factory.now()
        // Order is resolved per user and per current day, so the new activity is placed after what
        // the repository already holds for today.
        val nextOrder = activityRepository.findNextOrderForDayAsync(forUserId, day)
        // Speed and distance start at zero, in KPH and KM.
        val activity = activityFactory.createActivity(
            activityDefinition.remoteId,
            duration,
            0,
            Speed(0f, SpeedUnit.KPH),
            Distance(0f, DistanceUnit.KM),
            nextOrder,
            listOf(),
            SetType.REPS,
            activityDefinition,
            true,
        )
        // The insert completes before returning, so callers receive an activity that is already
        // stored; an insert failure propagates and nothing is returned.
        activityDataMapper.insertAsync(activity)
        return activity
    }
}
