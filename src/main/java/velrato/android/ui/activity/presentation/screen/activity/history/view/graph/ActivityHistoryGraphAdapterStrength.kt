/*
 * Graph adapter for strength entries with seven metrics, indices 0 to 6, each read through the
 * item's getValue. A metric's maximum is computed on its first request and then kept for the
 * adapter's lifetime.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

class ActivityHistoryGraphAdapterStrength() : ActivityHistoryGraphAdapter() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val valueLazy6 by lazy { findMaxValue { it.getValue(6) } }
    private val valueLazy0 by lazy { findMaxValue { it.getValue(0) } }
    private val valueLazy1 by lazy { findMaxValue { it.getValue(1) } }
    private val valueLazy2 by lazy { findMaxValue { it.getValue(2) } }
    private val valueLazy3 by lazy { findMaxValue { it.getValue(3) } }
    private val valueLazy4 by lazy { findMaxValue { it.getValue(4) } }
    private val valueLazy5 by lazy { findMaxValue { it.getValue(5) } }

    override var selectedIndex: Int = DEFAULT_MODE
    override var animate = false

    override fun getSelectedValue(): Float {
        // An index outside 0 to 6 yields 0, which makes the base adapter draw every bar at zero
        // height.
        return when (selectedIndex) {
            0 -> valueLazy0
            1 -> valueLazy1
            2 -> valueLazy2
            3 -> valueLazy3
            4 -> valueLazy4
            5 -> valueLazy5
            6 -> valueLazy6
            else -> 0f
        }
    }

    /**
     * Returns the largest selected value, never below 0, so empty items give 0. Every item must be
     * a strength item or the cast throws.
     */
    fun findMaxValue(valueSelector: (ActivityHistoryGraphItemStrength) -> Float): Float {
        var maxValue = 0f
        for (item in items) {
            val value = valueSelector(item as ActivityHistoryGraphItemStrength)
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }
}
