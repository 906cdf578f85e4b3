/*
 * Turns plan (ElraLor) records into database updates and recomputes the data a plan derives from
 * its activities. The companion functions build Single-based updates or deletes, matched by the
 * plan's local id. updateElraLorActivityDataAsync loads a plan and flattens its per-day activity
 * lists. It then gets equipment on the IO dispatcher and looks up each activity's type. Finally it
 * sets equipment text, equipment keys and total duration, and writes the row back with
 * UpdateElraLor. The injected fields must be set before the instance methods run.
 */
package velrato.android.activity_core.domain.db.elralor

import android.content.ContentValues
import android.text.TextUtils
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.elralor.operation.DeletePlanDefinitionsByLocalId
import velrato.android.activity_core.domain.db.elralor.operation.UpdateElraLor
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.RxJavaExtensionsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Map between PlanDefinitions and the values we can store in the database.
 */
class ElraLorDataMapper @Inject constructor() : DataMapper() {

    @Inject
    lateinit var elraLorMapper: ElraLorMapper

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var elraLorEquipmentRepository: ElraLorEquipmentRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    companion object {

        @JvmStatic
        fun updateSyncFlags(elraLor: ElraLor): Single<*> {
            // A plan with a remote id stays as a row with deleted and dirty set to 1; a plan
            // without one is removed outright through DeletePlanDefinitionsByLocalId.
            if (elraLor.remoteId != null) {
                val contentValues = ContentValues()
                contentValues.put(ElraLorTable.deletedColumn, 1)
                contentValues.put(ElraLorTable.dirtyColumn, 1)
                return updateByLocalId(contentValues, elraLor.localId)
            } else {
                return DeletePlanDefinitionsByLocalId(listOf(elraLor)).toSingle()
            }
        }

        @JvmStatic
        fun resetDirtyFlag(elraLor: ElraLor): Single<*> {
            // Only the dirty column is written; the deleted column keeps its current value.
            val contentValues = ContentValues()
            contentValues.put(ElraLorTable.dirtyColumn, 0)
            return updateByLocalId(contentValues, elraLor.localId)
        }

        @JvmStatic
        @Deprecated("")
        fun updateByLocalId(contentValues: ContentValues, localId: Long?): Single<*> {
            // The where clause and its arguments both come from the same localId, so the update
            // matches only the row whose id column equals it.
            val whereClause = buildIdSelection(ElraLorTable.idColumn, localId)
            val selectionArgs = toSelectionArgs(localId)
            return UpdateElraLor(contentValues, whereClause, selectionArgs).toSingle()
        }
    }

    /**
     * Calculate the total duration for a collection of activities.
     *
     * @param activities      Collection of activites belonging to a plan
     * @param activityRemote  The activity types mapped to their activity definition remote ids
     * @return the total duration of all activities in seconds
     */
    fun calculateTotalDuration(activities: List<Activity>, activityRemote: LinkedHashMap<Long?, Type>): Duration {
        var totalDurationSeconds = 0

        for (activity in activities) {
            // An activity whose definitionRemoteId has no entry in the map adds 0 seconds, so
            // activities of 60 s, 90 s and one unmapped give 150 s.
            val type = activityRemote[activity.definitionRemoteId]

            totalDurationSeconds += if (type != null) {
                activityDurationCalculator.calculateActivityDuration(activity, type, true).totalSeconds
            } else {
                0
            }
        }

        // The sum is kept as an Int while adding and is widened to Long only here.
        return Duration(totalDurationSeconds.toLong(), TimeUnit.SECONDS)
    }

    suspend fun updateElraLorActivityDataAsync(localId: Long): ElraLor {
        // Load plan definition
        val elraLor = RxJavaExtensionsUtils.await(elraLorRepository.findOneByLocalId(localId))

        // Flattening drops the day grouping that daysWithActivities holds, so the duration below
        // covers every activity on every day.
        @Suppress("UNCHECKED_CAST")
        val activities = (elraLor.daysWithActivities as List<List<Activity>>).flatten()
        // Fetch the plan equipment and the activity types
        val planEquipment = withContext(
            Dispatchers.IO,
            ElraLorEquipmentRepositoryGetEquipmentAsyncClosure(
                elraLor.localId!!,
                elraLorEquipmentRepository
            )
        )
        val activityToTypeMap = activityRepository.findTypeByActivityAsync(activities)

        // Set the results to the plan definition and save it
        planEquipment.equipment?.apply {
            // The equipment list is joined with ", ", so ["a", "b"] is stored as "a, b"; an empty
            // or null list stores null.
            if (isNotEmpty()) {
                elraLor.equipment = TextUtils.join(", ", this)
            } else {
                elraLor.equipment = null
            }
        } ?: run {
            elraLor.equipment = null
        }
        elraLor.markModified()
        // Null keys are dropped before they are stored on the plan.
        elraLor.equipmentKeys = planEquipment.equipmentKeys.filterNotNull()
        elraLor.markModified()

        // Each type id from the lookup is turned into a Type with Type.fromId, keyed as the lookup
        // result was.
        val totalDuration = calculateTotalDuration(activities, LinkedHashMap<Long?, Type>(activityToTypeMap.mapValues { Type.fromId(it.value) }))
        elraLor.duration = totalDuration.totalSeconds.toLong()
        elraLor.markModified()

        // The content values are built only after equipment, keys and duration are set, so the
        // written row includes all three changes.
        val values = elraLorMapper.toContentValues(elraLor)
        withContext(Dispatchers.IO) {
            val where = buildIdSelection(ElraLorTable.idColumn, elraLor.localId)
            val selectionArgs = toSelectionArgs(elraLor.localId)
            // The update runs on the IO dispatcher and is matched by the plan's local id.
            UpdateElraLor(values, where, selectionArgs).executeSuspend()
        }
        // The plan returned is the in-memory object with the fields that were just written.
        return elraLor
    }
}
