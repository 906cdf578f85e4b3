/*
 * Combines one stored achievement instance with its definition into a single read-only view,
 * copying title, progress, timestamp and category when it is constructed.
 */
package velrato.android.features.achievements.domain.model.achievement

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance

class Achievement(val instance: AchievementInstance, val definition: AchievementDefinition) {

    val title: String = definition.name

    val progress: Int = instance.progress

    val description: String? = definition.achievedMessage

    val timestamp: Timestamp = instance.timestamp

    /**
     * A timestamp of 0 ms marks an achievement not yet earned; any positive time counts as
     * achieved.
     */
    val isAchieved: Boolean = timestamp.timeInMillis > 0L

    val category: String = definition.hint

    val instanceId: Long = instance.id

    fun isNew() : Boolean {
        // Read on every call, with 0 when the preference was never saved; example: achieved at
        // 2000 ms, last visit 1000 ms and not viewed gives true.
        val lastVisitedTimestampLong = VelratoAppBase.prefs.preferences.getLong("achievements_last_visited", 0)
        val lastVisitedTimestamp = Timestamp.Factory.fromMillis(lastVisitedTimestampLong)

        return timestamp.isAfter(lastVisitedTimestamp) && !instance.viewed
    }
}
