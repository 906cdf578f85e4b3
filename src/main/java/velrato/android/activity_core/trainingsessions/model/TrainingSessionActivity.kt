/*
 * Entry in a TrainingSession's activity list, which reset() empties.
 */
package velrato.android.activity_core.trainingsessions.model

/**
 * Either activity instance id may be null.
 */
data class TrainingSessionActivity(
        val guid: String,
        val activityInstanceLocalId: Long?,
        val activityInstanceRemoteId: Long?
)
