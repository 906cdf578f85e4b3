/*
 * Holds a picker step and a printf format with as many decimals as the step shows: 0.25 gives
 * "%.2f", and 1.0 gives "%.0f".
 */
package velrato.android.common.presentation.widget.picker

class Increment(val value: Float,
    val format: String) {

    companion object {
        fun fromValue(incrementValue: Float): Increment {
            val decimalSize = if (incrementValue % 1 != 0f) incrementValue.toString().split("\\.".toRegex(), 0).toTypedArray()[1].length else 0
            return Increment(incrementValue, "%." + decimalSize + "f")
        }
    }

}
