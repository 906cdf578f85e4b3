/*
 * Builds the body composition list from the interactor's current metrics. The four types "fat",
 * "muscle_perc", "bonemass_percent" and "bodywater" are checked in that order. Each type yields
 * either an item mapped from its metric or, when it has no metric, the interactor's placeholder
 * item. Measured items come before placeholders. A tissue item is added last, but only when the
 * interactor can build one and at least one of the first three types has a metric.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class BodyCompositionInteractorGetListItemsForBodyMetricsClosure(
    private val interactor: BodyCompositionInteractor
) : suspend (CoroutineScope) -> List<BodyCompositionListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<BodyCompositionListItem> {
        val bodyCompositionListItems: MutableList<BodyCompositionListItem> = ArrayList<BodyCompositionListItem>()
        val bodyCompositionListItemsEmpty: MutableList<BodyCompositionListItem> = ArrayList<BodyCompositionListItem>()
        // usedMetricTypes shares its indices with compositionMetrics, which lets addMetricItem
        // find a metric by the position of its type.
        val usedMetricTypes: MutableList<String> = ArrayList<String>()
        for (bodyMetric in interactor.compositionMetrics) {
            usedMetricTypes.add(bodyMetric.type)
        }
        addMetricItem("fat", usedMetricTypes, bodyCompositionListItems, bodyCompositionListItemsEmpty)
        addMetricItem("muscle_perc", usedMetricTypes, bodyCompositionListItems, bodyCompositionListItemsEmpty)
        addMetricItem("bonemass_percent", usedMetricTypes, bodyCompositionListItems, bodyCompositionListItemsEmpty)
        addMetricItem("bodywater", usedMetricTypes, bodyCompositionListItems, bodyCompositionListItemsEmpty)
        // Placeholders follow all measured items. If only "bodywater" has a metric, the order is
        // bodywater, then the placeholders for fat, muscle_perc and bonemass_percent.
        bodyCompositionListItems.addAll(bodyCompositionListItemsEmpty)
        val bodyCompositionListItemTissue: BodyCompositionListItem? = interactor.createTissueListItem(interactor.compositionMetrics, interactor.resourceRetriever.getColor(R.color.tissue))
        if (bodyCompositionListItemTissue != null && (usedMetricTypes.contains("fat") || usedMetricTypes.contains("muscle_perc") || usedMetricTypes.contains("bonemass_percent"))) {
            bodyCompositionListItems.add(bodyCompositionListItemTissue) // add tissue if fat, muscle or bone mass has a measurement
        }
        return bodyCompositionListItems
    }

    private suspend fun addMetricItem(metricType: String, usedMetricTypes: MutableList<String>, bodyCompositionListItems: MutableList<BodyCompositionListItem>, bodyCompositionListItemsEmpty: MutableList<BodyCompositionListItem>) {
        if (!usedMetricTypes.contains(metricType)) {
            val bodyCompositionListItemEmpty: BodyCompositionListItem? = interactor.getListItems().get(metricType)
            // A missing placeholder, or a metric that maps to null, leaves that type out of the
            // list.
            if (bodyCompositionListItemEmpty != null) {
                bodyCompositionListItemsEmpty.add(bodyCompositionListItemEmpty)
            }
        } else {
            // indexOf finds the first metric of the type, so when a type appears twice only its
            // first metric is shown.
            val bodyMetric: BodyMetric = interactor.compositionMetrics.get(usedMetricTypes.indexOf(metricType))
            val bodyCompositionListItem: BodyCompositionListItem? = interactor.bodyCompositionListItemMapper.fromBodyMetric(bodyMetric)
            if (bodyCompositionListItem != null) {
                bodyCompositionListItems.add(bodyCompositionListItem)
            }
        }
    }
}
