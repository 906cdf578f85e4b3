package velrato.android.features.achievements.domain.model.achievementinstance

import velrato.android.common.data.unit.Timestamp

/**
 * The user's progress on one achievement definition (id is the definition's ach_id): how far the
 * user got, when it was achieved, whether the server deleted it and whether the user has seen it.
 */
data class AchievementInstance(
    val id: Long,
    val progress: Int,
    val deleted: Boolean,
    val timestamp: Timestamp,
    var viewed: Boolean,
)
