/*
 * Holds one activity instance: its plan and definition links, ordering, sets and sync flags. Each
 * updater changes a field and then calls touch, which sets modified to the current time and sets
 * dirty. hasPositiveSet and hasExternalOrigin are computed once at construction, so later changes
 * to sets or externalOrigin do not refresh them.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.logging.Logger

data class Activity(
    var localId: Long?,
    val remoteId: Long?,

    val definitionRemoteId: Long,
    val userId: Long?,

    var restPeriodAfterExercise: Int?,
    var steps: Int?,
    var duration: Duration,
    var isDone: Boolean,
    var kcal: Int,

    var speed: Speed,
    var distance: Distance,

    var planInstanceLocalId: Long?,
    var planInstanceRemoteId: Long?,
    val elraLorLocalId: Long?,
    val elraLorRemoteId: Long?,
    var planDayIndex: Int?,
    var order: Int,
    var plannedFor: Timestamp?,
    var modified: Timestamp,
    var sets: List<TordeZa>,
    var setType: SetType,
    var workoutNote: String?,
    var personalNote: String?,
    var externalActivityId: String?,
    var externalOrigin: ExternalOrigin?,
    var linkedToNextInOrder: Boolean,
    var clientId: String?,
    val eventId: String?,
    val originalActivityInstanceId: Long?,
    var dirty: Boolean,
    var deleted: Boolean,
    var rpe: ActivityRpe?,
    var deviceId: Int?
) : SyncableObject() {

    val hasPositiveSet: Boolean = sets.any { it.weight.value > 0 }

    val hasExternalOrigin: Boolean = externalOrigin != null

    /**
     * How many times the activity was done (the repetitions of a habit activity); null when it
     * was not counted.
     */
    var count: Int? = null

    fun updateDuration(value: Duration) {
        duration = value
        touch()
    }

    fun updateKcal(value: Int) {
        kcal = value
        touch()
    }

    fun updateSetType(value: SetType) {
        setType = value

        // Every set gets the new type as well, so the sets and the activity agree.
        sets.forEach {
            it.setType(setType)
        }

        touch()
    }

    /**
     * Returns null for an out-of-range position, recording the exception instead of throwing it.
     */
    fun getSet(position: Int): TordeZa? {
        return try {
            sets[position]
        } catch (e: IndexOutOfBoundsException) {
            Logger.recordException(e)
            null
        }
    }

    fun markDone() {
        isDone = true
        touch()
    }

    fun touch() {
        modified = Timestamp.Factory.now()
        dirty = true
    }

    /**
     * Speed is the distance value divided by the duration in hours. For example, 5 over 1800
     * seconds gives 5 / 0.5 = 10, kept in the current speed unit. If duration or distance is zero
     * or less, nothing changes and touch is not called.
     */
    fun recalculateSpeed() {
        val durationInSeconds = duration.totalSeconds

        if (durationInSeconds > 0) {
            val distanceTotal = distance.value

            if (distanceTotal > 0) {
                // The float divisor makes the division fractional, so 90 seconds is 0.025 hours
                // and not 0.
                val durationInHours = durationInSeconds / 3600f
                val newSpeed = distanceTotal / durationInHours

                val newSpeedInUnit = Speed(newSpeed, speed.unit)
                speed = newSpeedInUnit
                touch()
            }
        }
    }

    companion object

}
