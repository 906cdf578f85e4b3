/*
 * Updates the selected coach client's maximum heart rate and saves it. It looks up the selected
 * client, and if there is none it returns without writing anything. Otherwise it changes the
 * fields and writes the same object twice.
 */
package velrato.android.features.devices.domain.ant.session

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails

import javax.inject.Inject

class AntSessionSaveInteractor @Inject constructor() {

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor

    @Inject
    lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    suspend fun storeCoachClientMaxHeartRate(maxHeartRate: Int) {
        // A null lookup ends the call silently, with no error reported to the caller.
        val coachClient = coachClientRepository.findSelectedAsync() ?: return
        coachClient.maxHeartRate = maxHeartRate
        // The modified time and dirty flag are set before either write, so both stored copies
        // carry them along with the new maximum.
        coachClient.modified = Timestamp.Factory.now()
        coachClient.dirty = true
        // Stores the client as the selected one through a static call, then updates its record by
        // local id through the injected mapper.
        CoachClientDataMapper.storeSelectedCoachClient(coachClient)
        coachClientDataMapper.updateByLocalIdAsync(coachClient)
    }
}
