/*
 * A suspend block fetches the ActivityDefinitions for a list of remote ids. It hands them back
 * through an AtomicReference because, typed as (CoroutineScope) -> Unit, it returns nothing.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class ActivityInfoRepositoryFindByActivityLocalIdsDefinitionsClosure(
    private val activityDefinitions: AtomicReference<List<ActivityDefinition>?>,
    private val repository: ActivityInfoRepository,
    private val remoteIds: List<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is written once, with the whole list.
        activityDefinitions.set(repository.activityDefinitionRepository.findAllByRemoteIdAsync(remoteIds))
    }
}
