/*
 * Saves one participant's part of a finished ANT session. For the participant's club member device
 * it creates an activity of the selected definition on the session's start day. It sets duration
 * and calories from the member's weight, marks the activity done and inserts it. It then keeps the
 * participant's heart rates from sessionStartTimeEpoch on and may raise the stored max heart rate.
 * Last, it saves the activity with those readings as a training session. The device and its user
 * id, and the state's recording start time, must be set, or the !! calls throw.
 */
package velrato.android.features.devices.domain.ant.session

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.features.heartrate.domain.MaxHeartRateManager

internal class AntSessionSaveInteractorSaveClosure(
    private val weightUnit: WeightUnit,
    private val interactor: AntSessionSaveInteractor,
    private val antSessionState: AntSessionObvadorInteractor.AntSessionState,
    private val sessionStart: Timestamp,
    private val sessionDuration: Duration,
    private val sessionStartTimeEpoch: Long
) : suspend (AntSessionDeviceParticipant) -> Unit {

    override suspend fun invoke(participant: AntSessionDeviceParticipant) {
        val clubMemberDevice = participant.clubMemberDevice
        val userId = clubMemberDevice!!.userId!!

        // create activity
        val userWeight = UserWeight(userId, clubMemberDevice.weight, weightUnit)
        val activityWithDetails = interactor.activityFactory.createNewForDay(
            antSessionState.selectedActivityDefinitionId,
            sessionStart,
            false,
            0,
            userWeight
        )

        val activity = activityWithDetails.activity!!
        activity.deviceId = 2
        activity.touch()
        activity.duration = sessionDuration
        activity.kcal = interactor.activityCalorieCalculator.calculateActivityCalories(activityWithDetails, userWeight)
        activity.markDone()

        // save activity to db
        interactor.activityDataMapper.insertAsync(activity)

        // calculate max HR based on this session
        val heartRateList = participant.heartRates.filter { it.timestamp.timeInMillis >= sessionStartTimeEpoch }
        val maxHeartRate = heartRateList.maxByOrNull { it.value }?.value
        val selectedCoachClientMaxHeartRate = interactor.userDetails.getEffectiveMaxHeartRate()
        val targetHeartRate = interactor.userDetails.targetHeartRate
        val testHeartRatePercentage = interactor.userDetails.getEstimatedMaxHeartRate()
        // Example: effective max 180, target 150, session max 185: 185 > 180, so 185 is stored. If
        // the effective max were 140, below target 150, the larger of the session max and the
        // estimated max is stored, even when the session stayed lower.
        if (maxHeartRate != null && (maxHeartRate > selectedCoachClientMaxHeartRate || selectedCoachClientMaxHeartRate < targetHeartRate)) {
            val hrToSet =
                if (selectedCoachClientMaxHeartRate < targetHeartRate) maxOf(maxHeartRate, testHeartRatePercentage) else maxHeartRate
            interactor.storeCoachClientMaxHeartRate(hrToSet)
        }

        // sync
        val activities = mutableListOf(activity)
        val sessionStartTimestamp = antSessionState.timestampRecordingStarted!!

        val maxHeartRateManager =
            MaxHeartRateManager(interactor.userDetails)
        val trainingSessionInteractor = TrainingSessionInteractor

        trainingSessionInteractor.saveAsTrainingSession(
            userId.toInt(),
            activities,
            sessionStartTimestamp,
            heartRateList,
            maxHeartRateManager,
            interactor.heartRateCardioSessionInteractor,
            interactor.gpsCardioSessionInteractor,
            null,
            null,
            false
        )
    }
}
