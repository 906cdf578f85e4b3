package velrato.android.common.presentation.color

import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

object ColorConverter {
    /**
     * Takes a 32-bit color value and modifies its alpha to match the percent. This works by
     * overwriting the most significant byte of the provided 32-bit color with the new alpha value.
     * Alpha components are represented with eight bits, so 255 is fully opaque and 0 is fully
     * transparent. In this function, percent values map onto alpha linearly, which just means that
     * values are divided proportionally so that 0 maps onto 0 and 100 maps onto 255.
     *
     * @param color32 A 32-bit color value in the form 0xAARRGGBB that will be used as a starting
     * point where modifications will be made.
     * @param percent Percent opacity, linearly mapped from 0-100 onto 255. 100 is fully opaque, and
     * 0 is fully transparent.
     * @return Resultant computed color as a 32-bit value combining the original RGBs with the newly
     * computed alpha.
     */
    fun withAlphaPercent(color32: Int, @IntRange(from = 0, to = 100) percent: Int): Int {
        // Scaling by 2.55 and rounding maps 0..100 onto 0..255, for example 50 gives 127.5, which
        // rounds to 128. Percent is not clamped, so anything outside 0..100 relies on the
        // annotation being respected by callers.
        return ColorUtils
            .setAlphaComponent(
                color32,
                (percent * 2.55f).roundToInt()
            )
    }
}
