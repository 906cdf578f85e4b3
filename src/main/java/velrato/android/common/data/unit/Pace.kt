/*
 * Pace from a duration and a distance. paceSeconds rounds duration divided by distance, and gives
 * 0 when distance is not positive.
 */
package velrato.android.common.data.unit

import java.io.Serializable
import kotlin.math.roundToLong

class Pace(
    val duration: Double,
    val distance: Double
) : Serializable {

    val paceSeconds: Long
        get() {
            return if (distance > 0.0) (duration / distance).roundToLong() else 0L
        }

}
