package velrato.android.common.presentation.navigation.flowconfig

import java.io.Serializable

/**
 * Times are in milliseconds; the class itself does not check that end comes after start.
 */
class ActivityPlayerItem(
    val startTimeMillis: Long,
    val endTimeMillis: Long,
) : Serializable
