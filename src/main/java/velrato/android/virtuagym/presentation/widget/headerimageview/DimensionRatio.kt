/*
 * Lists width-to-height ratio strings, each lazily parsed into a float by splitting on the colon.
 */
package velrato.android.virtuagym.presentation.widget.headerimageview

import kotlin.math.abs

enum class DimensionRatio(val ratio: String) {
    FOUR_BY_THREE("4:3"),
    TWO_BY_ONE("2:1"),
    ONE_BY_ONE("1:1");

    // Numeric value of the "width:height" ratio, e.g. 4:3 -> 1.33
    val ratioValue: Float by lazy {
        val dimensions = ratio.split(":")
        // For example, 2:1 gives 2.0, and abs drops any sign.
        abs(dimensions[0].toFloat() / dimensions[1].toFloat())
    }
}
