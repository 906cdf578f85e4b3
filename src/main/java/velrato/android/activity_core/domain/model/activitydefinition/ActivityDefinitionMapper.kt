/*
 * Converts activity definitions between three forms: server JSON models, SQLite ContentValues for
 * writing, and Cursor rows for reading back. The JSON and cursor paths both build an
 * ActivityDefinition through the same long positional constructor, and both read the avatar type
 * from the injected userDetails. toContentValues writes the columns that fromCursor later reads.
 * Booleans are stored as 1/0 integers, and most lists are stored as comma separated strings, but
 * reps-in-sets is stored as a byte blob through BitFiddling. An UnknownActivityDefinitionType
 * raised while mapping is rethrown as InvalidJsonModelException or InvalidCursorException, and
 * fromJsonModels drops the entries that fail that way.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.util.BitFiddling
import velrato.android.logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivityDefinitionMapper @Inject constructor() : Mapper(),
    Mapper.JsonModelMapper<ActivityDefinitionJsonModel, ActivityDefinition>,
    Mapper.ContentValuesMapper<ActivityDefinition>,
    Mapper.CursorMapper<ActivityDefinition> {

    /**
     * Field-injected and read by both fromJsonModel and fromCursor; because it is lateinit,
     * calling either method before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Integer flags become booleans only when they equal exactly 1, so 0, 2 or -1 all map to
     * false. A null url_id or searchfield becomes an empty string.
     */
    @Throws(InvalidJsonModelException::class)
    override fun fromJsonModel(jsonModel: ActivityDefinitionJsonModel): ActivityDefinition {
        try {
            val type = Type.fromId(jsonModel.type)
            val difficulty = Difficulty.findById(jsonModel.difficulty)
            val instructionList = mutableListOf<ActivityInstruction>()

            // A null instruction list yields an empty list. Each entry is wrapped together with
            // this definition's id, so the instructions stay tied to their parent.
            jsonModel.instructions?.forEach {
                instructionList.add(ActivityInstruction(jsonModel.id, it))
            }

            // The server duration is taken as a count of seconds; toContentValues and fromCursor
            // also store and read whole seconds.
            val duration = Duration(jsonModel.duration, TimeUnit.SECONDS)
            // time_based true maps to set-type id 1 and false to id 0; fromCursor reads the same
            // ids back from SET_TYPE.
            val setType = SetType.fromId(
                when (jsonModel.time_based) {
                    true -> 1
                    false -> 0
                }
            )

            // Arguments are positional and must match the ActivityDefinition constructor order
            // exactly. Swapping same-typed neighbours, such as video and video_female, would still
            // compile but store the values in the wrong fields.
            return ActivityDefinition(
                jsonModel.id,
                jsonModel.name,
                jsonModel.description,
                jsonModel.url_id ?: "",
                jsonModel.addable == 1,
                jsonModel.searchfield ?: "",
                type,
                jsonModel.content_type,
                difficulty,
                jsonModel.equipment,
                jsonModel.equipment_keys,
                jsonModel.primary_muscle_groups,
                jsonModel.primary_muscle_groups_keys,
                jsonModel.secondary_muscle_groups,
                jsonModel.secondary_muscle_groups_keys,
                duration,
                jsonModel.video,
                jsonModel.video_female,
                jsonModel.img,
                jsonModel.img_female,
                jsonModel.thumb,
                jsonModel.thumb_female,
                jsonModel.day_order,
                jsonModel.gps_trackable,
                jsonModel.met,
                jsonModel.club_id,
                jsonModel.pro == 1,
                jsonModel.uses_weights == 1,
                jsonModel.read_only == 1,
                jsonModel.schedule_class == 1,
                jsonModel.has_distance == 1,
                jsonModel.available_on_kiosk == 1,
                jsonModel.kiosk_rotation,
                jsonModel.avatar_scale,
                jsonModel.yoga_exercise == 1,
                jsonModel.standing_animation == 1,
                setType,
                jsonModel.reps,
                jsonModel.time_reps,
                jsonModel.rest_sets,
                jsonModel.rest_after_exercise,
                jsonModel.youtube_id,
                jsonModel.youtube_id_female,
                userDetails.getAvatarType(),
                instructionList,
                jsonModel.external_content_id,
                ActivityCategory.fromId(jsonModel.category),
                deleted = jsonModel.deleted == 1
            )

        } catch (unknownTypeException: Type.UnknownActivityDefinitionType) {
            // Wraps the unknown-type error in the checked exception that fromJsonModels catches,
            // so one unknown type skips only that entry.
            throw InvalidJsonModelException(unknownTypeException)
        } catch (exception: Exception) {
            // Any other failure is logged and then rethrown unchanged. fromJsonModels does not
            // catch it, so it aborts mapping of the whole list.
            Logger.recordException(exception)
            throw exception
        }
    }

    /**
     * Entries that fail with InvalidJsonModelException are printed and dropped. The result can
     * therefore be shorter than the input, with the surviving entries kept in their original
     * order.
     */
    override fun fromJsonModels(jsonModels: List<ActivityDefinitionJsonModel>): List<ActivityDefinition> {
        return jsonModels.mapNotNull {
            return@mapNotNull try {
                fromJsonModel(it as ActivityDefinitionJsonModel)
            } catch (e: InvalidJsonModelException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Booleans are written as 1/0 so fromCursor's getBoolean can read them. The muscle-group,
     * equipment, seconds and rest lists go through the inherited toCommaSeparatedString and are
     * read back with getStringList or getIntList.
     */
    override fun toContentValues(activityDefinition: ActivityDefinition): ContentValues {
        val values = ContentValues()
        val primaryMuscleGroupsKeys = toCommaSeparatedString(activityDefinition.primaryMuscleGroupKeys)
        val secondaryMuscleGroupsKeys = toCommaSeparatedString(activityDefinition.secondaryMuscleGroupKeys)
        val secondsInSets = toCommaSeparatedString(activityDefinition.secondsInSets)
        val restAfterSets = toCommaSeparatedString(activityDefinition.restAfterSets)
        val equipmentKeys = toCommaSeparatedString(activityDefinition.equipmentKeys)
        // Stored as whole seconds, to match the Duration built in seconds when the row is read
        // back.
        val durationSeconds: Int = activityDefinition.duration.totalSeconds

        values.put(ActivityDefinitionTable.REMOTE_ID, activityDefinition.remoteId)
        values.put(ActivityDefinitionTable.NAME, activityDefinition.name)
        // Keeps only letters, digits and spaces, then collapses runs of spaces. For example,
        // "Push-Up  (Wide)" becomes "PushUp  Wide" and then "PushUp Wide". Leading and trailing
        // spaces are not trimmed.
        values.put(ActivityDefinitionTable.NAME_SAFE, activityDefinition.name.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" +".toRegex(), " "))
        values.put(ActivityDefinitionTable.IS_ANIMATED, activityDefinition.isAnimated)
        values.put(ActivityDefinitionTable.DESCRIPTION, activityDefinition.description)
        values.put(ActivityDefinitionTable.URL_ID, activityDefinition.urlId)
        values.put(ActivityDefinitionTable.ADDABLE, if (activityDefinition.isAddable) 1 else 0)
        values.put(ActivityDefinitionTable.SEARCH_FIELD, activityDefinition.searchField)
        values.put(ActivityDefinitionTable.ACTIVITY_TYPE, activityDefinition.type.id)
        values.put(ActivityDefinitionTable.CONTENT_TYPE, activityDefinition.contentType)
        values.put(ActivityDefinitionTable.DIFFICULTY, activityDefinition.difficulty.id)
        values.put(ActivityDefinitionTable.EQUIPMENT, activityDefinition.equipment)
        values.put(ActivityDefinitionTable.EQUIPMENT_KEYS, equipmentKeys)
        values.put(ActivityDefinitionTable.PRIMARY_MUSCLE_GROUPS, activityDefinition.primaryMuscleGroups)
        values.put(ActivityDefinitionTable.PRIMARY_MUSCLE_GROUPS_KEYS, primaryMuscleGroupsKeys)
        values.put(ActivityDefinitionTable.SECONDARY_MUSCLE_GROUPS, activityDefinition.secondaryMuscleGroups)
        values.put(ActivityDefinitionTable.SECONDARY_MUSCLE_GROUPS_KEYS, secondaryMuscleGroupsKeys)
        values.put(ActivityDefinitionTable.DURATION, durationSeconds)
        values.put(ActivityDefinitionTable.VIDEO, activityDefinition.maleVideoFileName)
        values.put(ActivityDefinitionTable.VIDEO_FEMALE, activityDefinition.femaleVideoFileName)
        values.put(ActivityDefinitionTable.STILL, activityDefinition.maleStillFileName)
        values.put(ActivityDefinitionTable.STILL_FEMALE, activityDefinition.femaleStillFileName)
        values.put(ActivityDefinitionTable.THUMB, activityDefinition.maleThumbId)
        values.put(ActivityDefinitionTable.THUMB_FEMALE, activityDefinition.femaleThumbId)
        values.put(ActivityDefinitionTable.ORDER, activityDefinition.order)
        values.put(ActivityDefinitionTable.GPS_TRACKABLE, activityDefinition.gpsTrackable)
        values.put(ActivityDefinitionTable.MET, activityDefinition.met)
        values.put(ActivityDefinitionTable.CLUB_ID, activityDefinition.clubId)
        values.put(ActivityDefinitionTable.PRO, if (activityDefinition.isProOnly) 1 else 0)
        values.put(ActivityDefinitionTable.USES_WEIGHTS, if (activityDefinition.usesWeights) 1 else 0)
        values.put(ActivityDefinitionTable.READ_ONLY, if (activityDefinition.readOnly) 1 else 0)
        values.put(ActivityDefinitionTable.IS_CLASS, if (activityDefinition.isClass) 1 else 0)
        values.put(ActivityDefinitionTable.HAS_DISTANCE, if (activityDefinition.hasDistance) 1 else 0)
        values.put(ActivityDefinitionTable.HAS_3D_ANIMATION, if (activityDefinition.has3dAnimation) 1 else 0)
        values.put(ActivityDefinitionTable.AVATAR_ROTATION, activityDefinition.avatarRotation)
        values.put(ActivityDefinitionTable.AVATAR_SCALE, activityDefinition.avatarScale)
        values.put(ActivityDefinitionTable.IS_YOGA, if (activityDefinition.isYogaActivity) 1 else 0)
        values.put(ActivityDefinitionTable.STANDING_ANIMATION, if (activityDefinition.isStandingAnimation) 1 else 0)
        // Unlike the other lists, reps-in-sets is packed into a byte blob; fromCursor decodes it
        // with BitFiddling.bytesToInts.
        values.put(ActivityDefinitionTable.REPS_IN_SETS, BitFiddling.intListToBytes(activityDefinition.repsInSets))
        values.put(ActivityDefinitionTable.REST_AFTER_SETS, restAfterSets)
        values.put(ActivityDefinitionTable.REST_AFTER_EXERCISE, activityDefinition.restPeriodAfterExercise)
        values.put(ActivityDefinitionTable.YOUTUBE_ID, activityDefinition.maleYoutubeId)
        values.put(ActivityDefinitionTable.YOUTUBE_ID_FEMALE, activityDefinition.femaleYoutubeId)
        values.put(ActivityDefinitionTable.SET_TYPE, activityDefinition.setType.id)
        values.put(ActivityDefinitionTable.SECONDS_IN_SETS, secondsInSets)
        values.put(ActivityDefinitionTable.EXTERNAL_CONTENT_ID, activityDefinition.externalVideoId)
        // A definition without a category writes a null value into this column.
        values.put(ActivityDefinitionTable.CATEGORY, activityDefinition.category?.id)
        values.put(ActivityDefinitionTable.DELETED, if (activityDefinition.deleted) 1 else 0)

        return values
    }

    /**
     * Reads one ActivityDefinition from the cursor's current row, reversing toContentValues. Only
     * an unknown activity type is converted to InvalidCursorException; other exceptions, such as
     * from the !! assertions below, propagate unchanged.
     */
    @Throws(InvalidCursorException::class)
    override fun fromCursor(cursor: Cursor): ActivityDefinition {
        try {
            // The reps blob is decoded into an IntArray and then copied element by element into a
            // mutable list for the constructor.
            val bytes: ByteArray? = CursorHelper.getBlob(cursor, ActivityDefinitionTable.REPS_IN_SETS)
            val ints: IntArray = BitFiddling.bytesToInts(bytes)
            val defaultRepsInSets = mutableListOf<Int>()
            for (anInt in ints) {
                defaultRepsInSets.add(anInt)
            }
            val duration = CursorHelper.getLong(cursor, ActivityDefinitionTable.DURATION)
            val durationInSeconds = Duration(duration, TimeUnit.SECONDS)

            // A stored club id of 0 is treated as no club. For example, 0 becomes null while 42
            // stays 42, so a real id of 0 cannot round-trip.
            val clubId: Long? = when (CursorHelper.getLong(cursor, ActivityDefinitionTable.CLUB_ID)) {
                0L -> null
                else -> CursorHelper.getLong(cursor, ActivityDefinitionTable.CLUB_ID)
            }

            // Same rule as club id: a stored rotation of exactly 0f becomes null.
            val avatarRotation: Float? = when (CursorHelper.getFloat(cursor, ActivityDefinitionTable.AVATAR_ROTATION)) {
                0f -> null
                else -> CursorHelper.getFloat(cursor, ActivityDefinitionTable.AVATAR_ROTATION)
            }

            // A stored scale of 0f becomes null; any other value is passed through unchanged.
            val avatarScale: Float? = when (CursorHelper.getFloat(cursor, ActivityDefinitionTable.AVATAR_SCALE)) {
                0f -> null
                else -> CursorHelper.getFloat(cursor, ActivityDefinitionTable.AVATAR_SCALE)
            }

            val restPeriodAfterExercise = CursorHelper.getInt(cursor, ActivityDefinitionTable.REST_AFTER_EXERCISE)

            // Read back from the comma separated string that toContentValues wrote.
            val secondsInSets = CursorHelper.getIntList(cursor, ActivityDefinitionTable.SECONDS_IN_SETS)

            val restAfterSets = CursorHelper.getIntList(cursor, ActivityDefinitionTable.REST_AFTER_SETS)

            val setTypeInt = CursorHelper.getInt(cursor, ActivityDefinitionTable.SET_TYPE)
            // Resolves the 0/1 id written from the JSON time_based flag back into a SetType.
            val setType = SetType.fromId(setTypeInt)

            val difficultyId = CursorHelper.getInt(cursor, ActivityDefinitionTable.DIFFICULTY)
            val difficulty = Difficulty.findById(difficultyId)
            val externalContentId = CursorHelper.getString(cursor, ActivityDefinitionTable.EXTERNAL_CONTENT_ID)
            // Category is read as a string column and resolved through ActivityCategory.fromId,
            // mirroring the JSON path.
            val category = ActivityCategory.fromId(CursorHelper.getString(cursor, ActivityDefinitionTable.CATEGORY))
            val deleted = CursorHelper.getBoolean(cursor, ActivityDefinitionTable.DELETED)

            // NAME, URL_ID and SEARCH_FIELD are asserted non-null, so a null in any of them throws
            // NullPointerException. The JSON path fills URL_ID and SEARCH_FIELD with "" for this
            // reason. Instructions are not stored in this row and come back as an empty list.
            return ActivityDefinition(
                CursorHelper.getLong(cursor, ActivityDefinitionTable.REMOTE_ID),
                CursorHelper.getString(cursor, ActivityDefinitionTable.NAME)!!,
                CursorHelper.getString(cursor, ActivityDefinitionTable.DESCRIPTION),
                CursorHelper.getString(cursor, ActivityDefinitionTable.URL_ID)!!,
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.ADDABLE),
                CursorHelper.getString(cursor, ActivityDefinitionTable.SEARCH_FIELD)!!,
                Type.fromId(CursorHelper.getInt(cursor, ActivityDefinitionTable.ACTIVITY_TYPE)),
                CursorHelper.getInt(cursor, ActivityDefinitionTable.CONTENT_TYPE),
                difficulty,
                CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT),
                CursorHelper.getStringList(cursor, ActivityDefinitionTable.EQUIPMENT_KEYS),
                CursorHelper.getString(cursor, ActivityDefinitionTable.PRIMARY_MUSCLE_GROUPS),
                CursorHelper.getStringList(cursor, ActivityDefinitionTable.PRIMARY_MUSCLE_GROUPS_KEYS),
                CursorHelper.getString(cursor, ActivityDefinitionTable.SECONDARY_MUSCLE_GROUPS),
                CursorHelper.getStringList(cursor, ActivityDefinitionTable.SECONDARY_MUSCLE_GROUPS_KEYS),
                durationInSeconds,
                CursorHelper.getString(cursor, ActivityDefinitionTable.VIDEO),
                CursorHelper.getString(cursor, ActivityDefinitionTable.VIDEO_FEMALE),
                CursorHelper.getString(cursor, ActivityDefinitionTable.STILL),
                CursorHelper.getString(cursor, ActivityDefinitionTable.STILL_FEMALE),
                CursorHelper.getString(cursor, ActivityDefinitionTable.THUMB),
                CursorHelper.getString(cursor, ActivityDefinitionTable.THUMB_FEMALE),
                CursorHelper.getInt(cursor, ActivityDefinitionTable.ORDER),
                CursorHelper.getInt(cursor, ActivityDefinitionTable.GPS_TRACKABLE),
                CursorHelper.getFloat(cursor, ActivityDefinitionTable.MET),
                clubId,
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.PRO),
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.USES_WEIGHTS),
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.READ_ONLY),
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.IS_CLASS),
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.HAS_DISTANCE),
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.HAS_3D_ANIMATION),
                avatarRotation,
                avatarScale,
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.IS_YOGA),
                CursorHelper.getBoolean(cursor, ActivityDefinitionTable.STANDING_ANIMATION),
                setType,
                defaultRepsInSets,
                secondsInSets,
                restAfterSets,
                restPeriodAfterExercise,
                CursorHelper.getString(cursor, ActivityDefinitionTable.YOUTUBE_ID),
                CursorHelper.getString(cursor, ActivityDefinitionTable.YOUTUBE_ID_FEMALE),
                userDetails.getAvatarType(),
                emptyList(),
                externalContentId,
                category = category,
                deleted = deleted
            )
        } catch (unknownTypeException: Type.UnknownActivityDefinitionType) {
            // Wraps the unknown-type error so callers deal with the cursor mapper's own checked
            // exception.
            throw InvalidCursorException(unknownTypeException)
        }
    }

    companion object
}
