/*
 * Converts achievement instances between cursor rows, API JSON models and ContentValues, with the
 * Mapper interface methods only delegating to companion functions. The achieved timestamp changes
 * unit on the way: the JSON value is read as seconds, while the database column is read with
 * fromMillis and written with timeInMillis.
 */
package velrato.android.features.achievements.domain.model.achievementinstance

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import javax.inject.Inject

class AchievementInstanceMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<AchievementInstanceJsonModel, AchievementInstance>, Mapper.ContentValuesMapper<AchievementInstance>, Mapper.CursorMapper<AchievementInstance> {
	override fun fromCursor(cursor: Cursor): AchievementInstance = cursorToInstance(cursor)


	override fun fromJsonModel(model: AchievementInstanceJsonModel): AchievementInstance = jsonModelToInstance(model)


	override fun fromJsonModels(jsonModels: List<AchievementInstanceJsonModel>): List<AchievementInstance> = jsonModels.map { jsonModelToInstance(it) }


	override fun toContentValues(o: AchievementInstance): ContentValues = instanceToContentValues(o)


	companion object {
		fun cursorToInstance(cursor: Cursor): AchievementInstance {
			val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, AchievementInstanceTable.timestampAchievedColumn))
			return AchievementInstance(CursorHelper.getLong(cursor, AchievementInstanceTable.achIdColumn), CursorHelper.getInt(cursor, AchievementInstanceTable.progressColumn), CursorHelper.getBoolean(cursor, AchievementInstanceTable.deletedColumn), timestamp, CursorHelper.getBoolean(cursor, AchievementInstanceTable.viewedColumn))
		}

		fun jsonModelToInstance(jsonModel: AchievementInstanceJsonModel): AchievementInstance {
			// The JSON timestamp goes through fromSeconds, unlike cursorToInstance, which reads
			// the stored column with fromMillis.
			val timestamp = Timestamp.Factory.fromSeconds(jsonModel.timestamp_achieved.toLong())
			// deleted is true only for the JSON value 1, and viewed always starts as false for an
			// instance built from JSON.
			return AchievementInstance(jsonModel.ach_id.toLong(), jsonModel.progress, jsonModel.deleted == 1, timestamp, false)
		}

		fun instanceToContentValues(achievementInstance: AchievementInstance): ContentValues {
			val contentValues = ContentValues()
			contentValues.put(AchievementInstanceTable.achIdColumn, achievementInstance.id)
			contentValues.put(AchievementInstanceTable.progressColumn, achievementInstance.progress)
			contentValues.put(AchievementInstanceTable.deletedColumn, if (achievementInstance.deleted) 1 else 0)
			contentValues.put(AchievementInstanceTable.timestampAchievedColumn, achievementInstance.timestamp.timeInMillis)
			// viewed is put only when true; a false value leaves the column out, so an update with
			// these values keeps the row's existing viewed flag and an insert gets the column's
			// default.
			if (achievementInstance.viewed) {
				contentValues.put(AchievementInstanceTable.viewedColumn, 1)
			}
			return contentValues
		}
	}
}
