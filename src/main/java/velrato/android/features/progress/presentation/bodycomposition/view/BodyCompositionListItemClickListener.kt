/*
 * Handles taps on list rows. It switches the presenter's time frame selector to the frame that
 * matches the factory's all-time frame, then highlights the tapped metric type.
 */
package velrato.android.features.progress.presentation.bodycomposition.view

import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.android.features.progress.presentation.bodycomposition.view.list.BodyCompositionListViewHolder

class BodyCompositionListItemClickListener(private val fragment: BodyCompositionFragment) :
    BodyCompositionListViewHolder.Listener {
    override fun onItemClick(item: BodyCompositionListItem) {
        with(fragment.presenter) {

            // Select every time frame whose name matches the one created by the factory.
            val timeframe = timeFrameSelector.timeframeFactory.createAllTimeFrame()
            // Frames are matched by name. If several match, the last one wins; if none match, the
            // selected index stays unchanged.
            timeFrameSelector.timeFrames.forEachIndexed { index, frame ->
                if (frame.name == timeframe.name) {
                    timeFrameSelector.selectedPeriodIndex = index
                }
            }

            // The metric is highlighted only after the time frame has been chosen.
            highlightBodyMetric(item.bodyMetricType)
        }
    }
}
