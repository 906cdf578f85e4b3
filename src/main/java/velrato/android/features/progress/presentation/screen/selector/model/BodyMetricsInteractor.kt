/*
 * Builds the rows for the body-metric selector list. getAll reads every definition from the
 * repository and splits them by whether their type is in the stored selection. It returns a top
 * decoration, then the selected rows in selection order, then a bottom decoration, then the rest
 * in definition order. getAllBodyMetricsForSearchQuery runs a repository search on the IO
 * dispatcher. It returns only unselected rows without decorations, skipping any type already
 * marked selected in the list passed in.
 */
package velrato.android.features.progress.presentation.screen.selector.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyMetricsInteractor @Inject constructor() {

    /**
     * Field-injected, so it must be set before either method is called; reading it earlier throws.
     */
    @Inject
    lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository

    suspend fun getAll(): List<ListItem> {
        val allBodyMetrics = bodyMetricDefinitionRepository.getAll()

        // The timer starts after the repository read, so the logged time covers only splitting,
        // sorting and assembling.
        val startTime = System.currentTimeMillis()

        val selectedItems = mutableListOf<BodyMetricsListItem>()
        val notSelectedItems = mutableListOf<BodyMetricsListItem>()
        val selectedBodyMetrics = VelratoAppBase.prefs.selectedMetrics

        allBodyMetrics.forEach { bodyMetricDefinition ->
            if (selectedBodyMetrics.contains(bodyMetricDefinition.type)) {
                selectedItems.add(BodyMetricsListItem(bodyMetricDefinition, true))
            } else {
                notSelectedItems.add(BodyMetricsListItem(bodyMetricDefinition, false))
            }
        }

        // Selected items keep the order in which their types are stored in the selection
        val selectionOrder = selectedBodyMetrics.mapIndexed { index, item -> item to index }.toMap()
        // Example: a selection of [b, a] maps b to 0 and a to 1, so a's row comes after b's even
        // if the repository listed a first.
        val sortedSelectedItems = selectedItems.sortedBy { selectionOrder[it.definition.type] }
        // Unselected rows ignore selection order and follow each definition's own order value.
        val sortedNotSelectedItems = notSelectedItems.sortedBy { it.definition.order }

        val items = mutableListOf<ListItem>()
        items.add(BodyMetricsDecorationItem(BodyMetricsAdapterViewType.DECORATION_TOP))
        items.addAll(sortedSelectedItems)
        items.add(BodyMetricsDecorationItem(BodyMetricsAdapterViewType.DECORATION_BOTTOM))
        items.addAll(sortedNotSelectedItems)
        Logger.log("Mapping time progress : " + (System.currentTimeMillis() - startTime) + "ms")

        return items
    }

    suspend fun getAllBodyMetricsForSearchQuery(listItems: List<ListItem>, searchQuery: String?): List<ListItem> {
        return withContext(Dispatchers.IO) {
            val bodyMetricsQueryResult = bodyMetricDefinitionRepository.findAllBySearchQuery(searchQuery)

            val bodyMetricsSearchResultListItems = mutableListOf<BodyMetricsListItem>()

            val bodyMetricsAlreadySelected = mutableListOf<String>()
            // Only rows with the metric view type are cast, so decoration rows are skipped; among
            // those, only rows whose isSelected is true are counted.
            listItems.forEach { listItem ->
                if (listItem.viewType == BodyMetricsAdapterViewType.SELECTED_BODY_METRICS) {
                    val bodyMetricsListItem = listItem as BodyMetricsListItem
                    if (bodyMetricsListItem.isSelected) {
                        bodyMetricsAlreadySelected.add(bodyMetricsListItem.definition.type)
                    }
                }
            }

            // Every returned row is built unselected, so the search shows only metrics not yet
            // chosen on screen.
            bodyMetricsQueryResult.forEach { bodyMetricDefinition ->
                if (!bodyMetricsAlreadySelected.contains(bodyMetricDefinition.type)) {
                    bodyMetricsSearchResultListItems.add(BodyMetricsListItem(bodyMetricDefinition, false))
                }
            }

            return@withContext bodyMetricsSearchResultListItems
        }
    }
}
