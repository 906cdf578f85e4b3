package velrato.android.features.progress.presentation.widget.bodycomposition

/**
 * Represents a pie chart item with its possible label, value and color.
 */
class PieChartItem {
    val color: Int
    var label: String? = null
        private set
    val value: Float

    /**
     * Creates an item without a label.
     */
    constructor(value: Float, color: Int) {
        this.color = color
        this.label = null
        this.value = value
    }

    constructor(color: Int, label: String?, value: Float) {
        this.color = color
        this.label = label
        this.value = value
    }

    companion object
}
