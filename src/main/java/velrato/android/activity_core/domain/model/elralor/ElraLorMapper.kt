/*
 * Converts plan records between the API JSON model, a database cursor row and ContentValues for
 * writes. The JSON and cursor paths resolve difficulty, privacy and goal the same way before
 * building an ElraLor. Each path rewraps an unknown goal id (UnknownElraLorGoal) as its own
 * InvalidJsonModelException or InvalidCursorException. The injected fields are lateinit, so they
 * must be set before any conversion runs. Only the JSON path fills daysWithActivities; rows read
 * back from the cursor carry an empty list.
 */
package velrato.android.activity_core.domain.model.elralor

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel
import velrato.android.activity_core.domain.api.elralor.requestbody.ElraLorJsonRequestBody
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper.Companion.getBoolean
import velrato.android.common.data.db.CursorHelper.Companion.getInt
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getLongOrNull
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.data.db.CursorHelper.Companion.getStringList
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.extensions.putPositiveLong
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class ElraLorMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ElraLor>, Mapper.JsonModelMapper<ElraLorJsonModel, ElraLor>, Mapper.JsonRequestBodyMapper<ElraLorJsonRequestBody, ElraLor>, Mapper.ContentValuesMapper<ElraLor> {

    /**
     * Used only on the JSON path, to convert every nested activity entry of act_days.
     */
    @Inject lateinit var activityMapper: ActivityMapper
    /**
     * Supplies the resources that DefaultGoalOption.findGoalById needs on both read paths.
     */
    @Inject lateinit var resourceRetriever: ResourceRetriever
    /**
     * Its userId is compared with the JSON user_id to decide isMine.
     */
    @Inject lateinit var userDetails: UserDetails

    @Throws(InvalidJsonModelException::class)
    override fun fromJsonModel(jsonModel: ElraLorJsonModel): ElraLor {
        val modifiedTimestamp = Timestamp.Factory.fromSeconds(jsonModel.timestamp_edit.toLong())

        // A missing act_days or day_names becomes an empty list rather than null.
        val days = jsonModel.act_days ?: emptyList()
        // Keeps the nesting, with one inner list of converted activities per day, in the server's
        // order.
        val dayLists = days.map { day -> day.map { activityMapper.fromJsonModel(it) } }

        val dayNames = jsonModel.day_names ?: emptyList()

        val difficulty = Difficulty.findById(jsonModel.difficulty)
        // Any privacy_setting that matches no enum value falls back to MYSELF, so 3 gives STAFF
        // and 5 gives MYSELF.
        val privacy = Privacy.values().find { it.technicalValue == jsonModel.privacy_setting } ?: Privacy.MYSELF
        val resources = resourceRetriever.resources2
        try {
            // A goal id with no matching DefaultGoalOption throws UnknownElraLorGoal, which is
            // caught below.
            val goal = DefaultGoalOption.findGoalById(jsonModel.goal.toLong(), resources) ?: throw UnknownElraLorGoal(jsonModel.goal.toLong())
            // localId stays null until the row is stored, and dirty is false for server data. A
            // missing name or description throws NullPointerException, which is not the wrapped
            // exception type. Integer flags are true only when equal to 1. isMissingActivityData
            // is true when day_act_inst_ids is present and non-empty.
            return ElraLor(
                    localId = null,
                    remoteId = jsonModel.id,
                    name = jsonModel.name!!,
                    modified = modifiedTimestamp,
                    order = jsonModel.order?.toLong() ?: 0L,
                    thumbnail = jsonModel.thumb,
                    description = jsonModel.description!!,
                    difficulty = difficulty,
                    duration = jsonModel.duration?.toLong() ?: 0L,
                    goal = goal,
                    privacy = privacy,
                    equipment = jsonModel.equipment,
                    equipmentKeys = jsonModel.equipment_keys,
                    dayNames = dayNames,
                    isMissingActivityData = jsonModel.day_act_inst_ids?.isNotEmpty() ?: false,
                    repeat = jsonModel.repeat_nr,
                    proOnly = (jsonModel.pro == 1),
                    daysPerWeek = jsonModel.days_per_week,
                    isCustom = (jsonModel.is_custom == 1),
                    isPublic = (jsonModel.is_public == 1),
                    isMine = (jsonModel.user_id != null && jsonModel.user_id == userDetails.userId.toLong()),
                    isCircuitTraining = (jsonModel.is_circuit_training == 1),
                    clubId = jsonModel.club_id,
                    deleted = (jsonModel.deleted == 1),
                    dirty = false,
                    daysWithActivities = ArrayList<Any>(dayLists)
            )
        } catch (e: UnknownElraLorGoal) {
            // Callers of the JSON path only need to handle InvalidJsonModelException.
            throw InvalidJsonModelException(e)
        }

    }

    /**
     * Every boolean is written as 1 or 0, which getBoolean reads back in fromCursor. localId is
     * never written, so the row id comes from the table itself.
     */
    override fun toContentValues(elraLor: ElraLor): ContentValues {
        val contentValues = ContentValues()
        // The equipment keys are joined with commas and read back with getStringList. The day
        // names are stored as a JSON-formatted string and parsed by jsonFormattedStringToList.
        val equipmentIds = toCommaSeparatedString(elraLor.equipmentKeys)
        val dayNames = listToJsonFormattedString(elraLor.dayNames)

        contentValues.putPositiveLong(ElraLorTable.planIdColumn, elraLor.remoteId)
        contentValues.put(ElraLorTable.nameColumn, elraLor.name)
        contentValues.put(ElraLorTable.clubIdColumn, elraLor.clubId)
        contentValues.put(ElraLorTable.thumbnailColumn, elraLor.thumbnail)
        contentValues.put(ElraLorTable.goalColumn, elraLor.goal.id)
        contentValues.put(ElraLorTable.durationColumn, elraLor.duration)
        contentValues.put(ElraLorTable.difficultyColumn, elraLor.difficulty.id)
        contentValues.put(ElraLorTable.descriptionColumn, elraLor.description)
        contentValues.put(ElraLorTable.repeatColumn, elraLor.repeat)
        contentValues.put(ElraLorTable.proColumn, if (elraLor.proOnly) 1 else 0)
        contentValues.put(ElraLorTable.perWeekColumn, elraLor.daysPerWeek)
        contentValues.put(ElraLorTable.isCustomColumn, if (elraLor.isCustom) 1 else 0)
        contentValues.put(ElraLorTable.isPublicColumn, if (elraLor.isPublic) 1 else 0)
        contentValues.put(ElraLorTable.isMineColumn, if (elraLor.isMine) 1 else 0)
        contentValues.put(ElraLorTable.isCircuitTrainingColumn, if (elraLor.isCircuitTraining) 1 else 0)
        contentValues.put(ElraLorTable.privacySettingColumn, elraLor.privacy.technicalValue)
        contentValues.put(ElraLorTable.equipmentColumn, elraLor.equipment)
        contentValues.put(ElraLorTable.equipmentKeysColumn, equipmentIds)
        contentValues.put(ElraLorTable.dayNamesColumn, dayNames)
        contentValues.put(ElraLorTable.isMissingActivityDataColumn, if (elraLor.isMissingActivityData) 1 else 0)
        contentValues.put(ElraLorTable.orderColumn, elraLor.order)
        contentValues.put(ElraLorTable.modifiedColumn, elraLor.modified.millis)
        contentValues.put(ElraLorTable.dirtyColumn, if (elraLor.dirty) 1 else 0)
        contentValues.put(ElraLorTable.deletedColumn, if (elraLor.deleted) 1 else 0)

        return contentValues
    }

    @Throws(InvalidCursorException::class)
    override fun fromCursor(cursor: Cursor): ElraLor {
        // Reads the same millisecond value that toContentValues writes.
        val modifiedTimestamp = Timestamp.Factory.fromMillis(getLong(cursor, ElraLorTable.modifiedColumn))
        val difficulty = Difficulty.findById(getInt(cursor, ElraLorTable.difficultyColumn))
        // The privacy column is read once per enum value compared. Unmatched values fall back to
        // MYSELF, as on the JSON path.
        val privacy = Privacy.values().find { it.technicalValue == getInt(cursor, ElraLorTable.privacySettingColumn) } ?: Privacy.MYSELF
        val resources = resourceRetriever.resources2
        try {
            // The goal column is read a second time only to build the exception message.
            val goal = DefaultGoalOption.findGoalById(getLong(cursor, ElraLorTable.goalColumn), resources) ?: throw UnknownElraLorGoal(getLong(cursor, ElraLorTable.goalColumn))
            // Activities are not kept in this row, so daysWithActivities starts empty. If the day
            // names cannot be parsed into a list, the result is a single empty name, not an empty
            // list.
            return ElraLor(
                    localId = getLong(cursor, ElraLorTable.idColumn),
                    remoteId = getLongOrNull(cursor, ElraLorTable.planIdColumn),
                    name = getString(cursor, ElraLorTable.nameColumn)!!,
                    modified = modifiedTimestamp,
                    order = getLong(cursor, ElraLorTable.orderColumn),
                    thumbnail = getString(cursor, ElraLorTable.thumbnailColumn),
                    description = getString(cursor, ElraLorTable.descriptionColumn)!!,
                    difficulty = difficulty,
                    duration = getLong(cursor, ElraLorTable.durationColumn),
                    goal = goal,
                    privacy = privacy,
                    equipment = getString(cursor, ElraLorTable.equipmentColumn),
                    equipmentKeys = getStringList(cursor, ElraLorTable.equipmentKeysColumn),
                    dayNames = jsonFormattedStringToList(getString(cursor, ElraLorTable.dayNamesColumn)) ?: listOf(""),
                    isMissingActivityData = getBoolean(cursor, ElraLorTable.isMissingActivityDataColumn),
                    repeat = getInt(cursor, ElraLorTable.repeatColumn),
                    proOnly = getBoolean(cursor, ElraLorTable.proColumn),
                    daysPerWeek = getInt(cursor, ElraLorTable.perWeekColumn),
                    isCustom = getBoolean(cursor, ElraLorTable.isCustomColumn),
                    isPublic = getBoolean(cursor, ElraLorTable.isPublicColumn),
                    isMine = getBoolean(cursor, ElraLorTable.isMineColumn),
                    isCircuitTraining = getBoolean(cursor, ElraLorTable.isCircuitTrainingColumn),
                    clubId = getLongOrNull(cursor, ElraLorTable.clubIdColumn),
                    deleted = getBoolean(cursor, ElraLorTable.deletedColumn),
                    dirty = getBoolean(cursor, ElraLorTable.dirtyColumn),
                    daysWithActivities = ArrayList()
            )
        } catch (e: UnknownElraLorGoal) {
            // Callers of the cursor path only need to handle InvalidCursorException.
            throw InvalidCursorException(e)
        }

    }

    /**
     * Casts the general JsonModel to ElraLorJsonModel. Any other subtype throws ClassCastException
     * rather than InvalidJsonModelException.
     */
    @Throws(InvalidJsonModelException::class)
    fun fromJsonModel(jsonModel: JsonModel): ElraLor {
        return fromJsonModel(jsonModel as ElraLorJsonModel)
    }

    /**
     * Invalid models are skipped after their stack trace is printed, and order is kept. With 3
     * inputs where the second has an unknown goal, 2 plans are returned.
     */
    override fun fromJsonModels(jsonModels: List<ElraLorJsonModel>): List<ElraLor> {
        val planDefinitions = mutableListOf<ElraLor>()

        for (jsonModel in jsonModels) {
            try {
                planDefinitions.add(fromJsonModel(jsonModel))
            } catch (e: InvalidJsonModelException) {
                e.printStackTrace()
            }

        }

        return planDefinitions
    }

    /**
     * Carries the unmatched goal id in its message. It is thrown and caught only inside this
     * class.
     */
    class UnknownElraLorGoal(goal: Long) : Exception("ElraLor unknown goal : $goal")
}
