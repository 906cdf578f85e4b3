package velrato.android.features.connections.domain.model.healthconnect

import androidx.health.connect.client.records.StepsRecord

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.ExternalOrigin

import kotlinx.coroutines.CoroutineScope

/**
 * Create an activity representing all the steps taken by the user on a single day.
 *
 *  Creates an activity with duration of 1 day representing all the steps that the user recorded in Health Connect that day.
 *  If there is already an activity for the specified day, update it instead of creating a new activity.
 *
 * @param day the day for which steps activity should be created (or updated)
 * @param stepRecords all step records of this user
 */
internal class HealthConnectActivityInteractorCreateStepsActivityForDayClosure(
    private val interactor: HealthConnectActivityInteractor,
    private val day: Timestamp,
    private val stepRecords: List<StepsRecord>
) : suspend (CoroutineScope) -> Activity? {

    override suspend fun invoke(scope: CoroutineScope): Activity? {
        val existingActivityForDay =
            interactor.activityRepository.findByExternalActivityIdOnDay(day, interactor.userDetails.effectiveUserId)

        val dayStart: Long = day.withTime(0, 0, 0).timeInMillis
        val dayEnd: Long = day.endOfDay().timeInMillis
        // A record that crosses midnight is counted on the day it starts, so its steps are
        // counted exactly once.
        val stepsThisDay: List<StepsRecord> = stepRecords.filter {
            // Only steps that start between the start and end of the day
            it.startTime.toEpochMilli() >= dayStart && it.startTime.toEpochMilli() <= dayEnd
        }
        val numberTotalSteps: Long = stepsThisDay.sumOf { it.count }
        // Scales 55 kcal per km at 75 kg by body weight, counting 0.75 m per step; e.g. 10000
        // steps at 75 kg gives 55 * 7.5 = 412 kcal.
        val estimatedCalories: Int = if (numberTotalSteps > 0) {
            (((55.0 * interactor.userDetails.weightAsUserWeight.value) / 75) * ((numberTotalSteps*0.75) / 1000)).toInt()
        } else {
            0
        }

        // If there is already a corresponding activity for this day, just update it
        if (numberTotalSteps > 0 && existingActivityForDay != null) {
            existingActivityForDay.apply {
                // Narrowing to Int would wrap if the total exceeded Int.MAX_VALUE.
                steps = numberTotalSteps.toInt()
                touch()
                kcal = estimatedCalories
            }
            return existingActivityForDay
        }

        // Create a new activity for this day
        return if (numberTotalSteps > 0) {
            interactor.activityFactory
                .createNewForDay(517L, day, false, null, interactor.userDetails.effectiveWeight)
                .activity!!.apply {
                    steps = numberTotalSteps.toInt()
                    kcal = estimatedCalories
                    // This fixed id is what lets a later run find this activity for the same day
                    // and update it instead of creating a duplicate.
                    externalActivityId = "google-fit-steps"
                    externalOrigin = ExternalOrigin.HEALTH_CONNECT
                    // One activity for the entire day, so duration shows as 0
                    duration = Duration.ZERO
                    // Only past or current days are marked done; a future day stays planned.
                    if (!plannedFor!!.isFuture) {
                        markDone()
                    }
                }
        } else {
            existingActivityForDay
        }
    }
}
