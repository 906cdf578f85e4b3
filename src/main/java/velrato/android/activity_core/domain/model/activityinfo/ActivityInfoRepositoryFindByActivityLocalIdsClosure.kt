/*
 * Loads activities by local id and pairs each with its definition, running the definition query
 * and, if asked, the instruction query at the same time in the given scope. The activities are
 * loaded first because their definition ids feed both later queries. The two child jobs are handed
 * the AtomicReferences, and the results are read from those references only after awaitAll. When
 * instructions are requested, each definition's instructions list is replaced before the
 * ActivityInfo objects are built.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicReference

class ActivityInfoRepositoryFindByActivityLocalIdsClosure(
    private val repository: ActivityInfoRepository,
    private val activityLocalIds: ArrayList<Long>,
    private val withDefinitionInstructions: Boolean
) : suspend (CoroutineScope) -> List<ActivityInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<ActivityInfo> {
        // First, find all activities.
        val activities = repository.activityRepository.findByLocalIdsAsync(activityLocalIds)

        // Now find the activity definitions.
        val activityDefinitionIds: List<Long> = activities.map { it.definitionRemoteId }.distinct()
        // Starts as an empty list; the non-null reads below assume no job stores null here.
        val activityDefinitions = AtomicReference<List<ActivityDefinition>?>(emptyList())
        val instructions = AtomicReference<List<ActivityInstruction>?>(emptyList())

        val queries = mutableListOf<Deferred<*>>()
        queries += scope.async(
            block = ActivityInfoRepositoryFindByActivityLocalIdsDefinitionsClosure(
                activityDefinitions,
                repository,
                activityDefinitionIds
            )
        )
        if (withDefinitionInstructions) {
            // Also find the instructions.
            queries += scope.async(
                block = ActivityInfoRepositoryFindByActivityLocalIdsInstructionsClosure(
                    instructions,
                    repository,
                    activityDefinitionIds
                )
            )
        }
        // Waits for every job started above, so reading the references earlier could still see the
        // initial empty lists.
        queries.awaitAll()

        // Now we need to group them by activity definition and then combine the `ActivityInstruction`s with the
        // matching `ActivityDefinition`.
        if (withDefinitionInstructions) {
            // Example: a definition with remoteId 7 gets every instruction whose activityId is 7,
            // and a definition with no match gets an empty list.
            activityDefinitions.get()!!.forEach { activityDefinition ->
                activityDefinition.instructions =
                    instructions.get()!!.filter { activityDefinition.remoteId == it.activityId }
            }
        }

        return activities.map { activity ->
            val definition = activityDefinitions.get()!!.first { it.remoteId == activity.definitionRemoteId }
            ActivityInfo(activity, definition)
        }
    }
}
