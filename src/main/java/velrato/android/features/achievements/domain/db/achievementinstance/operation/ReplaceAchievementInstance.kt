/*
 * Stores achievement instances as an upsert keyed on ach_id: for each list item the list
 * transaction base calls countItem, which first updates the matching row and inserts only when no
 * row matched.
 */
package velrato.android.features.achievements.domain.db.achievementinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import javax.inject.Inject

/**
 * Stores achievement instances in the DB.
 */
class ReplaceAchievementInstance : AsyncDatabaseListTransaction<AchievementInstance> {

    @Inject
    lateinit var achievementInstanceMapper: AchievementInstanceMapper

    constructor() : super(ArrayList())

    constructor(achievementInstances: List<AchievementInstance>) : super(achievementInstances)

    override fun countItem(item: AchievementInstance): Int {
        val achievementInstanceTable = AchievementInstanceTable.tableName
        // update returns the number of rows changed; since ach_id is UNIQUE this is 0 or 1.
        var replaced: Long = database.update(achievementInstanceTable, AchievementInstanceMapper.instanceToContentValues(item),
                AsyncDatabaseOperation.buildIdSelection(AchievementInstanceTable.achIdColumn, item.id), AsyncDatabaseOperation.longArgs(item.id)).toLong()
        // Example: an instance with id 9 not yet stored updates 0 rows, so it is inserted; insert
        // returns the new row id, or -1 on error, which counts as 0.
        if (replaced <= 0L) {
            replaced = database.insert(achievementInstanceTable, null, AchievementInstanceMapper.instanceToContentValues(item))
        }
        return if (replaced > 0) 1 else 0
    }
}
