/*
 * Builds a new, unsaved activity for one day of a workout and returns it with its definition as an
 * ActivityInfo, or null when no definition has the given remote id. The class is a suspending
 * function object: invoking it reads the definition and the next order for that workout day from
 * the factory's repositories. It then fills the remaining fields from constructor values or fixed
 * starting values.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import kotlinx.coroutines.CoroutineScope
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Creates a new activity for a day in a workout, or null when the activity definition is not found.
 */
class ActivityFactoryCreateNewForWorkoutWithDurationOrRepsAsyncClosure(
    private val factory: ActivityFactory,
    private val activityDefinitionId: Long,
    private val workoutId: Long,
    private val clubWorkoutPlanDay: Int,
    private val setType: SetType?,
    private val strengthSets: ArrayList<TordeZa>,
    private val activityDuration: Duration?
) : suspend (CoroutineScope) -> ActivityInfo? {

    override suspend fun invoke(scope: CoroutineScope): ActivityInfo? {
        val activityDefinition = factory.definitionRepository.findByRemoteIdAsync(activityDefinitionId)
        val nextOrder = factory.activityRepository.findNextOrderForDayInWorkoutAsync(workoutId, clubWorkoutPlanDay)

        if (activityDefinition == null) {
            return null
        }

        val activityOwnerId = factory.userDetails.getUserId()
        // Uses the definition's own rest period only when hasFemaleStill is true; for any other
        // value the rest period is 30.
        val restPeriod = when (activityDefinition.hasFemaleStill) {
            true -> activityDefinition.restPeriodAfterExercise
            else -> 30
        }
        // A null duration from the caller becomes zero seconds, so the activity always has a
        // duration.
        val duration = activityDuration ?: Duration(0L, TimeUnit.SECONDS)
        // The value named distance holds a zero speed and the one named performance holds a zero
        // distance; they feed the speed and distance fields below.
        val distance = Speed(0F, SpeedUnit.KPH)
        val performance = Distance(0F, DistanceUnit.KM)
        val timestamp = Timestamp.Factory.now()
        // toMutableList below gives the activity a new list built from this snapshot, not the
        // caller's ArrayList.
        val snapshotStrengthSets = ActivityFactory.copySetsWithZeroWeight(strengthSets)
        // A set type passed by the caller takes precedence over the definition's set type.
        val activitySetType = setType ?: activityDefinition.setType

        // Starts with no local or remote id, dirty and not deleted, owned by the current user id
        // as a Long, placed at the looked-up next order, with a fresh random UUID string as
        // clientId.
        val activity = Activity(
            localId = null,
            remoteId = null,
            definitionRemoteId = activityDefinition.remoteId,
            userId = activityOwnerId.toLong(),
            restPeriodAfterExercise = restPeriod,
            steps = 0,
            duration = duration,
            isDone = false,
            kcal = 0,
            speed = distance,
            distance = performance,
            planInstanceLocalId = null,
            planInstanceRemoteId = null,
            elraLorLocalId = workoutId,
            elraLorRemoteId = null,
            planDayIndex = clubWorkoutPlanDay,
            order = nextOrder,
            plannedFor = null,
            modified = timestamp,
            sets = snapshotStrengthSets.toMutableList(),
            setType = activitySetType,
            workoutNote = null,
            personalNote = null,
            externalActivityId = null,
            externalOrigin = null,
            linkedToNextInOrder = false,
            clientId = UUID.randomUUID().toString(),
            eventId = null,
            originalActivityInstanceId = null,
            dirty = true,
            deleted = false,
            rpe = null,
            deviceId = null
        )

        return ActivityInfo(
            activity = activity,
            definition = activityDefinition
        )
    }
}
