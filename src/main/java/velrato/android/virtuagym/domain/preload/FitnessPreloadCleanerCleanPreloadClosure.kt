package velrato.android.virtuagym.domain.preload

import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the cleaner to reach its injected tasks; they must be injected before invoke, or lateinit
 * access throws.
 */
internal class FitnessPreloadCleanerCleanPreloadClosure(
    val cleaner: FitnessPreloadCleaner
) : suspend (CoroutineScope) -> Unit {

    // Runs the definition clean tasks one after another, then hands their results to forEachParallel
    override suspend fun invoke(scope: CoroutineScope) {
        listOf(
            cleaner.activityDefinitionCleanTask.clean(),
            cleaner.platformPlanDefinitionsCleanTask.clean(),
            cleaner.bodyMetricDefinitionsCleanTask.cleanBodyMetricDefinitions(),
        ).forEachParallel {
        }
    }
}
