/*
 * Holds one list row's metric type, texts and color; only the visible flag can change after
 * construction.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

class BodyCompositionListItem(
    val bodyMetricType: String,
    val description: String,
    val valueText: String,
    val color: Int,
    var visible: Boolean
)
