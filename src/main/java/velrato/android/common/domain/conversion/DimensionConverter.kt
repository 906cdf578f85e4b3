/*
 * Converts density-independent pixels to whole device pixels using the system display density,
 * rounding to the nearest pixel.
 */
package velrato.android.common.domain.conversion

import android.content.res.Resources

import javax.inject.Inject

class DimensionConverter @Inject constructor() {

    fun dpToPixels(pixels: Float): Int {
        return (pixels * Resources.getSystem().displayMetrics.density + 0.5).toInt()
    }
}
