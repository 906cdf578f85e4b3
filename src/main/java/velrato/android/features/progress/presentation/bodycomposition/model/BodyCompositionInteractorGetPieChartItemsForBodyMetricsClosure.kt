/*
 * Produces the pie chart slices for the interactor's body composition. When there are tissue
 * metrics, the slices are those metrics as mapped, plus a tissue slice for the remainder. When
 * there are none, the pending items are returned, first filled with four fixed-colour placeholder
 * slices if they are empty.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import android.graphics.Color
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class BodyCompositionInteractorGetPieChartItemsForBodyMetricsClosure(
	private val interactor: BodyCompositionInteractor,
) : suspend (CoroutineScope) -> List<PieChartItem> {
	override suspend fun invoke(scope: CoroutineScope): List<PieChartItem> {
		val items = interactor.pendingItems

		if (items.isEmpty()) {
			// default items when there are no pending items
			val firstSliceColor = Color.parseColor("#EEF0F1")
			val secondSliceColor = Color.parseColor("#E9EAEB")
			val thirdSliceColor = Color.parseColor("#DCDDDE")
			val fourthSliceColor = Color.parseColor("#E7E8E9")

			items.add(PieChartItem(15f, firstSliceColor))
			items.add(PieChartItem(55f, secondSliceColor))
			items.add(PieChartItem(5f, thirdSliceColor))
			// The placeholder values 15, 55, 5 and 25 add up to 100.
			items.add(PieChartItem(25f, fourthSliceColor))
		}

		// Past this point the pending items, placeholders included, are no longer what gets
		// returned.
		if (interactor.tissueMetrics.isEmpty()) {
			return items
		}

		val tissueChartItems = interactor.pieChartItemMapper.fromBodyMetrics(
			interactor.tissueMetrics
		) as MutableList<PieChartItem>

		// sum of the mapped percentages
		var total = 0.0
		for (item in tissueChartItems) {
			total += item.value
		}
		// add the remaining tissue percentage as an item
		if (total > 0) {
			// The tissue slice is added only when the mapped values sum above zero, so mapped
			// values that are all zero, or no mapped values at all, give no tissue slice. Its size
			// is whatever getRemainingPercentage derives from those values.
			val percentages = ArrayList<Float>()
			for (pieChartItem in tissueChartItems) {
				percentages.add(pieChartItem.value)
			}

			val tissue: String = interactor.resourceRetriever.getString(R.string.body_composition_tissue)
			val remainingPercentage = BodyCompositionInteractor.getRemainingPercentage(
				percentages
			)
			val tissueColor = interactor.resourceRetriever.getColor(R.color.tissue)
			tissueChartItems.add(
				PieChartItem(
					tissueColor,
					tissue,
					remainingPercentage
				)
			)
		}

		return tissueChartItems
	}
}
