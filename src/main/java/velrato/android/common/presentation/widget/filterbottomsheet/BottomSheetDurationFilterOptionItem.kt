/*
 * Holds a duration filter choice with an optional minutes range whose bounds may each be null.
 * filterOption copies selected once at construction, so later writes to selected don't reach it.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

class BottomSheetDurationFilterOptionItem(
    val itemId: Long,
    val name: String,
    val option: DurationOption?,

    var selected: Boolean
) {

    open class DurationOption(val range: MinutesRange? = null) {
        class MinutesRange(val min: Int?, val max: Int?)
    }

    val filterOption: BottomSheetFilterOptionItem =
        BottomSheetFilterOptionItem(itemId, name, selected)
}
