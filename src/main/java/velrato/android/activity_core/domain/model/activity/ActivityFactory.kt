package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.mapNotNullParallel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ActivityFactory {

    lateinit var definitionRepository: ActivityDefinitionRepository
    lateinit var activityRepository: ActivityRepository
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    /**
     * Creates one activity for the day from a definition, optionally seeded with the most recent
     * done result.
     */
    suspend fun createNewForDay(
        definitionId: Long,
        timestamp: Timestamp,
        shouldFindLastBestResult: Boolean,
        order: Int?,
        weight: UserWeight
    ): ActivityInfo = coroutineScope {

        // The three lookups run concurrently inside this coroutineScope, so if any one fails the
        // others are cancelled and the exception propagates to the caller.
        val definitionDeferred = async { definitionRepository.findByRemoteIdAsync(definitionId) }
        val activityDeferred = async { if (shouldFindLastBestResult) activityRepository.findMostRecentDoneAsync(weight.id, definitionId) else null }
        // A caller-supplied order skips the repository query, which lets batch creation assign
        // consecutive orders itself.
        val orderDeferred = async { order ?: activityRepository.findNextOrderForDayAsync(weight.id, timestamp) }

        listOf(definitionDeferred, activityDeferred, orderDeferred).awaitAll()

        // Throws NullPointerException when no definition matches the remote id; awaiting again
        // after awaitAll returns the already completed result.
        val definition = definitionDeferred.await()!!
        val lastDone = activityDeferred.await()
        val calculatedOrder = orderDeferred.await()

        val activity =
            createActivityForTimestamp(lastDone, definition, calculatedOrder, timestamp, weight)
        val info = ActivityInfo(activity, definition)
        // Calories are computed from the assembled info, so the activity and definition must both
        // be in place before this call.
        activity.kcal = activityCalorieCalculator.calculateActivityCalories(info, weight)

        return@coroutineScope info
    }

    fun createActivityForTimestamp(
        lastDone: Activity?,
        definition: ActivityDefinition,
        order: Int,
        timestamp: Timestamp,
        weight: UserWeight
    ): Activity {
        TODO()
    }

    suspend fun createCopyForUser(weight: UserWeight, info: ActivityInfo) {
        TODO()
    }

    suspend fun createNewForDayByRemoteIds(
        weight: UserWeight,
        definitionIds: List<Long>,
        timestamp: Timestamp
    ): List<ActivityInfo> = coroutineScope {
        // Orders continue after the last order already used on that day
        val startIndex = activityRepository.findNextOrderForDayAsync(weight.id, timestamp)
        // Pairs each definition id with a consecutive order, e.g. startIndex 5 and three ids give
        // orders 5, 6, 7, keeping list order even though creation runs in parallel.
        val ids = definitionIds.mapIndexed { index, item -> Pair(item, index + startIndex) }
        val parallelMappedFilteredDefinitions = mapNotNullParallel(ids) { id ->
            createNewForDay(id.first, timestamp, true, id.second, weight)
        }

        return@coroutineScope parallelMappedFilteredDefinitions
    }

    suspend fun createNewForWorkout(type: Int, startTime: Long, endTime: Long) {
        TODO()
    }

    suspend fun createNewForWorkout(workouts: List<Long>, userId: Long, type: Int) {
        TODO()
    }
}
