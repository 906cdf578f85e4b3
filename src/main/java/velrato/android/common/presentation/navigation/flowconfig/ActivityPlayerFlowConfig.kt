/*
 * A Serializable value that holds the player's items, its start index, planThumbId and an optional
 * training session guid.
 */
package velrato.android.common.presentation.navigation.flowconfig

import java.io.Serializable

data class ActivityPlayerFlowConfig(
    val playerItems: List<ActivityPlayerItem>,
    val startIndex: Int,
    val planThumbId: String,
    val trainingSessionGuid: String?,
) : Serializable
