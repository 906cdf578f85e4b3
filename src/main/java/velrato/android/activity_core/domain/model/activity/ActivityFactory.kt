/*
 * Builds new Activity objects for several cases: from values the caller supplies, for a calendar
 * day, for a workout inside a plan instance, and as copies of another user's activity or of a plan
 * activity. Defaults for rest period, duration, speed, distance and sets come from a previously
 * done activity when one is available, and otherwise from the ActivityDefinition, through the
 * shared helpers getSetsForDefinition, getSpeed, getDistance and resolveDuration. The suspend
 * entry points first load the definition, the most recent done activity and the next free order
 * from the injected repositories. They then call the synchronous builders, and the day builders
 * also fill kcal through the calorie calculator. Each activity built here has no local or remote
 * id, a fresh random clientId, dirty set to true and deleted set to false.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.mapNotNullParallel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The constructor takes nothing, and every collaborator is a lateinit field filled by injection,
 * so calling a builder before injection has run throws UninitializedPropertyAccessException.
 */
class ActivityFactory @Inject constructor() {

    /**
     * Loads definitions by remote id for the suspend builders; a null result ends in a
     * NullPointerException at the !! in each caller.
     */
    @Inject
    lateinit var definitionRepository: ActivityDefinitionRepository

    /**
     * Supplies the next free order for a day or a workout, and the most recent done activity that
     * serves as a template for the new one.
     */
    @Inject
    lateinit var activityRepository: ActivityRepository

    /**
     * Unit of the zero Speed that getSpeed returns when no template speed is used.
     */
    @Inject
    lateinit var speedUnit: SpeedUnit

    /**
     * Unit of the zero Distance that getDistance returns when no template distance is used.
     */
    @Inject
    lateinit var distanceUnit: DistanceUnit

    /**
     * Unit of the zero weights in sets built from the definition; copySetsWithZeroWeight keeps
     * each set's own unit instead.
     */
    @Inject
    lateinit var weightUnit: WeightUnit

    /**
     * Source of effectiveUserId for createActivity and the workout builders, and of
     * hasCoachingFeatures for createCopyFromPlan.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Fills kcal for new activities; createActivity also reads the weight from this calculator's
     * own userDetails.
     */
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    /**
     * Used only by createActivity, and only when the caller's duration is zero seconds.
     */
    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    /**
     * Builds an activity from explicit values. A null definitionId throws NullPointerException at
     * the !!. isDone follows isExternalSyncedActivity, totalNumSteps goes into order, and steps is
     * always 0. Afterwards, kcal and duration are filled in when the caller passed 0 for them.
     */
    fun createActivity(
        definitionId: Long?,
        duration: Duration,
        kcal: Int,
        speed: Speed,
        distance: Distance,
        totalNumSteps: Int,
        sets: List<TordeZa>,
        setType: SetType,
        definition: ActivityDefinition,
        isExternalSyncedActivity: Boolean
    ): Activity {
        // The user id stored on the activity is the current effective user id, converted to Long.
        val activityWeight = userDetails.effectiveUserId.toLong()

        val restPeriodAfterExercise = 30

        val numSteps = 0
        // plannedFor and modified each come from a separate now() call, so they can differ
        // slightly.
        val plannedFor: Timestamp? = Timestamp.factory.now()

        val timestamp = Timestamp.factory.now()
        // Copying the list keeps later edits to activity.sets from changing the caller's list.
        val setsList = sets.toMutableList()
        // Each activity gets its own random clientId, so two calls with identical arguments still
        // produce distinct activities.
        val guid = UUID.randomUUID().toString()

        val activity = Activity(
            localId = null,
            remoteId = null,
            definitionRemoteId = definitionId!!,
            userId = activityWeight,
            restPeriodAfterExercise = restPeriodAfterExercise,
            steps = numSteps,
            duration = duration,
            isDone = isExternalSyncedActivity,
            kcal = kcal,
            speed = speed,
            distance = distance,
            planInstanceLocalId = null,
            planInstanceRemoteId = null,
            elraLorLocalId = null,
            elraLorRemoteId = null,
            planDayIndex = null,
            order = totalNumSteps,
            plannedFor = plannedFor,
            modified = timestamp,
            sets = setsList,
            setType = setType,
            workoutNote = null,
            personalNote = null,
            externalActivityId = null,
            externalOrigin = null,
            linkedToNextInOrder = false,
            clientId = guid,
            eventId = null,
            originalActivityInstanceId = null,
            dirty = true,
            deleted = false,
            rpe = null,
            deviceId = null
        )

        // The calculators below receive the built activity paired with its definition.
        val activityInfo = ActivityInfo(activity, definition)
        // A kcal of 0 means no value was given. For example, passing 0 leads to a calculation from
        // the effective weight, while passing 250 keeps 250.
        if (kcal == 0) {
            val activityNewWeight = activityCalorieCalculator.userDetails.effectiveWeight
            val calories = activityCalorieCalculator.calculateActivityCalories(activityInfo, activityNewWeight)
            activity.kcal = calories
        }
        // This step runs after the calorie step, so the calorie calculation sees the caller's zero
        // duration, not the calculated one.
        if (duration.totalSeconds.toInt() == 0) {
            val calculatedDuration = activityDurationCalculator.calculateActivityDuration(
                activity,
                definition.type,
                false
            )
            activity.duration = calculatedDuration
        }
        return activity
    }

    /**
     * Builds an activity planned for the day of timestamp, with oldActivity as an optional
     * template. kcal is left at 0, and both callers shown here fill it in afterwards. userId comes
     * from weight.id, not from the current user.
     */
    fun createActivityForTimestamp(
        oldActivity: Activity?,
        definition: ActivityDefinition,
        newOrder: Int,
        timestamp: Timestamp?,
        weight: UserWeight
    ): Activity {
        val activityDefinitionRemoteId = definition.remoteId
        val oldRestPeriodAfterExercise: Int? = oldActivity?.restPeriodAfterExercise

        // Rest period rule: a template value of 0 or more wins. A null or negative value falls
        // back to the definition's rest period when hasFemaleStill is set, and to 30 otherwise.
        // For example, a template value of -1 with hasFemaleStill false gives 30.
        val restPeriodAfterExercise: Int = oldRestPeriodAfterExercise?.takeIf { it >= 0 }
            ?: if (definition.hasFemaleStill) definition.restPeriodAfterExercise else 30
        val dur = resolveDuration(oldActivity, definition)
        val speed = getSpeed(oldActivity, definition)
        val distance = getDistance(oldActivity, definition)

        // A null timestamp gives a null startDate, which makes isDone false and leaves plannedFor
        // null.
        val startDate = timestamp?.withTime(0, 0, 0)

        val now = Timestamp.factory.now().withTime(0, 0, 0)
        // Both sides are passed through withTime(0, 0, 0) before isBefore compares them. A
        // timestamp from yesterday therefore marks the activity done, while today or any later day
        // leaves it not done.
        val isDone = startDate?.isBefore(now) ?: false

        // The planned time is the day's atNoon value, not the time of day that was passed in.
        val scheduledTime = timestamp?.atNoon()
        val creationTime = Timestamp.factory.now()

        // The template's sets and set type take precedence over the definition's defaults.
        val setsList = getSetsForDefinition(oldActivity, definition)
        val setType = oldActivity?.setType ?: definition.setType
        val totalNumSteps = 0

        val activity = Activity(
            localId = null,
            remoteId = null,
            definitionRemoteId = activityDefinitionRemoteId,
            userId = weight.id,
            restPeriodAfterExercise = restPeriodAfterExercise,
            steps = totalNumSteps,
            duration = dur,
            isDone = isDone,
            kcal = 0,
            speed = speed,
            distance = distance,
            planInstanceLocalId = null,
            planInstanceRemoteId = null,
            elraLorLocalId = null,
            elraLorRemoteId = null,
            planDayIndex = null,
            order = newOrder,
            plannedFor = scheduledTime,
            modified = creationTime,
            sets = setsList.toMutableList(),
            setType = setType,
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

        return activity
    }

    /**
     * Builds an activity that belongs to a plan instance through elraLorLocalId and planDayIndex.
     * It has no planned date, is not done and has kcal 0. Its user id is the current effective
     * user id.
     */
    fun createWorkoutActivity(
        oldActivity: Activity?,
        definition: ActivityDefinition,
        newOrder: Int,
        planInstanceLocalId: Long,
        workoutIndex: Int
    ): Activity {
        val activityWeight = userDetails.effectiveUserId.toLong()

        val oldRestPeriodAfterExercise: Int? = oldActivity?.restPeriodAfterExercise
        // Same rest period rule as in createActivityForTimestamp: a template value of 0 or more,
        // otherwise the definition's value or 30.
        val restPeriodAfterExercise: Int = oldRestPeriodAfterExercise?.takeIf { it >= 0 }
            ?: if (definition.hasFemaleStill) definition.restPeriodAfterExercise else 30
        val numSteps = 0
        val dur = resolveDuration(oldActivity, definition)
        val speed = getSpeed(oldActivity, definition)
        val distance = getDistance(oldActivity, definition)
        val timestamp = Timestamp.factory.now()

        val setsList = getSetsForDefinition(oldActivity, definition)
        val setType = oldActivity?.setType ?: definition.setType
        // Every set, including sets reused from the template activity, is copied with its weight
        // set to 0. Amounts, types and rests are kept, and the template's own sets stay unchanged.
        val setsWithZeroWeight: ArrayList<TordeZa> = copySetsWithZeroWeight(setsList)

        val activity = Activity(
            localId = null,
            remoteId = null,
            definitionRemoteId = definition.remoteId,
            userId = activityWeight,
            restPeriodAfterExercise = restPeriodAfterExercise,
            steps = numSteps,
            duration = dur,
            isDone = false,
            kcal = 0,
            speed = speed,
            distance = distance,
            planInstanceLocalId = null,
            planInstanceRemoteId = null,
            elraLorLocalId = planInstanceLocalId,
            elraLorRemoteId = null,
            planDayIndex = workoutIndex,
            order = newOrder,
            plannedFor = null,
            modified = timestamp,
            sets = setsWithZeroWeight.toMutableList(),
            setType = setType,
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
        return activity
    }

    /**
     * Copies an activity to another user on the same planned day. The activity and its plannedFor
     * must not be null, or !! throws. The order is the target user's next free order for that day,
     * and kcal is recalculated with the target user's weight.
     */
    suspend fun createCopyForUser(userWeight: UserWeight, activityInfo: ActivityInfo): ActivityInfo {
        val oldActivity = activityInfo.activity!!
        val timestamp = oldActivity.plannedFor!!
        val oldDefinition = activityInfo.definition
        val newOrder = activityRepository.findNextOrderForDayAsync(userWeight.id, timestamp)

        val newActivity = createActivityForTimestamp(
            oldActivity, oldDefinition, newOrder, timestamp, userWeight)
        // kcal can only be computed after the new activity exists, because the calculator takes
        // the activity paired with its definition.
        val aInfo = ActivityInfo(newActivity, activityInfo.definition)
        newActivity.kcal = activityCalorieCalculator.calculateActivityCalories(aInfo, userWeight)

        return aInfo
    }

    /**
     * Makes a new activity from a plan activity and links it to planInstanceLocalId. It carries
     * over rest, steps, duration, speed, distance, day index, order, notes, linking and eventId.
     * userId and plannedFor are null, isDone is false and kcal is 0.
     */
    fun createCopyFromPlan(planActivity: Activity, planInstanceLocalId: Long): Activity {
        // This flag decides whether set weights survive the copy.
        val hasCoaching = userDetails.hasCoachingFeatures()

        val timestamp = Timestamp.factory.now()
        // This is a copy of the plan activity's list. Without coaching the workout must be cleaned
        // of weight info but should persist duration/speed/distance: each set is copied with a
        // weight of 0, so the plan activity's sets stay untouched.
        val strengthSets: List<TordeZa> = if (hasCoaching) {
            planActivity.sets.toMutableList()
        } else {
            copySetsWithZeroWeight(planActivity.sets)
        }

        val restPeriodAfterExercise = planActivity.restPeriodAfterExercise
        val numSteps = planActivity.steps

        val duration = planActivity.duration
        val speed = planActivity.speed
        val distance = planActivity.distance
        val workoutIndex = planActivity.planDayIndex
        val order = planActivity.order

        val setType = planActivity.setType
        val workoutNote = planActivity.workoutNote
        val personalNote = planActivity.personalNote
        val linked = planActivity.linkedToNextInOrder
        val guid = UUID.randomUUID().toString()

        val definitionRemoteId = planActivity.definitionRemoteId
        // eventId is carried over, while externalActivityId and externalOrigin are cleared.
        val externalEventId = planActivity.eventId

        val schedule: Timestamp? = null
        val done = false
        return Activity(
            localId = null,
            remoteId = null,
            definitionRemoteId = definitionRemoteId,
            userId = null,
            restPeriodAfterExercise = restPeriodAfterExercise,
            steps = numSteps,
            duration = duration,
            isDone = done,
            kcal = 0,
            speed = speed,
            distance = distance,
            planInstanceLocalId = planInstanceLocalId,
            planInstanceRemoteId = null,
            elraLorLocalId = null,
            elraLorRemoteId = null,
            planDayIndex = workoutIndex,
            order = order,
            plannedFor = schedule,
            modified = timestamp,
            sets = strengthSets,
            setType = setType,
            workoutNote = workoutNote,
            personalNote = personalNote,
            externalActivityId = null,
            externalOrigin = null,
            linkedToNextInOrder = linked,
            clientId = guid,
            eventId = externalEventId,
            originalActivityInstanceId = null,
            dirty = true,
            deleted = false,
            rpe = null,
            deviceId = null
        )
    }

    /**
     * Builds one activity for a day. The definition lookup, the template lookup and the order
     * lookup run concurrently inside coroutineScope. A missing definition throws at the !!. The
     * result has kcal calculated with the given weight.
     */
    suspend fun createNewForDay(
        definitionId: Long,
        timestamp: Timestamp,
        shouldFindLastBestResult: Boolean,
        order: Int?,
        weight: UserWeight
    ): ActivityInfo = coroutineScope {

        val definitionDeferred = async { definitionRepository.findByRemoteIdAsync(definitionId) }
        // When shouldFindLastBestResult is false there is no template, so rest, sets, duration,
        // speed and distance all come from the definition.
        val activityDeferred = async { if (shouldFindLastBestResult) activityRepository.findMostRecentDoneAsync(weight.id, definitionId) else null }
        // An explicit order skips the repository query. For example, an order of 5 is used as is.
        val orderDeferred = async { order ?: activityRepository.findNextOrderForDayAsync(weight.id, timestamp) }

        // If any of the three lookups fails, that failure is rethrown here, and coroutineScope
        // cancels the remaining ones.
        listOf(definitionDeferred, activityDeferred, orderDeferred).awaitAll()

        // These awaits return at once because awaitAll has already waited for all three.
        val definition = definitionDeferred.await()!!
        val lastDone = activityDeferred.await()
        val calculatedOrder = orderDeferred.await()

        val activity =
            createActivityForTimestamp(lastDone, definition, calculatedOrder, timestamp, weight)
        val info = ActivityInfo(activity, definition)
        activity.kcal = activityCalorieCalculator.calculateActivityCalories(info, weight)

        return@coroutineScope info
    }

    suspend fun createNewForDayByRemoteIds(
        weight: UserWeight,
        definitionIds: List<Long>,
        timestamp: Timestamp
    ): List<ActivityInfo> = coroutineScope {
        // Orders continue after the last order already used on that day
        val startIndex = activityRepository.findNextOrderForDayAsync(weight.id, timestamp)
        // Each id is paired with consecutive orders. For example, a startIndex of 4 and ids [10,
        // 20, 30] give (10, 4), (20, 5) and (30, 6).
        val ids = definitionIds.mapIndexed { index, item -> Pair(item, index + startIndex) }
        // Each item goes through createNewForDay with its precomputed order, so no further order
        // query is made per item, and a template lookup is always requested.
        val parallelMappedFilteredDefinitions = ids.mapNotNullParallel { id ->
            createNewForDay(id.first, timestamp, true, id.second, weight)
        }

        return@coroutineScope parallelMappedFilteredDefinitions
    }

    /**
     * Builds one workout activity. The lookups run one after another, the most recent done
     * activity serves as the template, and a missing definition throws at the !!.
     */
    suspend fun createNewForWorkout(
        workoutIndex: Int,
        definitionId: Long,
        planInstanceLocalId: Long
    ): ActivityInfo {
        val userId = userDetails.effectiveUserId.toLong()

        val definition = definitionRepository.findByRemoteIdAsync(definitionId)
        val mostRecentDoneActivity =
            activityRepository.findMostRecentDoneAsync(userId, definitionId)
        val nextOrderForDayInWorkout =
            activityRepository.findNextOrderForDayInWorkoutAsync(planInstanceLocalId, workoutIndex)
        val workoutActivity = createWorkoutActivity(
            mostRecentDoneActivity,
            definition!!,
            nextOrderForDayInWorkout,
            planInstanceLocalId,
            workoutIndex
        )
        return ActivityInfo(workoutActivity, definition)
    }

    /**
     * Builds workout activities for several definitions in list order. The next order is read once
     * and then counted up locally, so a starting order of 2 with three ids gives orders 2, 3 and
     * 4. A missing definition throws part way through, and nothing is returned.
     */
    suspend fun createNewForWorkout(
        definitionIds: List<Long>,
        planInstanceLocalId: Long,
        workoutIndex: Int
    ): List<ActivityInfo> {
        val userId = userDetails.effectiveUserId.toLong()
        val activityInfos: ArrayList<ActivityInfo> = ArrayList()
        var nextOrderForDayInWorkout =
            activityRepository.findNextOrderForDayInWorkoutAsync(planInstanceLocalId, workoutIndex)
        for (definitionId in definitionIds) {
            val definition = definitionRepository.findByRemoteIdAsync(definitionId)
            val mostRecentDoneActivity =
                activityRepository.findMostRecentDoneAsync(userId, definitionId)
            val workoutActivity = createWorkoutActivity(
                mostRecentDoneActivity,
                definition!!,
                nextOrderForDayInWorkout,
                planInstanceLocalId,
                workoutIndex
            )
            activityInfos.add(ActivityInfo(workoutActivity, definition))
            // Counting locally avoids a repository query per item. It relies on no other code
            // taking these orders while the loop runs.
            nextOrderForDayInWorkout++
        }
        return activityInfos
    }

    /**
     * Runs the given block object on Dispatchers.IO and returns its result. The object receives
     * this factory and every argument.
     */
    suspend fun createNewForWorkoutWithDurationOrRepsAsync(
        definitionId: Long,
        localPlanInstanceId: Long,
        workoutIndex: Int,
        setType: SetType?,
        sets: ArrayList<TordeZa>,
        duration: Duration?
    ) = withContext(
        Dispatchers.IO,
        ActivityFactoryCreateNewForWorkoutWithDurationOrRepsAsyncClosure(
            this,
            definitionId,
            localPlanInstanceId,
            workoutIndex,
            setType,
            sets,
            duration
        )
    )

    /**
     * Returns an empty list unless definition.isFavoriteFlagged(). When the flag is set, the
     * template activity's sets are reused if it has any; otherwise sets are built from the
     * definition according to its set type.
     */
    fun getSetsForDefinition(activity: Activity?, definition: ActivityDefinition): List<TordeZa> {
        val sets: MutableList<TordeZa> = mutableListOf()

        val isPremium = definition.isFavoriteFlagged()
        if (isPremium) {
            // The template's set objects are added to a new list; this method does not copy them.
            if (activity != null && activity.sets.isNotEmpty()) {
                sets.addAll(activity.sets)
            } else {
                val restAfterSets = definition.restAfterSets
                val setType = definition.setType
                when (setType) {
                    SetType.REPS -> {
                        val reps = definition.repsInSets
                        // One set is built per entry. For example, repsInSets [10, 8], where only
                        // set 0 has a rest of 60, gives the sets (10 reps, 60 s) and (8 reps, 30
                        // s).
                        if (!reps.isNullOrEmpty()) {
                            // All sets share the same zero weight instance
                            val weight = Weight(0f, weightUnit)
                            for (i in reps.indices) {
                                val repsInSet = reps[i]
                                val defaultRest = 30
                                val rest = when {
                                    definition.hasRestAfterSet(i) -> restAfterSets!![i]
                                    else -> defaultRest
                                }
                                val set = TordeZa(repsInSet, weight, SetType.REPS, rest)
                                sets.add(set)
                            }
                        } else {
                            // Without set information, fall back to three default sets
                            val weight = Weight(0f, weightUnit)
                            // The fallback is three sets of 12, 10 and 8 reps, each with a 30
                            // second rest.
                            sets.add(TordeZa(12, weight, SetType.REPS, 30))
                            sets.add(TordeZa(10, weight, SetType.REPS, 30))
                            sets.add(TordeZa(8, weight, SetType.REPS, 30))
                        }
                    }
                    SetType.SECONDS -> {
                        val secondsInSets = definition.secondsInSets
                        if (!secondsInSets.isNullOrEmpty()) {
                            // All sets share the same zero weight instance
                            val weight = Weight(0f, weightUnit)
                            for (i in secondsInSets.indices) {
                                // Entries may be null, and a null entry throws
                                // NullPointerException here.
                                val seconds = secondsInSets[i]!!
                                val defaultRest = 30
                                val rest = when {
                                    definition.hasRestAfterSet(i) -> restAfterSets!![i]
                                    else -> defaultRest
                                }
                                val set = TordeZa(seconds, weight, SetType.SECONDS, rest)
                                sets.add(set)
                            }
                        } else {
                            // Without set information, fall back to three default sets
                            val weight = Weight(0f, weightUnit)
                            // The fallback is three 30 second sets, each with a 30 second rest.
                            sets.add(TordeZa(30, weight, SetType.SECONDS, 30))
                            sets.add(TordeZa(30, weight, SetType.SECONDS, 30))
                            sets.add(TordeZa(30, weight, SetType.SECONDS, 30))
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        return sets
    }

    /**
     * The template's distance is used only when definition.isPremium() is true and a template
     * exists. Otherwise the result is zero in the injected distance unit. This check differs from
     * the isFavoriteFlagged check in getSetsForDefinition.
     */
    fun getDistance(activity: Activity?, definition: ActivityDefinition): Distance {
        val isPremium = definition.isPremium()
        return when (isPremium && activity != null) {
            true -> activity.distance
            false -> Distance(0f, distanceUnit)
        }
    }

    /**
     * Same rule as getDistance: the template's speed is used only for a premium definition with a
     * template, and the result is otherwise zero in the injected speed unit.
     */
    fun getSpeed(activity: Activity?, definition: ActivityDefinition): Speed {
        val isPremium = definition.isPremium()
        return when (isPremium && activity != null) {
            true -> activity.speed
            false -> Speed(0f, speedUnit)
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /**
         * Returns a new list with one new set per input set. Each copy keeps the set's amount,
         * type and restSeconds, and gets a weight of 0 in that set's own unit. The input list is
         * not changed, and empty input gives an empty list.
         */
        internal fun copySetsWithZeroWeight(sets: List<TordeZa>): ArrayList<TordeZa> {
            val list: ArrayList<TordeZa> = ArrayList()

            // Prepare new sets with weights set to 0
            for (set in sets) {
                val weight = Weight(0f, set.weight.unit)
                val setWithZeroWeight = TordeZa(
                    set.amount,
                    weight,
                    set.type,
                    set.restSeconds
                )

                list.add(setWithZeroWeight)
            }

            return list
        }

        /**
         * A non-premium definition always gives 0 seconds. For a premium definition, the
         * template's duration is used if it is longer than 0; otherwise the definition's duration
         * is used when hasThumbnail is set; otherwise the result is 1800 seconds. For example, a
         * template duration of 0 with hasThumbnail false gives 1800 seconds.
         */
        private fun resolveDuration(activity: Activity?, definition: ActivityDefinition): Duration {
            if (definition.isPremium()) {
                return when {
                    activity != null && activity.duration.totalSeconds > 0L -> activity.duration
                    definition.hasThumbnail -> definition.duration
                    else -> Duration(1800, TimeUnit.SECONDS)
                }
            } else {
                return Duration(0, TimeUnit.SECONDS)
            }
        }
    }
}
