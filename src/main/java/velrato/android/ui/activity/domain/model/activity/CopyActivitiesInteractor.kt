/*
 * Duplicates stored activities onto a target day and can attach the copies to a training session.
 * Each public suspend method switches to the IO dispatcher and calls copyActivitiesAsync. That
 * method reads each source activity, inserts a fresh row and returns one Deferred per insert. The
 * caller waits on them with awaitAll and passes the new row ids to TrainingSessionInteractor. The
 * injected database, repository, calculator, mapper and user details are shared by every call, so
 * they must be set before any method runs.
 */
package velrato.android.ui.activity.domain.model.activity

import android.database.sqlite.SQLiteDatabase
import androidx.annotation.VisibleForTesting
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Copies activities and inserts them into the DB.
 */
class CopyActivitiesInteractor @Inject constructor() {

    /**
     * These fields are filled by field injection, and reading any lateinit field before the
     * injector sets it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var db: SQLiteDatabase

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Copies activities to the given date and session.
     *
     * @param activityIds: The activities to copy
     * @param date The date to copy the activities to
     * @param updateSession Whether to update the session on the given date
     */
    suspend fun copyActivitiesToDate(
        activityIds: List<Long>,
        date: Timestamp,
        updateSession: Boolean
    ): List<Long> {
        // The copies run as children of this IO scope, so the method returns only after every
        // insert finishes; if one insert throws, awaitAll rethrows and no session is created.
        return withContext(Dispatchers.IO) {
            val copiedIds = copyActivitiesAsync(this, activityIds, date.atNoon())
                .awaitAll()
            return@withContext if (updateSession) {
                // Creates a new session at noon of the target date that holds the copied ids, with
                // no start timestamp.
                TrainingSessionInteractor.createTrainingSession(
                    userDetails.effectiveUserId, date.atNoon().toDate(), startTimestamp = null, activityInstances = copiedIds
                )
                copiedIds
            } else {
                copiedIds
            }
        }
    }

    /**
     * Copies activities to the given date.
     *
     * @param coroutineScope: Coroutine Scope is used to launch a new Deferred to copy the activities
     * @param activityIds: The activities to copy
     * @param timestamp The date to copy the activities to
     */
    @VisibleForTesting
    fun copyActivitiesAsync(
        coroutineScope: CoroutineScope,
        activityIds: List<Long>,
        timestamp: Timestamp,
        clearWeights: Boolean = false
    ): List<Deferred<Long>> {
        // This is the order of the first copy: one more than the highest order already stored for
        // the target day, read under a lock on this instance so that concurrent callers do not run
        // the query at the same time.
        var sortOrderWithOffset = 0
        synchronized(this) {
            // The day spans from midnight to endOfDay, and both ends are inclusive in the query
            // below.
            val selectionArgs = arrayOf(
                timestamp.withTime(0, 0, 0).timeInMillis.toString(),
                timestamp.endOfDay().timeInMillis.toString()
            )
            val sql =
                "select max(${ActivityTable.ORDER_IN_LIST}) from ${ActivityTable.TABLE} where ${ActivityTable.TIMESTAMP} " +
                        ">= ? and ${ActivityTable.TIMESTAMP} <= ?"
            db.compileStatement(sql).use { statement ->
                statement.bindLong(1, selectionArgs[0].toLong())
                statement.bindLong(2, selectionArgs[1].toLong())
                sortOrderWithOffset = statement.simpleQueryForLong().toInt() + 1
            }
        }

        // Builds one Deferred per source id, in input order, and each resolves to the new row id;
        // the caller owns the scope and must await the list.
        return activityIds.mapIndexed { index, activityId ->
            coroutineScope.async {
                // For example, if the day's highest order is 4, the offset is 5 and three copied
                // ids get orders 5, 6 and 7 by their index.
                val sortOrder = sortOrderWithOffset + index
                val activityInfo = activityInfoRepository.findByActivityLocalIdAsync(activityId)
                // If the source id has no stored activity, this throws NullPointerException and
                // that Deferred fails.
                val activityToCopy = activityInfo.activity!!
                val timeStampAtNoon = timestamp.atNoon()
                val inPast = timeStampAtNoon.isInPast()
                var calories = activityToCopy.kcal

                // Zeroes the weight of each loaded set while keeping the user's weight unit; these
                // same set objects are passed into the copy below.
                if (clearWeights) {
                    activityToCopy.sets.forEach { setData ->
                        setData.weight = Weight(0f, userDetails.getWeightUnit())
                    }
                }

                // A copy placed on a day whose noon is already past is stored as done, with
                // calories recomputed from the source info and the calculator user's effective
                // weight; otherwise it keeps the source kcal and is stored as not done.
                if (inPast) {
                    calories =
                        activityCalorieCalculator.calculateActivityCalories(
                            activityInfo,
                            activityCalorieCalculator.userDetails.effectiveWeight
                        )
                }

                // In the new row, the local and remote ids, event, original instance link, rpe and
                // device are cleared, a random clientId is generated and dirty is set; the date
                // moves to noon of the target day, and the plan links, notes and sets are carried
                // over.
                val activityToInsert = Activity(
                    localId = null,
                    remoteId = null,
                    definitionRemoteId = activityToCopy.definitionRemoteId,
                    userId = activityToCopy.userId,
                    restPeriodAfterExercise = activityToCopy.restPeriodAfterExercise,
                    steps = activityToCopy.steps,
                    duration = activityToCopy.duration,
                    isDone = inPast,
                    kcal = calories,
                    speed = activityToCopy.speed,
                    distance = activityToCopy.distance,
                    planInstanceLocalId = activityToCopy.planInstanceLocalId,
                    planInstanceRemoteId = activityToCopy.planInstanceRemoteId,
                    elraLorLocalId = activityToCopy.elraLorLocalId,
                    elraLorRemoteId = activityToCopy.elraLorRemoteId,
                    planDayIndex = activityToCopy.planDayIndex,
                    order = sortOrder,
                    plannedFor = timeStampAtNoon,
                    modified =  activityToCopy.modified,
                    sets = activityToCopy.sets,
                    setType = activityToCopy.setType,
                    workoutNote = activityToCopy.workoutNote,
                    personalNote = activityToCopy.personalNote,
                    externalActivityId = activityToCopy.externalActivityId,
                    externalOrigin = activityToCopy.externalOrigin,
                    linkedToNextInOrder = activityToCopy.linkedToNextInOrder,
                    clientId = UUID.randomUUID().toString(),
                    eventId = null,
                    originalActivityInstanceId = null,
                    dirty = true,
                    deleted = false,
                    rpe = null,
                    deviceId = null
                )
                // The mapper's insert result, widened to Long, becomes the value of this Deferred.
                return@async activityDataMapper.insertAsync(activityToInsert).toLong()
            }
        }
    }

    /**
     * Copies activities into an existing session found by guid, and the !! throws if no such
     * session exists. The copies are placed at noon of the session's perform date and then
     * appended to that session.
     */
    suspend fun copyActivitiesToSession(
        activityIds: ArrayList<Long>,
        sessionId: String
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            val session = TrainingSessionRepository.findByGuid(sessionId, false)!!
            val date = session.performDate
            val copiedIds = copyActivitiesAsync(this, activityIds, Timestamp.fromMillis(date.time).atNoon()).awaitAll()
            TrainingSessionInteractor.addActivitiesToTrainingSession(sessionId, copiedIds)
            return@withContext activityIds
        }
    }

    /**
     * Copies plan-instance activities to a day, optionally zeroing their set weights, and appends
     * them to the session found for that day, plan and plan instance; if no session is found, the
     * copies are stored without one.
     */
    suspend fun copyPlanInstanceActivitiesToDate(
        activityIds: ArrayList<Long>,
        date: Timestamp,
        sessionLocalId: Long,
        elraLorLocalId: Long?,
        clearWeights: Boolean
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            val dateAtNoon = date.atNoon()
            val session =
                TrainingSessionInteractor.getTrainingSessionForRange(
                    dateAtNoon,
                    planId = elraLorLocalId,
                    planInstanceId = sessionLocalId
                )

            val copiedIds = copyActivitiesAsync(this, activityIds, dateAtNoon, clearWeights).awaitAll()

            if (session != null) {
                TrainingSessionInteractor.addActivitiesToTrainingSession(guid = session.guid, activities = copiedIds)
            }
            return@withContext activityIds
        }
    }
}
