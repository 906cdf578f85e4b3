/*
 * Converts achievement definitions between three forms: rows read from a database cursor, JSON
 * models from the API, and ContentValues for writing rows. The instance methods required by the
 * Mapper interfaces only delegate to companion functions, so the same conversions can also be
 * called without an injected mapper. Column names come from AchievementDefinitionTable for both
 * reading and writing, so a column renamed there changes both directions together.
 */
package velrato.android.features.achievements.domain.model.achievementdefinition

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import javax.inject.Inject

class AchievementDefinitionMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<AchievementDefinition>, Mapper.JsonModelMapper<AchievementDefinitionJsonModel, AchievementDefinition>, Mapper.CursorMapper<AchievementDefinition> {
	override fun fromCursor(cursor: Cursor): AchievementDefinition = cursorToDefinition(cursor)


	override fun fromJsonModel(model: AchievementDefinitionJsonModel): AchievementDefinition = jsonModelToDefinition(model)


	override fun fromJsonModels(jsonModels: List<AchievementDefinitionJsonModel>): List<AchievementDefinition> = jsonModels.map { jsonModelToDefinition(it) }


	override fun toContentValues(o: AchievementDefinition): ContentValues = definitionToContentValues(o)


	companion object {
		fun cursorToDefinition(cursor: Cursor): AchievementDefinition {
			val id = CursorHelper.getLong(cursor, AchievementDefinitionTable.achId)
			// name, urlId, thumb and hint are forced non-null with !!, so a NULL in any of those
			// columns throws NullPointerException, while type and achievedMessage may stay null.
			val name = CursorHelper.getString(cursor, AchievementDefinitionTable.name)!!
			val urlId = CursorHelper.getString(cursor, AchievementDefinitionTable.urlId)!!
			val thumb = CursorHelper.getString(cursor, AchievementDefinitionTable.thumb)!!
			val hidden = CursorHelper.getBoolean(cursor, AchievementDefinitionTable.hidden)
			val points = CursorHelper.getInt(cursor, AchievementDefinitionTable.points)
			val type = CursorHelper.getString(cursor, AchievementDefinitionTable.type)
			val achievedMessage = CursorHelper.getString(cursor, AchievementDefinitionTable.achievedMessage)
			val hint = CursorHelper.getString(cursor, AchievementDefinitionTable.hint)!!
			return AchievementDefinition(id, name, urlId, thumb, hidden, points, type, achievedMessage, hint)
		}


		fun jsonModelToDefinition(jsonModel: AchievementDefinitionJsonModel): AchievementDefinition {
			// hidden is true only when the JSON value is exactly 1, so 0 or any other number gives
			// false; a missing hint becomes an empty string so the non-null hint property is
			// always filled.
			return AchievementDefinition(jsonModel.id.toLong(), jsonModel.name, jsonModel.url_id, jsonModel.thumb, jsonModel.hidden == 1, jsonModel.points, jsonModel.type, jsonModel.achieved_message, jsonModel.hint ?: "")
		}


		fun definitionToContentValues(achievementDefinition: AchievementDefinition): ContentValues {
			val contentValues = ContentValues()
			contentValues.put(AchievementDefinitionTable.achId, achievementDefinition.id)
			contentValues.put(AchievementDefinitionTable.achievedMessage, achievementDefinition.achievedMessage)
			// hidden is stored as 1 or 0, while the nullable type and achievedMessage are put as
			// they are, so a null becomes a NULL column.
			contentValues.put(AchievementDefinitionTable.hidden, if (achievementDefinition.hidden) 1 else 0)
			contentValues.put(AchievementDefinitionTable.name, achievementDefinition.name)
			contentValues.put(AchievementDefinitionTable.urlId, achievementDefinition.urlId)
			contentValues.put(AchievementDefinitionTable.thumb, achievementDefinition.thumb)
			contentValues.put(AchievementDefinitionTable.points, achievementDefinition.points)
			contentValues.put(AchievementDefinitionTable.type, achievementDefinition.type)
			contentValues.put(AchievementDefinitionTable.hint, achievementDefinition.hint)
			return contentValues
		}
	}
}
