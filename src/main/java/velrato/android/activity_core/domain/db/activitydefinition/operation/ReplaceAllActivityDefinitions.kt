/*
 * Empties both the instruction and definition tables and refills them from a list of JSON models
 * inside the transaction's countRows hook. Each model is flattened into one reused ContentValues
 * whose keys shape a single INSERT built on the first pass. Its instruction strings go through one
 * precompiled statement. A row that fails to insert is logged and skipped, so the loop runs
 * through the whole list.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import javax.inject.Inject

class ReplaceAllActivityDefinitions(private val jsonModels: List<ActivityDefinitionJsonModel>) : AsyncDatabaseTransaction() {

    @Inject lateinit var activityDefinitionMapper: ActivityDefinitionMapper

    init {
        // Injection runs at construction, so activityDefinitionMapper is set before countRows
        // reads it.
        DaggerActivityCoreDatabaseOperationComponent
                .builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build()
                .injectReplaceAllActivityDefinitions(this)
    }

    /**
     * Everything stored before is removed first, so definitions missing from jsonModels do not
     * survive the refill. The logged time covers only the inserts, since start is taken after the
     * deletes.
     */
    override fun countRows(): Int {
        // We don't have to pass in a where clause here since we want to delete everything.
        database.delete(ActivityInstructionTable.TABLE_NAME, null, null)
        database.delete(ActivityDefinitionTable.TABLE_NAME, null, null)

        val start = System.currentTimeMillis()

        // Compiled once and reused for every instruction of every model, rebinding its two
        // placeholders each time instead of parsing SQL per row.
        val statement = database.compileStatement("INSERT INTO ${ActivityInstructionTable.TABLE_NAME} (${ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN}, ${ActivityInstructionTable.DESCRIPTION_COLUMN}) VALUES (?,?)")
        // Stays null until the first model is converted; the definition INSERT is then built once
        // from that model's column keys.
        var sql: String? = null

        // Reused for every model. Each pass puts the same set of keys, so every value is
        // overwritten and the column list built on the first pass still fits.
        val values = ContentValues()

        for (jsonModel in jsonModels) {
            // Keeps only ASCII letters, digits and spaces, then collapses runs of spaces. For
            // example, "Push-Up  (Wide)" becomes "PushUp  Wide" and then "PushUp Wide". The result
            // is stored as NAME_SAFE beside the untouched name.
            val name = jsonModel.name.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" +".toRegex(), " ")
            val equipmentKeys = activityDefinitionMapper.toCommaSeparatedString(jsonModel.equipment_keys)
            val muscleGroupKeys = activityDefinitionMapper.toCommaSeparatedString(jsonModel.primary_muscle_groups_keys)
            val secondaryMuscleGroups = activityDefinitionMapper.toCommaSeparatedString(jsonModel.secondary_muscle_groups_keys)
            val secondsInSets = activityDefinitionMapper.toCommaSeparatedString(jsonModel.time_reps)
            val restTimes = activityDefinitionMapper.toCommaSeparatedString(jsonModel.rest_sets)

            with (values) {
                put(ActivityDefinitionTable.ID, jsonModel.id)
                put(ActivityDefinitionTable.NAME, jsonModel.name)
                put(ActivityDefinitionTable.NAME_SAFE, name)
                put(ActivityDefinitionTable.DESCRIPTION, jsonModel.description)
                put(ActivityDefinitionTable.URL_ID, jsonModel.url_id ?: "")
                put(ActivityDefinitionTable.ADDABLE, jsonModel.addable)
                put(ActivityDefinitionTable.SEARCH, jsonModel.searchfield ?: "")
                put(ActivityDefinitionTable.ACTIVITY_TYPE, jsonModel.type)
                put(ActivityDefinitionTable.CONTENT_TYPE, jsonModel.content_type)
                put(ActivityDefinitionTable.DIFFICULTY, jsonModel.difficulty)
                put(ActivityDefinitionTable.EQUIPMENT, jsonModel.equipment)
                put(ActivityDefinitionTable.EQUIPMENT_KEYS, equipmentKeys)
                put(ActivityDefinitionTable.MUSCLE_PRIMARY, jsonModel.primary_muscle_groups)
                put(ActivityDefinitionTable.MUSCLE_PRIMARY_KEYS, muscleGroupKeys)
                put(ActivityDefinitionTable.MUSCLE_SECONDARY, jsonModel.secondary_muscle_groups)
                put(ActivityDefinitionTable.MUSCLE_SECONDARY_KEYS, secondaryMuscleGroups)
                put(ActivityDefinitionTable.DEF_DURATION, jsonModel.duration)
                put(ActivityDefinitionTable.VIDEO, jsonModel.video)
                put(ActivityDefinitionTable.VIDEO_FEMALE, jsonModel.video_female)
                put(ActivityDefinitionTable.STILL, jsonModel.img)
                put(ActivityDefinitionTable.STILL_FEMALE, jsonModel.img_female)
                put(ActivityDefinitionTable.THUMBNAIL, jsonModel.thumb)
                put(ActivityDefinitionTable.THUMBNAIL_FEMALE, jsonModel.thumb_female)
                put(ActivityDefinitionTable.ORDER, jsonModel.day_order)
                put(ActivityDefinitionTable.GPS, jsonModel.gps_trackable)
                put(ActivityDefinitionTable.MET, jsonModel.met)
                put(ActivityDefinitionTable.CLUB_ID, jsonModel.club_id)
                put(ActivityDefinitionTable.PRO, jsonModel.pro)
                put(ActivityDefinitionTable.USES_WEIGHTS, jsonModel.uses_weights)
                put(ActivityDefinitionTable.READONLY, jsonModel.read_only)
                put(ActivityDefinitionTable.IS_CLASS, jsonModel.schedule_class)
                put(ActivityDefinitionTable.HAS_DISTANCE, jsonModel.has_distance)
                put(ActivityDefinitionTable.HAS_3D_ANIMATION, jsonModel.available_on_kiosk)
                put(ActivityDefinitionTable.AVATAR_ROTATION, jsonModel.kiosk_rotation)
                put(ActivityDefinitionTable.AVATAR_SCALE, jsonModel.avatar_scale)
                put(ActivityDefinitionTable.IS_YOGA_ACTIVITY, jsonModel.yoga_exercise)
                put(ActivityDefinitionTable.IS_STANDING_ANIMATION, jsonModel.standing_animation)
                // reps is packed into bytes by BitFiddling rather than joined into a
                // comma-separated string like the other lists.
                put(ActivityDefinitionTable.DEF_REPS, BitFiddling.intListToBytes(jsonModel.reps))
                put(ActivityDefinitionTable.DEF_RESTS_AFTER_SETS, restTimes)
                put(ActivityDefinitionTable.REST_AFTER_EXERCISE, jsonModel.rest_after_exercise)
                put(ActivityDefinitionTable.YOUTUBE_ID, jsonModel.youtube_id)
                put(ActivityDefinitionTable.YOUTUBE_ID_FEMALE, jsonModel.youtube_id_female)
                put(ActivityDefinitionTable.DEF_SET_TYPE, if (jsonModel.time_based) 1 else 0)
                put(ActivityDefinitionTable.DEF_SECONDS_IN_SETS, secondsInSets)
                put(ActivityDefinitionTable.EXTERNAL_CONTENT_ID, jsonModel.external_content_id)
                put(ActivityDefinitionTable.CATEGORY, jsonModel.category)
                put(ActivityDefinitionTable.DELETED, jsonModel.deleted)
            }

            // With keys a, b and c this yields "INSERT INTO <table> (a,b,c) VALUES (?,?,?)".
            if (sql == null) {
                // one bind placeholder per column
                sql = "INSERT INTO ${ActivityDefinitionTable.TABLE_NAME} (" +
                        values.keySet().joinToString(",") + ") VALUES (" +
                        values.keySet().joinToString(",", transform = { "?" }) + ")"
            }

            // Arguments are read in keySet order, the same order used to list the columns in sql,
            // so each value lands on its own column's placeholder.
            val bindArgs: Array<Any?> = arrayOfNulls(values.size())
            var index = 0
            values.keySet().forEach {
                bindArgs[index++] = values.get(it)
            }

            // A failed definition insert is only logged. Its instructions are still attempted, and
            // the next model is still processed.
            try {
                database.execSQL(sql, bindArgs)
            } catch (e: Throwable) {
                Logger.recordException(e)
            }

            // insert instructions
            for (instruction in jsonModel.instructions ?: listOf<String?>()) {
                // Each instruction row links to its definition through the model's id, and a null
                // instructions list adds no rows. Clearing the bindings after execution readies
                // the statement for the next instruction.
                try {
                    statement.bindLong(1, jsonModel.id)
                    statement.bindString(2, instruction)
                    statement.execute()
                    statement.clearBindings()
                } catch (e: Throwable) {
                    Logger.recordException(e)
                }
            }
        }

        // Closed only after the loop, because every model shares this one statement.
        statement.close()

        Logger.log("Preloader activity inserting activities time: " + (System.currentTimeMillis() - start) + "ms")
        // The count is the number of models given, not the number of rows written, so models whose
        // insert failed are still counted.
        return jsonModels.size
    }
}
