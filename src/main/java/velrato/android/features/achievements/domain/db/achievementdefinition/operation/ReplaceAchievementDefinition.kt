/*
 * Writes a list of achievement definitions, one row per item, through the list transaction base,
 * which calls countItem for each element; the no-argument constructor supplies an empty list.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import javax.inject.Inject

/**
 * Stores achievement definitions in the DB.
 */
class ReplaceAchievementDefinition : AsyncDatabaseListTransaction<AchievementDefinition> {

    @Inject
    lateinit var achievementDefinitionMapper: AchievementDefinitionMapper

    constructor() : super(ArrayList())

    constructor(achievementDefinitions: List<AchievementDefinition>) : super(achievementDefinitions)

    override fun countItem(item: AchievementDefinition): Int {
        // SQLiteDatabase.replace inserts the row or replaces one it collides with on a unique
        // constraint, returning the new row id or -1 on error, so each item adds 1 or 0.
        val replaced = database.replace(AchievementDefinitionTable.tableName, null, AchievementDefinitionMapper.definitionToContentValues(item))
        return if (replaced > 0) 1 else 0
    }
}
