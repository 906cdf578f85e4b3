/*
 * Pairs a summary option with its texts and a mutable selected flag; the combined strings are
 * computed once, at construction.
 */
package velrato.android.ui.activity.domain.model.trainingsummary

class TrainingSummaryItem(val option: TrainingSummaryOption, val valueText: String, val labelText: String, val unitText: String = "", var selected: Boolean = false) {

    /**
     * Label "Distance" with unit "km" gives "Distance (km)"; a value of "5" then gives "5 km".
     */
    val fullLabel: String = if (unitText.isNotEmpty()) "$labelText ($unitText)" else labelText
    val fullValue: String = if (valueText.isNotEmpty()) "$valueText $unitText" else valueText
}
