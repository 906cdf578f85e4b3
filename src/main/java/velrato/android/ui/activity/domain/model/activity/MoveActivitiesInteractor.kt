/*
 * Moves activities, found by local id, to a chosen day on the IO dispatcher, and can attach them
 * to a training session. Each public method first calls moveActivities. It reads the highest order
 * value already planned on that day and starts one async job per activity to rewrite its done
 * state, calories, order and planned date. The caller then does its session work and awaits all
 * jobs together. The injected fields are filled by the Dagger component in init, so they are set
 * by the time construction finishes.
 */
package velrato.android.ui.activity.domain.model.activity

import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.injection.component.DaggerDatabaseOperationComponent
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class MoveActivitiesInteractor @Inject constructor() {

    /**
     * Injection runs inside the constructor, which is why the lateinit fields below can be read by
     * any method called on a constructed instance.
     */
    init {
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build().injectMoveActivitiesInteractor(this)
    }

    @Inject
    lateinit var db: SQLiteDatabase

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var calorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Moves the activities and, when a guid is given, sets that session's perform date to midday
     * of the selected day. The result holds one Unit per finished job.
     */
    suspend fun moveActivitiesToDate(
        activityLocalIds: ArrayList<Long>,
        selectedDate: Timestamp,
        trainingSessionGuid: String?
    ): List<Unit> =
        withContext(Dispatchers.IO) {
            val moveJobs = ArrayList<Deferred<Unit>>()

            val selectedDateNorm = selectedDate.withMidday()

            moveActivities(activityLocalIds, selectedDate, moveJobs)

            // With a null guid only the activity jobs are awaited.
            if (trainingSessionGuid != null) {
                moveJobs.add(async {
                    val performDate = selectedDateNorm.toDate()
                    TrainingSessionInteractor.updateByGuid(trainingSessionGuid) { session ->
                        session.performDate = performDate
                    }
                })
            }

            // awaitAll waits for every job and fails if any of them fails.
            moveJobs.awaitAll()
        }

    /**
     * Moves the activities and creates a new session for the effective user at midday of the
     * selected day, containing the same ids. The session is returned only after all moves finish.
     */
    suspend fun moveActivitiesToDateAsSession(
        activityLocalIds: ArrayList<Long>,
        selectedDate: Timestamp
    ): TrainingSession =
        withContext(Dispatchers.IO) {
            val moveJobs = ArrayList<Deferred<Unit>>()

            val selectedDateNorm = selectedDate.withMidday()

            moveActivities(activityLocalIds, selectedDateNorm, moveJobs)

            val session = TrainingSessionInteractor.createTrainingSession(
                userDetails.effectiveUserId,
                selectedDateNorm.toDate(),
                null,
                activityLocalIds
            )

            // The session is created before awaiting, so its creation overlaps with the activity
            // update jobs.
            moveJobs.awaitAll()

            session
        }

    /**
     * Moves activities belonging to a plan instance. If a session is found for the day within
     * planActivityStart..planActivityEnd, the activities are added to it; otherwise no session is
     * changed.
     */
    suspend fun movePlanInstanceActivitiesToDate(
        activityLocalIds: ArrayList<Long>,
        selectedDate: Timestamp,
        planActivityStart: Long,
        planActivityEnd: Long
    ): List<Unit> {
        return withContext(Dispatchers.IO) {
            val moveJobs = ArrayList<Deferred<Unit>>()

            // If the selected date has an existing session, we will add these activities to the existing session.
            val selectedDateNorm = selectedDate.withMidday()

            moveActivities(activityLocalIds, selectedDateNorm, moveJobs)

            val interactor = TrainingSessionInteractor
            val existingSession = interactor.getTrainingSessionForRange(selectedDateNorm, planActivityStart, planActivityEnd)
            existingSession?.let {
                interactor.addActivitiesToTrainingSession(it.guid, activityLocalIds)
            }

            moveJobs.awaitAll()
        }
    }

    /**
     * As a CoroutineScope extension, its async jobs join the caller's withContext scope and are
     * covered by the caller's awaitAll. This function only queues the jobs and returns without
     * waiting for them.
     */
    private fun CoroutineScope.moveActivities(
        activityLocalIds: ArrayList<Long>,
        selectedDate: Timestamp,
        moveJobs: ArrayList<Deferred<Unit>>
    ) {
        // The max-order query runs under a lock on this interactor instance.
        val nextOrder = synchronized(this@MoveActivitiesInteractor) {
            db.compileStatement(
                "select max(${ActivityTable.ORDER}) from ${ActivityTable.TABLE} where ${ActivityTable.PLANNED_FOR}>=? and ${ActivityTable.PLANNED_FOR}<=?"
            ).use { statement ->
                statement.bindLong(1, selectedDate.withTime(0, 0, 0).timeInMillis)
                // Both bounds are inclusive and span the whole day. Example: if the largest order
                // on that day is 4, nextOrder is 5 and three ids receive 5, 6 and 7.
                statement.bindLong(2, selectedDate.endOfDay().timeInMillis)
                (statement.simpleQueryForLong() + 1).toInt()
            }
        }

        // Orders follow list position, so the input order becomes the order within the day.
        activityLocalIds.forEachIndexed { index, localId ->
            val order = nextOrder + index

            moveJobs.add(
                async {
                    val activityInfo = activityInfoRepository.findByActivityLocalIdAsync(localId)
                    // If the activity or its planned date is missing, the job throws and the
                    // caller's awaitAll fails.
                    val activity = activityInfo.activity!!
                    // Activities already planned on the selected day are skipped and keep their
                    // existing order.
                    if (!selectedDate.isSameDay(activity.plannedFor!!)) {
                        // A day strictly before today marks the activity done. Today or a later
                        // day clears rpe and the done flag instead.
                        if (selectedDate.isInPast && !selectedDate.isToday) {
                            activity.markDone()
                        } else {
                            activity.rpe = null
                            activity.touch()
                            activity.isDone = false
                            activity.touch()
                        }

                        // Calories are recomputed after the done state changes, using the
                        // calculator's own user weight.
                        activity.kcal =
                            calorieCalculator.calculateActivityCalories(
                                activityInfo,
                                calorieCalculator.userDetails.effectiveWeight
                            )

                        activity.order = order
                        activity.touch()
                        // The time is normalised to midday whatever time came in with
                        // selectedDate.
                        activity.plannedFor = selectedDate.withMidday()
                        activity.touch()
                        activityDataMapper.updateByLocalIdAsync(activity, null)
                    }
                }
            )
        }
    }
}
