/*
 * Links pie chart selection to the presenter and the fragment's callout. A highlight stores the
 * slice index, refreshes the labels and shows the callout at the given position. Clearing the
 * selection resets the index and hides the callout.
 */
package velrato.android.features.progress.presentation.bodycomposition.view

import com.github.mikephil.charting.highlight.Highlight
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChartListener

class BodyCompositionChartSliceListener(private val fragment: BodyCompositionFragment) :
    BodyCompositionChartListener {
    override fun onSliceHighlighted(highlight: Highlight, position: FloatArray) {
        with(fragment.presenter) {
            // With no metrics loaded, a highlight is ignored and the index and callout stay as
            // they were.
            if (bodyCompositionInteractor.bodyMetrics.isNotEmpty()) {
                // We highlighted a new piechart item. Make sure labels and highlighted item are updated.
                selectedPieIndex = highlight.x.toInt()
                // The index is set first so that the labels are built for the new selection.
                updatePieChartLabels()

                with(view) {
                    // The first two values of position serve as the callout's x and y.
                    binding.callout.positionAt(
                        position[0],
                        position[1]
                    )
                    binding.callout.setVisible()
                }
            }
        }
    }

    override fun onNothingSelected() {
        with(fragment.presenter) {
            // Unlike a highlight, clearing applies even when no metrics are loaded.
            selectedPieIndex = null
            with(view) {
                binding.callout.setInvisible()
            }
        }
    }
}
