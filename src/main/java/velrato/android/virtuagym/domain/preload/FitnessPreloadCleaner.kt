/*
 * Holds three field-injected clean tasks, for activity, platform plan and body metric definitions,
 * behind a single suspend entry point.
 */
package velrato.android.virtuagym.domain.preload

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask
import velrato.android.features.progress.domain.cleaner.BodyMetricDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FitnessPreloadCleaner @Inject constructor() {

    @Inject
    lateinit var activityDefinitionCleanTask: ActivityDefinitionCleanTask

    @Inject
    lateinit var platformPlanDefinitionsCleanTask: PlatformPlanDefinitionsCleanTask

    @Inject
    lateinit var bodyMetricDefinitionsCleanTask: BodyMetricDefinitionsCleanTask

    /**
     * coroutineScope suspends until the block and every coroutine it starts have finished. A
     * failure in any of them cancels the rest and is rethrown here.
     */
    suspend fun cleanPreload() {
        coroutineScope(FitnessPreloadCleanerCleanPreloadClosure(this))
    }
}
