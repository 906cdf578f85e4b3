/*
 * Suspending function object that forwards the visibility flag fixed at construction to the view
 * model's updateBodyMetricValue.
 */
package velrato.android.features.habits.presentation.screen.detail

import kotlinx.coroutines.CoroutineScope

internal class HabitDetailScreenUpdateBodyMetricValueClosure(
    private val viewModel: HabitDetailViewModel,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateBodyMetricValue(visible)
    }
}
