/*
 * Converts club goals between API JSON models, database cursor rows and ContentValues for writes.
 * The JSON path takes the club id from the injected UserDetails. The cursor and ContentValues
 * paths use the same column names, so a stored goal reads back field for field.
 */
package velrato.android.common.domain.model.clubgoal

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubgoal.jsonmodel.ClubGoalJsonModel

import javax.inject.Inject

class ClubGoalMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<JsonModel, ClubGoal>, Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<ClubGoal> {

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var userDetails: UserDetails

    /**
     * The club id comes from userDetails, not from the JSON, so every goal mapped from one
     * response gets the same current club id.
     */
    fun fromJsonModel(jsonModel: ClubGoalJsonModel): ClubGoal = ClubGoal(
        clubId = userDetails.clubId,
        goalId = jsonModel.id,
        technicalValue = jsonModel.technicalName,
        enabled = jsonModel.enabled,
        name = jsonModel.name,
        order = jsonModel.order
    )

    companion object {
        @JvmStatic
        fun clubGoalToContentValues(clubGoal: ClubGoal): ContentValues = ContentValues().apply {
            // These column names must match those read in fromCursor; the order field is stored
            // under ord.
            put("club_id", clubGoal.clubId)
            put("goal_id", clubGoal.goalId)
            put("technical_value", clubGoal.technicalValue)
            put("enabled", clubGoal.enabled)
            put("name", clubGoal.name)
            put("ord", clubGoal.order)
        }
    }

    override fun fromCursor(cursor: Cursor): ClubGoal = ClubGoal(
        clubId = CursorHelper.getLong(cursor, "club_id"),
        goalId = CursorHelper.getLong(cursor, "goal_id"),
        technicalValue = CursorHelper.getString(cursor, "technical_value")!!,
        enabled = CursorHelper.getBoolean(cursor, "enabled"),
        name = CursorHelper.getString(cursor, "name")!!,
        order = CursorHelper.getLong(cursor, "ord")
    )

    /**
     * Casts to ClubGoalJsonModel and calls the typed overload above; any other JsonModel subtype
     * throws ClassCastException.
     */
    override fun fromJsonModel(jsonModel: JsonModel): ClubGoal = fromJsonModel(jsonModel as ClubGoalJsonModel)

    override fun fromJsonModels(jsonModels: List<JsonModel>): List<ClubGoal> =
        jsonModels.map { fromJsonModel(it as ClubGoalJsonModel) }

    override fun toContentValues(o: Any): ContentValues = clubGoalToContentValues(o as ClubGoal)
}
