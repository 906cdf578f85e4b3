package velrato.android.features.achievements.domain.db.achievementinstance

import velrato.android.common.data.db.DataMapper
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance
import javax.inject.Inject

/**
 * Stores the user's achievement instances.
 */
class AchievementInstanceDataMapper @Inject constructor() : DataMapper() {

    /**
     * Updates each stored instance or inserts it when it is new; returns the number of rows
     * written.
     */
    suspend fun replaceAll(instances: List<AchievementInstance>): Int =
        ReplaceAchievementInstance(instances).executeSuspend()
}
