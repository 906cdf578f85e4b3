/*
 * Maps a variant number to one no-argument click action. Variants 0 and 1 both read the metric
 * type of a MeasurementCardData and ask the view model's navigator to open its progress tracker
 * detail with null as the second argument. Any other variant writes a BodyMetricTab into a
 * MutableState.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.runtime.MutableState

import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementCardData

/**
 * Variants 0 and 1 open the body metric of a measurement card,
 * any other variant selects a tab.
 */
class BodyMetricTabActions(
    private val variant: Int,
    private val receiver: Any?,
    private val value: Any?
) : () -> Unit {
    /**
     * The cast to a MutableState of BodyMetricTab cannot be checked at runtime because generics
     * are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val cardData = value as MeasurementCardData
                val viewModel = receiver as BodyMetricCompositionViewModel
                val bodyMetricType = cardData.metricType
                viewModel.navigator.openProgressTrackerDetail(bodyMetricType, null)
            }
            1 -> {
                val bodyMetricType = (value as MeasurementCardData).metricType
                val viewModel = receiver as BodyMetricCompositionViewModel
                viewModel.navigator.openProgressTrackerDetail(bodyMetricType, null)
            }
            else -> {
                (receiver as MutableState<BodyMetricCompositionActivity.Companion.BodyMetricTab>).value =
                    value as BodyMetricCompositionActivity.Companion.BodyMetricTab
            }
        }
    }
}
