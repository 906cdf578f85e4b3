/*
 * Callbacks a BodyCompositionChart forwards: a highlighted slice with its marker position, or no
 * selection.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition

import com.github.mikephil.charting.highlight.Highlight

interface BodyCompositionChartListener {

    fun onSliceHighlighted(highlight: Highlight, markerPosition: FloatArray)

    fun onNothingSelected()
}
