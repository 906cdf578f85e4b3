/*
 * Refreshes the interactor's data. While no definitions are held, it loads definitions and metrics
 * together; once definitions are held, it reloads only the metrics.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import kotlinx.coroutines.CoroutineScope

internal class BodyCompositionInteractorUpdateDataClosure(private val interactor: BodyCompositionInteractor) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (interactor.definitions.isEmpty()) {
            interactor.fetchBodyMetricsAndDefinitions()
        } else {
            interactor.fetchBodyMetrics()
        }
    }
}
