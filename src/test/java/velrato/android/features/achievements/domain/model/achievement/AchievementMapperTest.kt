/*
 * Builds a one-row MatrixCursor with the instance and definition columns of a joined achievement
 * row. It reads the row with a mapper filled by its generated members injector and with one made
 * by its generated factory, checking the definition's name and the instance's id.
 */
package velrato.android.features.achievements.domain.model.achievement

import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper

@RunWith(RobolectricTestRunner::class)
class AchievementMapperTest {

    /** A mapper that its members injector filled, or that its factory made, reads a joined achievement row. */
    @Test
    fun anInjectedMapperReadsARow() {
        // The column order must match the values in addRow: five instance columns, then eight
        // definition columns.
        val cursor = MatrixCursor(arrayOf(AchievementInstanceTable.achIdColumn, AchievementInstanceTable.progressColumn,
            AchievementInstanceTable.deletedColumn, AchievementInstanceTable.timestampAchievedColumn, AchievementInstanceTable.viewedColumn,
            AchievementDefinitionTable.name, AchievementDefinitionTable.urlId, AchievementDefinitionTable.thumb, AchievementDefinitionTable.hidden,
            AchievementDefinitionTable.points, AchievementDefinitionTable.type, AchievementDefinitionTable.achievedMessage, AchievementDefinitionTable.hint))
        // The 7L under the achievement id column is the value the instance's id is expected to
        // come back as.
        cursor.addRow(arrayOf<Any?>(7L, 100, 0, 1700000000000L, 0, "First run", "first-run", "", 0, 10, "run", "You ran", "Log a run"))
        // A new MatrixCursor sits before its first row, so it is moved onto the row before
        // fromCursor reads it.
        cursor.moveToFirst()
        val mapper = AchievementMapper()
        AchievementMapper_MembersInjector.create({ AchievementInstanceMapper() }, { AchievementDefinitionMapper() }).injectMembers(mapper)
        assertEquals("First run", mapper.fromCursor(cursor).definition.name)
        // The same cursor, still on its first row, is read a second time by the factory-made
        // mapper.
        assertEquals(7L, AchievementMapper_Factory.create({ AchievementInstanceMapper() }, { AchievementDefinitionMapper() }).get().fromCursor(cursor).instance.id)
        cursor.close()
    }
}
