package velrato.android.features.achievements.domain.db.achievementdefinition

import velrato.android.common.data.db.DataMapper
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import javax.inject.Inject

/**
 * Stores achievement definitions.
 */
class AchievementDefinitionDataMapper @Inject constructor() : DataMapper() {

    /**
     * Inserts the definitions, replacing stored rows with the same id; returns the number of rows
     * written.
     */
    suspend fun replace(definitions: List<AchievementDefinition>): Int =
        ReplaceAchievementDefinition(definitions).executeSuspend()
}
