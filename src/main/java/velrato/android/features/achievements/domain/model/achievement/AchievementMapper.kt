/*
 * Builds an Achievement from one cursor row by letting the injected instance and definition
 * mappers each read their part of that row.
 */
package velrato.android.features.achievements.domain.model.achievement

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import javax.inject.Inject

class AchievementMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<Achievement> {

    @Inject
    lateinit var instanceMapper: AchievementInstanceMapper
    @Inject
    lateinit var definitionMapper: AchievementDefinitionMapper

    override fun fromCursor(cursor: Cursor): Achievement {
        // Both mappers read the same row, so the cursor must supply the columns of both tables, as
        // a join would.
        val instance = instanceMapper.fromCursor(cursor)
        val definition = definitionMapper.fromCursor(cursor)

        return Achievement(instance, definition)
    }
}
