/*
 * Carries the settings for opening the activity flow as one Serializable object, built either
 * through the constructor or through the nested Builder. The Builder's fields hold the defaults:
 * default enabled, visible and editable are on, and the other flags are off, with a start index of
 * 0 and no timestamp. Its build() creates the config and then copies the two settings that aren't
 * constructor parameters. The vars (loading, start index, timestamp, user weights) can still
 * change after creation.
 */
package velrato.android.common.presentation.navigation.flowconfig

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight

import java.io.Serializable

class ActivityFlowConfig(
    val isDefaultEnabled: Boolean,
    var isLoading: Boolean,
    var startIndex: Int,
    val isVisible: Boolean,
    val isInteractive: Boolean,
    val isAnimated: Boolean,
    val isCompact: Boolean,
    val isTracked: Boolean,
    var timestamp: Timestamp?,
) : Serializable {
    /**
     * Neither the constructor nor the Builder sets this, so it stays an empty list until a caller
     * assigns it.
     */
    var userWeights: List<UserWeight> = emptyList()

    /**
     * Whether the flow was opened from the training details screen, and whether its activities
     * may be edited there (activities from other sources open read-only); set by the Builder.
     */
    var openedFromTrainingDetails: Boolean = false
    var isEditable: Boolean = true

    class Builder {
        var isDefaultEnabled = true
        var isLoading = false
        var startIndex = 0
        var isVisible = true
        var isTracked = false
        var isInteractive = false
        var isAnimated = false
        var isCompact = false
        var timestamp: Timestamp? = null
        var openedFromTrainingDetails = false
        var isEditable = true
        fun build(): ActivityFlowConfig {
            // The arguments are positional and must follow the constructor's order; swapping two
            // of the Boolean flags would still compile but would mix them up.
            return ActivityFlowConfig(
                isDefaultEnabled,
                isLoading,
                startIndex,
                isVisible,
                isInteractive,
                isAnimated,
                isCompact,
                isTracked,
                timestamp,
            ).also {
                // These two are plain properties rather than constructor parameters, so build()
                // sets them on the new instance inside also.
                it.openedFromTrainingDetails = openedFromTrainingDetails
                it.isEditable = isEditable
            }
        }
    }
}
