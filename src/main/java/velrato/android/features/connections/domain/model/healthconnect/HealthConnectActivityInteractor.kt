/*
 * Syncs exercise sessions, steps and heart rate from Health Connect into the local activity store.
 * updateActivities checks that the connection is enabled, then updateHealthConnectActivities reads
 * exercise sessions and steps. The first read covers the whole range; later reads use the change
 * feed, whose tokens are kept in two preference keys. Each session becomes an Activity, with
 * calories and distance aggregated when permitted. Activities are grouped by day, filtered against
 * value limits, and handed with the day's steps and heart rate to closures. Those closures replace
 * stored rows, and the companion then merges, orders and inserts them and links heart rate
 * sessions to training sessions.
 */
package velrato.android.features.connections.domain.model.healthconnect

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.changes.Change
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.trainingsessions.domain.GpsCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.HeartRateCardioSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every dependency is field-injected, so injection must finish before any method runs, including
 * the first read of lazyHealthConnectClient.
 */
class HealthConnectActivityInteractor @Inject constructor() {

    @Inject
    lateinit var vgHealthConnectClient: VgHealthConnectClient

    @Inject
    lateinit var healthConnect: HealthConnect

    @Inject
    lateinit var healthConnectActivityMapper: HealthConnectActivityMapper

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var healthConnectPermissionInteractor: HealthConnectPermissionInteractor

    @Inject
    lateinit var heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor

    @Inject
    lateinit var gpsCardioSessionInteractor: GpsCardioSessionInteractor

    /**
     * Resolved once on first access and cached afterwards. A null value makes updateActivities
     * disable the connection and makes updateHealthConnectActivities return without reading
     * anything.
     */
    private val lazyHealthConnectClient = lazy { vgHealthConnectClient.getClientIfAvailable() }

    /**
     * Reads every steps record in the range page by page, up to 1000 per page, until the page
     * token comes back null or blank. Afterwards it stores a fresh steps changes token, so the
     * next getStepsRecords call takes the change-feed path.
     */
    suspend fun getStepsRecordsForDay(healthConnectClient: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime): List<StepsRecord> {
        val stepsRecords = mutableListOf<StepsRecord>()
        var pageToken: String? = null

        do {
            val stepsRequest = ReadRecordsRequest(
                recordType = StepsRecord::class,
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                dataOriginFilter = emptySet(),
                ascendingOrder = true,
                pageSize = 1000,
                pageToken = pageToken
            )
            // Each page request reuses the token from the previous response; the first request
            // passes null to start from the beginning of the range.
            val response = healthConnectClient.readRecords(stepsRequest)
            stepsRecords.addAll(response.records)
            pageToken = response.pageToken
        } while (!pageToken.isNullOrBlank())

        // The token is taken after the read, so later changes are reported relative to this point
        // and records just read are not reported again.
        val changesToken = healthConnectClient.getChangesToken(
            ChangesTokenRequest(recordTypes = setOf(StepsRecord::class))
        )
        VelratoAppBase.prefs.putString(PREF_KEY_STEPS_CHANGES_TOKEN, changesToken)

        return stepsRecords
    }

    /**
     * Returns an empty list without the steps permission. Otherwise it picks a full range read
     * when no steps token is stored, and the change feed when one is.
     */
    suspend fun getStepsRecords(healthConnectClient: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime): List<StepsRecord> {

        if (!healthConnectPermissionInteractor.hasStepsPermission()) {
            return emptyList()
        }

        Logger.log("Health Connect requesting steps")

        // The stored value is the blank default until getStepsRecordsForDay or processStepChanges
        // has saved a token.
        val changesToken = VelratoAppBase.prefs.getStringWithDefault(PREF_KEY_STEPS_CHANGES_TOKEN, "")

        return if (changesToken.isBlank()) {
            getStepsRecordsForDay(healthConnectClient, startTime, endTime)
        } else {
            processStepChanges(healthConnectClient, startTime, endTime)
        }
    }

    /**
     * Same paging as getStepsRecordsForDay, but for exercise sessions. It saves the exercise token
     * under its own key, so the two feeds advance independently.
     */
    suspend fun getInitialExerciseRecords(
        healthConnectClient: HealthConnectClient,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): List<ExerciseSessionRecord> {
        // Initial sync
        val allRecords = mutableListOf<ExerciseSessionRecord>()
        var pageToken: String? = null

        do {
            val sessionsRequest = ReadRecordsRequest(
                recordType = ExerciseSessionRecord::class,
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                dataOriginFilter = emptySet(),
                ascendingOrder = true,
                pageSize = 1000,
                pageToken = pageToken
            )
            val response = healthConnectClient.readRecords(sessionsRequest)
            allRecords.addAll(response.records)
            pageToken = response.pageToken
        } while (!pageToken.isNullOrBlank())

        val changesToken = healthConnectClient.getChangesToken(
            ChangesTokenRequest(recordTypes = setOf(ExerciseSessionRecord::class))
        )
        VelratoAppBase.prefs.putString(PREF_KEY_EXERCISE_CHANGES_TOKEN, changesToken)

        return allRecords
    }

    /**
     * Collects all exercise changes since the stored token and returns the upserted sessions.
     * Deleted record ids are passed to handleDeletedRecords before returning.
     */
    suspend fun processExerciseChanges(healthConnectClient: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime): List<ExerciseSessionRecord> {
        val changesToken = VelratoAppBase.prefs.getStringWithDefault(PREF_KEY_EXERCISE_CHANGES_TOKEN, "")
        // When no token is stored, a new one is fetched; its feed starts now, so the first call
        // returns only changes made after this moment.
        val token = changesToken.ifBlank {
            healthConnectClient.getChangesToken(
                ChangesTokenRequest(recordTypes = setOf(ExerciseSessionRecord::class))
            )
        }

        val allChanges = mutableListOf<Change>()
        // Only this first response is checked for an expired token; later pages reuse each
        // response's nextChangesToken.
        var response = healthConnectClient.getChanges(token)

        if (response.changesTokenExpired) {
            // The sync's range is read in full instead, which also stores a fresh token.
            return getInitialExerciseRecords(healthConnectClient, startTime, endTime)
        }

        // Keeps requesting pages while hasMore is true. The final nextChangesToken is saved, so
        // the next run continues from where this one ended.
        do {
            allChanges.addAll(response.changes)

            if (!response.hasMore) {
                VelratoAppBase.prefs.putString(PREF_KEY_EXERCISE_CHANGES_TOKEN, response.nextChangesToken)
                break
            }

            response = healthConnectClient.getChanges(response.nextChangesToken)

        } while (true)

        // The cast relies on the token having been requested for ExerciseSessionRecord only, so
        // every upsertion carries that record type.
        val updatedRecords = allChanges.filterIsInstance<UpsertionChange>().map { it.record as ExerciseSessionRecord }
        // A mutable ArrayList is built because handleDeletedRecords and the repository lookup take
        // that type.
        val deletedRecordIds = allChanges.filterIsInstance<DeletionChange>().mapTo(ArrayList()) { it.recordId }

        handleDeletedRecords(deletedRecordIds)

        return updatedRecords
    }

    /**
     * Looks up local activities whose external activity id matches a deleted Health Connect record
     * id. It cleans up training sessions built from them, then handles each activity through the
     * closure in parallel.
     */
    suspend fun handleDeletedRecords(deletedRecordIds: ArrayList<String>) {
        // No changes to apply, so the repository is not queried.
        if (deletedRecordIds.isEmpty()) return

        val activitiesFromDeletedRecords = activityRepository.findByExternalActivityIdsAsync(deletedRecordIds)
        // Training sessions are cleaned up before the activities themselves are processed, while
        // the activities are still available to identify the sessions.
        TrainingSessionInteractor.instance.cleanUpTrainingSessionsByRemovedActivities(activitiesFromDeletedRecords)

        activitiesFromDeletedRecords.forEachParallel(HealthConnectActivityInteractorHandleDeletedRecordsClosure(this))
    }

    /**
     * Steps changes are turned into whole days. For each day that had an upsertion, every steps
     * record of that day is re-read, so the caller gets complete days rather than single changed
     * records.
     */
    suspend fun processStepChanges(healthConnectClient: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime): List<StepsRecord> {
        val changesToken = VelratoAppBase.prefs.getStringWithDefault(PREF_KEY_STEPS_CHANGES_TOKEN, "")
        val token = changesToken.ifBlank {
            healthConnectClient.getChangesToken(
                ChangesTokenRequest(recordTypes = setOf(StepsRecord::class))
            )
        }

        val allChanges = mutableListOf<Change>()
        var response = healthConnectClient.getChanges(token)

        // With an expired token the range passed in by the caller is read in full instead of
        // per-day windows.
        if (response.changesTokenExpired) {
            // The sync's range is read in full instead, which also stores a fresh token.
            return getStepsRecordsForDay(healthConnectClient, startTime, endTime)
        }

        do {
            allChanges.addAll(response.changes)

            if (!response.hasMore) {
                VelratoAppBase.prefs.putString(PREF_KEY_STEPS_CHANGES_TOKEN, response.nextChangesToken)
                break
            }

            response = healthConnectClient.getChanges(response.nextChangesToken)

        } while (true)

        // Example: upsertions starting at 08:10 and 19:45 on the same date both floor to that
        // date's midnight, so distinct() leaves one day and the day is read once. Deletions are
        // ignored here.
        val updatedDays = allChanges.filterIsInstance<UpsertionChange>()
            .map { it.record as StepsRecord } // Cast to StepsRecord
            .map { record ->
                // Floor the start time to the beginning of the day
                Timestamp(record.startTime.toEpochMilli(), TimeUnit.MILLISECONDS).withTime(0, 0, 0)
            }.distinct() // Ensure unique days

        val allUpdatedStepRecords = mutableListOf<StepsRecord>()

        // Each day is read from its midnight to its endOfDay. Both ends go through
        // getClampedStartTime, so a day more than 30 days old is moved to the clamped start.
        updatedDays.forEach { day ->
            val start = getClampedStartTime(day.withTime(0, 0, 0).timeInMillis)
            val end = getClampedStartTime(day.endOfDay().timeInMillis)
            val startTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault())
            val endTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault())
            // Each call to getStepsRecordsForDay overwrites the stored steps token with a fresh
            // one, so the token from the change feed is stored again after this loop.
            val stepsRecords = getStepsRecordsForDay(healthConnectClient, startTime = startTime, endTime = endTime)
            allUpdatedStepRecords.addAll(stepsRecords)
        }

        // Writes the change-feed token again because the loop above left the token from the last
        // per-day read in the preference.
        VelratoAppBase.prefs.putString(PREF_KEY_STEPS_CHANGES_TOKEN, response.nextChangesToken)

        return allUpdatedStepRecords
    }

    /**
     * Reads all heart rate records in the instant range and keeps only records with at least 10
     * samples. Each kept record becomes one list of HeartRate, in ascending time order, and each
     * list later counts as one heart rate session.
     */
    suspend fun getHeartRateDataForPeriod(healthConnectClient: HealthConnectClient, startTime: Instant, endTime: Instant): List<List<HeartRate>> {
        // Without the heart rate permission the result is empty, which makes
        // applyHealthConnectDatabaseChanges skip training session matching.
        if (!healthConnectPermissionInteractor.hasHeartRatePermission()) return emptyList()

        Logger.log("Health Connect requesting heart rate data")
        val allRecords = mutableListOf<HeartRateRecord>()
        var pageToken: String? = null

        do {
            val timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
            val heartRateRequest = ReadRecordsRequest(
                recordType = HeartRateRecord::class,
                timeRangeFilter = timeRangeFilter,
                dataOriginFilter = emptySet(),
                ascendingOrder = true,
                pageSize = 1000,
                pageToken = pageToken
            )

            val response = healthConnectClient.readRecords(heartRateRequest)
            allRecords.addAll(response.records)
            pageToken = response.pageToken

        } while (!pageToken.isNullOrBlank())

        // Example: a record with 9 samples is dropped, while one with 120 samples yields a list of
        // 120 HeartRate values; bpm is truncated to an Int.
        return allRecords
            .filter { record ->
                record.samples.size >= 10
            }
            .map { record ->
                record.samples.map { sample ->
                    HeartRate(
                        value = sample.beatsPerMinute.toInt(),
                        timestamp = Timestamp.factory.fromMillis(sample.time.toEpochMilli())
                    )
                }
            }
    }

    /**
     * Returns false when the connection is off, or when the sync permission or client is missing;
     * the missing case also switches the connection off. Otherwise it syncs from the given time
     * and returns true.
     */
    suspend fun updateActivities(timestamp: Long): Boolean {
        if (!healthConnect.isConnectionEnabled) return false

        if (!healthConnectPermissionInteractor.hasSyncPermission() || lazyHealthConnectClient.value == null) {
            healthConnect.isConnectionEnabled = false
            return false
        }

        // A timestamp of zero or less means no start is known, so the sync starts at midnight
        // today.
        val startTime = if (timestamp <= 0) {
            Timestamp.factory.now().withTime(0, 0, 0).timeInMillis
        } else {
            timestamp
        }

        updateHealthConnectActivities(startTime)

        return true
    }

    /**
     * Runs one sync from activityStartInMillis to now. It builds exercise activities, collects the
     * affected days, and for each day gathers heart rate, the steps activity and validated
     * activities before replacing stored data.
     */
    suspend fun updateHealthConnectActivities(activityStartInMillis: Long) {
        val healthConnectClient = lazyHealthConnectClient.value ?: return

        // The start is clamped to at most about a month back, then converted to local date-time in
        // the device's default zone.
        val startTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(getClampedStartTime(activityStartInMillis)), ZoneId.systemDefault())
        val endTime = LocalDateTime.now()

        // Exercises are read before steps; each call advances its own changes token as a side
        // effect.
        val exerciseRecords = getExerciseRecords(healthConnectClient, startTime, endTime)
        val stepsRecords = getStepsRecords(healthConnectClient, startTime, endTime)

        // Computed once for all sessions because permissions do not change per record.
        val extraTypesToUpdateForActivity = getExtraDataTypesToAggregate()

        val exerciseActivities = mutableListOf<Activity>()

        exerciseRecords.forEach { record ->

            var totalCalories: Double? = null
            var totalDistance: Double? = null

            // With an empty metric set no aggregate request is made, so calories and distance stay
            // null and become 0 kcal and 0 distance below.
            if (extraTypesToUpdateForActivity.isNotEmpty()) {
                Logger.log("Health Connect requesting extra exercise data")
                val request = AggregateRequest(
                    metrics = extraTypesToUpdateForActivity,
                    timeRangeFilter = TimeRangeFilter.between(record.startTime, record.endTime)
                )

                val aggregateData = healthConnectClient.aggregate(request)

                totalCalories = aggregateData[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories
                // Distance is read in miles or kilometres to match the user's unit setting; any
                // unit other than MILES uses kilometres.
                totalDistance = when (userDetails.distanceUnit) {
                    DistanceUnit.MILES -> aggregateData[DistanceRecord.DISTANCE_TOTAL]?.inMiles
                    else -> aggregateData[DistanceRecord.DISTANCE_TOTAL]?.inKilometers
                }
            }

            // Sessions whose exercise type has no entry in HealthConnectActivityTypes get id 0 and
            // are not imported.
            val activityType = HealthConnectActivityTypes.entries.firstOrNull { type ->
                type.healthConnectId == record.exerciseType
            }
            val actDefId = activityType?.virtuagymActDefId ?: 0

            if (actDefId != 0) {
                // Speed starts at 0 and is recalculated only when a distance was aggregated.
                val distance = Distance(totalDistance?.toFloat() ?: 0F, healthConnectActivityMapper.distanceUnit)
                val speed = Speed(0F, healthConnectActivityMapper.speedUnit)
                val startTimeStamp = Timestamp.factory.fromMillis(record.startTime.toEpochMilli())
                val endTimeStamp = Timestamp.factory.fromMillis(record.endTime.toEpochMilli())
                val userId = healthConnectActivityMapper.userDetails.effectiveUserId

                // Duration is the whole-second difference, for example 10:00:00 to 10:45:30 gives
                // 2730 seconds. The external activity id is the Health Connect record id, which
                // handleDeletedRecords uses to find it again.
                val activity = Activity(
                    localId = null, remoteId = null, restPeriodAfterExercise = null, steps = null,
                    definitionRemoteId = actDefId.toLong(),
                    userId = userId.toLong(),
                    duration = Duration(endTimeStamp.toSeconds() - startTimeStamp.toSeconds(), TimeUnit.SECONDS),
                    // Imported already synced: the record lives in Health Connect.
                    dirty = false, deleted = false, rpe = null, deviceId = null,
                    kcal = totalCalories?.toInt() ?: 0,
                    speed = speed,
                    distance = distance,
                    planInstanceLocalId = null, planInstanceRemoteId = null, elraLorLocalId = null,
                    elraLorRemoteId = null, planDayIndex = null, order = 0,
                    plannedFor = Timestamp.factory.fromMillis(record.startTime.toEpochMilli()),
                    modified = Timestamp.factory.now(),
                    sets = ArrayList(),
                    setType = SetType.REPS,
                    externalActivityId = record.metadata.id,
                    externalOrigin = ExternalOrigin.HEALTH_CONNECT,
                    workoutNote = null, personalNote = null, linkedToNextInOrder = false, clientId = null,
                    eventId = null, originalActivityInstanceId = null,
                    isDone = true
                ).apply { count = 1 }

                // totalDistance is null when the distance permission is missing or the aggregate
                // had no distance value.
                if (totalDistance != null) {
                    // Force recalculate speed if distance is available
                    activity.recalculateSpeed()
                }

                exerciseActivities.add(activity)

            }
        }

        // Collects the midnight of every day touched by an exercise or a steps record, so each day
        // is processed once even when it has several records.
        val timestamps = mutableListOf<Long>()

        // plannedFor is always set when these activities are built above, so the non-null
        // assertion holds.
        exerciseActivities.forEach { activity ->
            timestamps.add(activity.plannedFor!!.withTime(0, 0, 0).timeInMillis)
        }

        stepsRecords.forEach { record ->
            timestamps.add(Timestamp(record.startTime.toEpochMilli(), TimeUnit.MILLISECONDS).withTime(0, 0, 0).timeInMillis)
        }

        // Days are processed one at a time. Each day filters its exercises, reads that day's heart
        // rate, builds the steps activity and replaces the stored activities, all before moving to
        // the next day.
        timestamps.distinct().forEach { millis ->
            val plannedFor = Timestamp.factory.fromMillis(millis)
            val activitiesOfTimestamp = exerciseActivities.filter { activity -> activity.plannedFor!!.isSameDay(plannedFor) }

            val validatedActivitiesOfTimestamp = mutableListOf<Activity>()


            // Limits are kcal up to 9999, distance up to 120 and rounded speed up to 80. Example:
            // 850 kcal, 12.4 distance and 10 speed pass, while 12000 kcal is logged and left out
            // of the day.
            activitiesOfTimestamp.forEach { activity ->
                val kcal = activity.kcal
                val distance = activity.distance.value
                val speed = activity.speed.roundedValue

                if (kcal <= 9999 && distance <= 120F && speed <= 80F) {
                    // Activities with values beyond the limits are skipped
                    validatedActivitiesOfTimestamp.add(activity)
                } else {
                    // Report the activity with values beyond the limits
                    val message = "Values: ${activity.duration.totalSeconds} seconds | " +
                            "$kcal kcal | $distance distance | " +
                            "$speed speed"
                    // The activity and its values are logged before the exception is recorded, so
                    // the report comes with its context.
                    Logger.log("Activity: $activity")
                    Logger.log(message)
                    val exception = Exception("Health Connect Activity Data Beyond Limit")
                    Logger.recordException(exception)
                }

            }

            // Get heart rate data for the day
            val heartRateData = getHeartRateDataForPeriod(healthConnectClient, startTime = Instant.ofEpochMilli(plannedFor.withTime(0, 0, 0).timeInMillis), endTime = Instant.ofEpochMilli(plannedFor.endOfDay().timeInMillis))
            // Create the steps activity for the day
            val stepsActivity = withContext(
                Dispatchers.IO,
                HealthConnectActivityInteractorCreateStepsActivityForDayClosure(this, plannedFor, stepsRecords)
            )

            // A null result means no steps activity for the day; exercise activities are still
            // replaced.
            if (stepsActivity != null) {
                validatedActivitiesOfTimestamp.add(stepsActivity)
            }

            withContext(
                Dispatchers.IO,
                HealthConnectActivityInteractorReplaceHealthConnectActivitiesForDayClosure(
                    this,
                    plannedFor,
                    validatedActivitiesOfTimestamp,
                    heartRateData
                )
            )
        }
    }

    /**
     * Replaces the day's Health Connect activities in the database with [healthConnectActivities]:
     * matching ones are updated, the rest inserted (see applyHealthConnectDatabaseChanges).
     */
    suspend fun replaceActivities(
        healthConnectActivities: MutableList<Activity>,
        existingActivities: List<Activity>,
        heartRates: List<List<HeartRate>>,
    ) {
        // The list is copied into a new ArrayList because applyHealthConnectDatabaseChanges
        // removes matched elements from its first argument.
        applyHealthConnectDatabaseChanges(this, ArrayList(healthConnectActivities), existingActivities, heartRates)
    }

    /**
     * Gives the activities consecutive order values, starting at the repository's next free order
     * for the user on the first activity's planned day. The list is modified in place and
     * returned.
     */
    suspend fun applyOrderForDay(activities: List<Activity>): List<Activity> {
        val firstActivity = activities.firstOrNull() ?: return activities
        // All activities get orders from the first activity's day, so callers pass activities of a
        // single day.
        val plannedFor = firstActivity.plannedFor ?: return activities
        val userId = userDetails.effectiveUserId.toLong()

        // Example: if the repository reports 3 as next, three activities get orders 3, 4 and 5,
        // and each is touched.
        var currentOrder = activityRepository.findNextOrderForDayAsync(userId, plannedFor)
        for (activity in activities) {
            activity.order = currentOrder
            activity.touch()
            currentOrder++
        }

        return activities
    }

    /**
     * Builds the set of metrics to aggregate per exercise session: none without exercise
     * permission, otherwise energy and distance depending on their own permissions.
     */
    suspend fun getExtraDataTypesToAggregate(): Set<AggregateMetric<*>> {
        val extraDataTypesToAggregate = mutableSetOf<AggregateMetric<*>>()

        if (!healthConnectPermissionInteractor.hasExercisePermission()) return extraDataTypesToAggregate

        if (healthConnectPermissionInteractor.hasEnergyPermission()) {
            // We have permission to read Total Calories Burned data , add metric to aggregate for the activity
            extraDataTypesToAggregate.add(TotalCaloriesBurnedRecord.ENERGY_TOTAL)
        }

        if (healthConnectPermissionInteractor.hasDistancePermission()) {
            // We have permission to read Distance data , add metric to aggregate for the activity
            extraDataTypesToAggregate.add(DistanceRecord.DISTANCE_TOTAL)
        }

        return extraDataTypesToAggregate
    }

    /**
     * Returns nothing without the exercise permission. Otherwise it does a full read when no
     * exercise token is stored, and reads the change feed when one is.
     */
    suspend fun getExerciseRecords(healthConnectClient: HealthConnectClient, startTime: LocalDateTime, endTime: LocalDateTime): List<ExerciseSessionRecord> {
        if (!healthConnectPermissionInteractor.hasExercisePermission()) return emptyList()

        Logger.log("Health Connect requesting exercises")
        val changesToken = VelratoAppBase.prefs.getStringWithDefault(PREF_KEY_EXERCISE_CHANGES_TOKEN, "")

        return if (changesToken.isBlank()) {
            getInitialExerciseRecords(healthConnectClient, startTime, endTime)
        } else {
            processExerciseChanges(healthConnectClient, startTime, endTime)
        }
    }

    companion object {
        /**
         * Preference keys holding the changes tokens for the exercise and steps feeds; a blank
         * value means the next read is a full range read.
         */
        const val PREF_KEY_EXERCISE_CHANGES_TOKEN = "health_connect.exercise_changes_token"
        const val PREF_KEY_STEPS_CHANGES_TOKEN = "health_connect.steps_changes_token"

        /**
         * The external activity id of the steps activity
         */
        const val EXTERNAL_ACTIVITY_ID_STEPS = "google-fit-steps"

        const val ONE_MONTH_DAYS = 30
        /**
         * Returns the start unchanged when it lies at most ONE_MONTH_DAYS from now. Otherwise it
         * returns midnight of the date ONE_MONTH_DAYS before now. Example: a start 45 days ago
         * becomes midnight of the date 30 days ago, while a start 10 days ago is kept.
         */
        fun getClampedStartTime(activityStartInMillis: Long): Long {
            val actualStartTime = Timestamp.factory.fromMillis(activityStartInMillis)
            val currentTime = Timestamp.factory.now()

            return if (actualStartTime.distanceInDays(currentTime) > ONE_MONTH_DAYS) {
                // Subtracting days through Calendar follows calendar dates in the calendar's time
                // zone rather than fixed 24-hour steps.
                val oneMonthAgo = currentTime.toCalendar().apply { add(Calendar.DAY_OF_YEAR, -ONE_MONTH_DAYS) }
                Timestamp.factory.fromMillis(oneMonthAgo.timeInMillis).withTime(0, 0, 0).timeInMillis
            } else {
                actualStartTime.timeInMillis
            }
        }

        /**
         * Apply Health Connect database changes to the current database
         */
        suspend fun applyHealthConnectDatabaseChanges(activityInteractor: HealthConnectActivityInteractor,
                                                      databaseActivities: ArrayList<Activity>,
                                                      healthConnectActivities: List<Activity>,
                                                      heartRateSessions: List<List<HeartRate>>,
        ) {
            // Collects activities from the second list whose field values differ from their match
            // in the first list. The matches are removed from the first list, so only unmatched
            // entries remain there to be inserted.
            val activitiesToUpdate = arrayListOf<Activity>()

            // Only activities allowed by shouldProcessActivity are merged. Each one is matched by
            // definition remote id to the first entry in databaseActivities, so two entries with
            // the same definition id are matched in list order.
            healthConnectActivities.filter { activity ->
                activityInteractor.shouldProcessActivity(activity)
            }.forEach { healthConnectActivity ->
                val correspondingActivity = databaseActivities.find { activity -> activity.definitionRemoteId == healthConnectActivity.definitionRemoteId }

                // Removing the match keeps it out of the insert below and stops a later activity
                // with the same definition id from matching it again.
                correspondingActivity?.let {
                    databaseActivities.remove(it)

                    // A deleted activity is restored and queued even when no value differs.
                    if (healthConnectActivity.deleted) {
                        // Reset deleted back to false and update activity
                        healthConnectActivity.deleted = false
                        healthConnectActivity.touch()
                        activitiesToUpdate.add(healthConnectActivity)
                    }

                    // Only update the activity if the Health Connect data has changed
                    if (healthConnectActivity.steps != it.steps || healthConnectActivity.kcal != it.kcal || healthConnectActivity.duration.totalSeconds != it.duration.totalSeconds || healthConnectActivity.distance.value != correspondingActivity.distance.value || healthConnectActivity.speed.roundedValue != it.speed.roundedValue) {
                        // Removed first so that an activity already queued by the deleted branch
                        // is not added twice.
                        activitiesToUpdate.remove(healthConnectActivity)

                        // Distance, duration, kcal, speed and non-null steps are copied from the
                        // matched list entry onto the activity that is queued for update.
                        healthConnectActivity.distance = correspondingActivity.distance
                        healthConnectActivity.touch()

                        // Update activities with new values
                        healthConnectActivity.duration = it.duration
                        healthConnectActivity.kcal = it.kcal
                        healthConnectActivity.speed = it.speed
                        healthConnectActivity.touch()

                        // Only mark changed activities as done if they're not scheduled in the future
                        if (!it.plannedFor!!.isFuture) {
                            // markDone is applied only when the matched entry's planned date is
                            // not in the future; that plannedFor must be non-null here.
                            healthConnectActivity.markDone()
                        }

                        // Only update steps if they are not null
                        it.steps?.let { steps ->
                            healthConnectActivity.steps = steps
                            healthConnectActivity.touch()
                        }

                        activitiesToUpdate.add(healthConnectActivity)
                    }
                }
            }

            // Updated activities are handled in parallel by the closure, before the remaining
            // unmatched activities are ordered and inserted.
            activitiesToUpdate.forEachParallel(HealthConnectActivityInteractorApplyHealthConnectDatabaseChangesClosure(activityInteractor))

            // Apply the order for the day before inserting the new activities
            val ordered = activityInteractor.applyOrderForDay(databaseActivities)
            // Requires the injected data mapper
            activityInteractor.activityDataMapper
            // Only activities left unmatched in databaseActivities are inserted, after
            // applyOrderForDay has given them orders.
            InsertActivities(ordered).executeSuspend()

            // Training session matching runs only when heart rate sessions exist for the day.
            if (heartRateSessions.isNotEmpty()) {
                Logger.log("Health Connect HR - heart rate sessions found : ${heartRateSessions.size}")

                // Updated and newly inserted activities are matched together; the steps activity
                // is never linked to a heart rate session.
                val allActivitiesToProcess = (activitiesToUpdate + databaseActivities).filter { activity ->
                    // Skip the steps activity
                    activity.externalActivityId != EXTERNAL_ACTIVITY_ID_STEPS
                }

                // Get unique training sessions from health connect activities that needs to be created by matching them with heart rate sessions
                val uniqueTrainingSessions: LinkedHashMap<Timestamp, MutableList<Activity>> = linkedMapOf()

                // Maps each heart rate session's first sample time to its last sample time. Two
                // sessions with the same start collapse into one entry, and the later one's end
                // wins.
                val healthConnectHeartRateSessionsStartAndEndTimes = mutableMapOf<Timestamp, Timestamp>()
                // Sessions are non-empty because getHeartRateDataForPeriod keeps only records with
                // at least 10 samples, so first() and last() succeed.
                heartRateSessions.forEach { heartRateSession ->
                    val sessionStartTime = heartRateSession.first().timestamp
                    val sessionEndTime = heartRateSession.last().timestamp
                    Logger.log("Health Connect HR - Heart rate session start time: $sessionStartTime, end time: $sessionEndTime")
                    healthConnectHeartRateSessionsStartAndEndTimes[sessionStartTime] = sessionEndTime
                }

                Logger.log("Health Connect HR - activities amount: ${allActivitiesToProcess.size}")
                Logger.log("Health Connect HR - heart rate sessions amount: ${heartRateSessions.size}")

                // Go through the activities to see if they are in the range of a heart rate session
                allActivitiesToProcess.forEach { activity ->
                    // Adding a leeway of 15 seconds to the start and end times
                    if (activity.plannedFor == null) {
                        Logger.log("Health Connect HR - Activity plannedFor is null")
                    } else {
                        Logger.log("Health Connect HR - Checking activity planned for: ${activity.plannedFor}")

                        // Each activity is assigned to the first session it matches, and the loop
                        // breaks after a match, so an activity never joins two sessions.
                        for ((startTime, endTime) in healthConnectHeartRateSessionsStartAndEndTimes) {
                            val leeway: Long = 15 * 1000
                            val activityStartMillis: Long = activity.plannedFor!!.timeInMillis
                            // The activity end is derived as plannedFor plus duration, since
                            // activities store no end time.
                            val activityEndMillis = activityStartMillis + activity.duration.totalSeconds * 1000

                            // A match is either the session lying inside the activity or the
                            // activity lying inside the session, each with 15 seconds of slack.
                            // Example: an activity from 10:00:00 to 10:30:00 matches a session
                            // from 10:00:10 to 10:30:12.
                            if ((startTime.timeInMillis >= activityStartMillis - leeway && endTime.timeInMillis <= activityEndMillis + leeway) || (activityStartMillis >= startTime.timeInMillis - leeway && activityEndMillis <= endTime.timeInMillis + leeway)) {
                                // The map key is the session start, so every activity matched to
                                // one session ends up in a single list for one training session.
                                uniqueTrainingSessions.getOrPut(startTime) { mutableListOf() }.add(activity)
                                Logger.log("Health Connect HR - Activity matched with heart rate session from $startTime to $endTime")
                                break
                            } else {
                                Logger.log("Health Connect HR - Activity did not match with heart rate session from $startTime to $endTime")
                            }
                        }
                    }

                }

                Logger.log("Health Connect HR - Saving ${uniqueTrainingSessions.size} training sessions")
                activityInteractor.saveHealthConnectTrainingSessions(uniqueTrainingSessions, heartRateSessions)
            }
        }

    }

    /**
     * For each session start, finds the heart rate session whose first sample has that timestamp
     * and saves it with its activities as one training session. Keys with no such session are
     * skipped.
     */
    private suspend fun saveHealthConnectTrainingSessions(uniqueTrainingSessions: LinkedHashMap<Timestamp, MutableList<Activity>>, heartRateSessions: List<List<HeartRate>>) {
        uniqueTrainingSessions.forEach { trainingSession ->
            val sessionToSave = heartRateSessions.firstOrNull { session ->
                session.first().timestamp == trainingSession.key
            }

            sessionToSave?.let { heartRateSession ->
                val userId = userDetails.effectiveUserId

                // A new MaxHeartRateManager is created per training session from the current user
                // details.
                TrainingSessionInteractor.instance.saveAsTrainingSession(
                    userId = userId,
                    activityInstances = trainingSession.value,
                    startTimestamp = trainingSession.key,
                    heartRateSession = heartRateSession,
                    maxHeartRateManager = MaxHeartRateManager(userDetails),
                    heartRateCardioSessionInteractor = heartRateCardioSessionInteractor,
                    gpsCardioSessionInteractor = gpsCardioSessionInteractor
                )
            }
        }
    }

    /**
     * With the general activity permission, every activity is processed. Otherwise an activity
     * with null or non-positive steps counts as an exercise and needs the exercise permission, and
     * one with steps needs the steps permission.
     */
    private suspend fun shouldProcessActivity(activity: Activity): Boolean {
        return if(healthConnectPermissionInteractor.hasActivityPermission()) {
            true
        } else if ((activity.steps ?: 0) <= 0) {
            healthConnectPermissionInteractor.hasExercisePermission()
        } else {
            healthConnectPermissionInteractor.hasStepsPermission()
        }
    }
}
