/*
 * A suspend block fetches the ActivityInstructions for a list of definition ids. It passes the
 * list out through an AtomicReference, since as a (CoroutineScope) -> Unit it has no return value.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class ActivityInfoRepositoryFindByActivityLocalIdsInstructionsClosure(
    private val activityInstructions: AtomicReference<List<ActivityInstruction>?>,
    private val repository: ActivityInfoRepository,
    private val definitionIds: List<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The atomic set means another thread reads either the earlier value or the full list.
        activityInstructions.set(repository.activityInstructionRepository.findByActivityDefinitionsAsync(definitionIds))
    }
}
