/*
 * Reads achievements by joining each instance row with its definition row in one raw SQL query.
 * Each resulting cursor row is then turned into an Achievement by the injected mapper.
 */
package velrato.android.features.achievements.domain.db

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper
import javax.inject.Inject

class AchievementRepository @Inject constructor() : Repository<Achievement>() {
    /**
     * This must be injected before findAll runs, because reading a lateinit property earlier
     * throws.
     */
    @Inject lateinit var mapper: AchievementMapper

    suspend fun findAll(): List<Achievement> {
        // The nested with blocks bring both tables' companion column names into scope, so the join
        // can match the instance's achIdColumn against the definition's ach_id.
        val query = with(AchievementInstanceTable) {
            // The inner join drops instances that have no definition and skips rows flagged
            // deleted. It lists the newest achievements first and breaks ties by higher progress.
            with(AchievementDefinitionTable) {
                "SELECT d.*, i.* " +
                    "FROM ${AchievementInstanceTable.tableName} i " +
                    "INNER JOIN ${AchievementDefinitionTable.tableName} d " +
                    "ON i.${achIdColumn} = d.${achId} " +
                    "WHERE i.${deletedColumn} = 0 " +
                    "ORDER BY i.${timestampAchievedColumn} DESC, i.${progressColumn} DESC"
            }
        }
        return SelectDatabaseOperation(SqlQueryBuilder().apply { raw(query) }.build()).executeSuspend()
            .mapCursorWithMapper(mapper)
    }
}
