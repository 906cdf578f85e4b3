/*
 * Converts Activity objects to and from database cursor rows, ContentValues, server JSON models
 * and JSON request bodies. Each reader rebuilds the set list (TordeZa entries) from parallel
 * arrays of amounts, weights and rest seconds, and each writer flattens that list back into the
 * same arrays. Amounts are kept in either the reps or the timeReps column or field, chosen by
 * SetType. The database stores timestamps in milliseconds while JSON uses seconds. The injected
 * unit fields must be set before fromCursor or fromJsonModel runs, while the companion's
 * toJsonRequestBody needs no instance state.
 */
package velrato.android.activity_core.domain.model.activity

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonRequestBody
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.data.Mapper
import velrato.android.common.data.Mapper.ContentValuesMapper
import velrato.android.common.data.Mapper.CursorMapper
import velrato.android.common.data.Mapper.JsonModelMapper
import velrato.android.common.data.Mapper.JsonRequestBodyMapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper.Companion.getBlob
import velrato.android.common.data.db.CursorHelper.Companion.getBoolean
import velrato.android.common.data.db.CursorHelper.Companion.getFloat
import velrato.android.common.data.db.CursorHelper.Companion.getInt
import velrato.android.common.data.db.CursorHelper.Companion.getIntArray
import velrato.android.common.data.db.CursorHelper.Companion.getIntOrNull
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getLongOrNull
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.extensions.putPositiveLong
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Maps Activities to and from various different data types.
 */
class ActivityMapper @Inject constructor(
) : Mapper(), CursorMapper<Activity>, ContentValuesMapper<Activity>, JsonModelMapper<ActivityJsonModel, Activity>, JsonRequestBodyMapper<ActivityJsonRequestBody, Activity> {

    /**
     * Unit applied to stored speed values when rebuilding Speed objects; as a lateinit field it
     * must be injected before any mapping call, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var speedUnit: SpeedUnit
    /**
     * Unit applied to stored distance values in both fromCursor and fromJsonModel.
     */
    @Inject
    lateinit var distanceUnit: DistanceUnit
    /**
     * Unit given to each set's Weight, except the placeholder sets built for empty rows, which use
     * kilograms.
     */
    @Inject
    lateinit var weightUnit: WeightUnit

    // Cursor Mappings
    override fun fromCursor(cursor: Cursor): Activity {
        // The duration column holds whole seconds; toContentValues writes it from totalSeconds.
        val duration = Duration(getLong(cursor, ActivityTable.duration), TimeUnit.SECONDS)
        val speed = Speed(getFloat(cursor, ActivityTable.speed), speedUnit)
        val distance = Distance(getFloat(cursor, ActivityTable.distance), distanceUnit)

        // Stays empty when the set type is neither REPS nor SECONDS, since only those two branches
        // add sets.
        val strengthSets = ArrayList<TordeZa>()

        val setTypeId = getInt(cursor, ActivityTable.setType)
        val setType = SetType.fromId(setTypeId)
        // Reverses the encoding in toContentValues: the blob is read as ints, and each int's bits
        // are reinterpreted as a Float; a null blob gives an empty list, so every set then falls
        // back to weight 0.
        val weightsList = getBlob(cursor, ActivityTable.weights)?.let { BitFiddling.bytesToInts(it) }?.map { Float.fromBits(it) } ?: arrayListOf()
        // Rest seconds run parallel to the amounts; a missing entry falls back to 30 seconds
        // below.
        val restSeconds = getIntArray(cursor, ActivityTable.restSeconds)

        if (setType == SetType.REPS) {
            // For REPS rows the amounts come from the binary reps blob, while SECONDS rows read
            // the timeReps column instead.
            val amounts = BitFiddling.bytesToInts(getBlob(cursor, ActivityTable.reps))
            // A REPS row with no stored amounts still yields one set: amount 1, weight 0 kg, 30
            // seconds rest.
            if (amounts.isEmpty()) {
                strengthSets.add(TordeZa(
                        amount = 1,
                        weight = Weight(0f, WeightUnit.KG),
                        type = SetType.REPS,
                        restSeconds = 30))
            } else
                for (i in amounts.indices) {
                    // Example: amounts [10, 8], weights [20.0], rests [] give sets (10, 20.0, 30)
                    // and (8, 0.0, 30), since the shorter arrays fall back per index.
                    val amount = amounts[i]
                    strengthSets.add(TordeZa(
                            amount = amount,
                            weight = Weight(if (i <  weightsList.size) weightsList.get(i) else 0f, weightUnit),
                            type = SetType.REPS,
                            restSeconds = if (i < restSeconds.size) restSeconds[i] else 30))
                }
        } else if (setType == SetType.SECONDS) {
            // SECONDS rows keep their per-set durations in timeReps, which toContentValues writes
            // through toCommaSeparatedString.
            val timeReps = getIntArray(cursor, ActivityTable.timeReps)
            // Like the REPS branch, an empty list produces a single placeholder set with amount 1.
            if (timeReps.isEmpty()) {
                strengthSets.add(TordeZa(
                        amount = 1,
                        weight = Weight(0f, WeightUnit.KG),
                        type = SetType.SECONDS,
                        restSeconds = 30))
            } else
                for (i in timeReps.indices) {
                    // Each entry becomes the set's amount, here counted in seconds rather than
                    // repetitions.
                    val timeRep = timeReps[i]
                    strengthSets.add(TordeZa(
                            amount = timeRep,
                            weight = Weight(if (i <  weightsList.size) weightsList.get(i) else 0f, weightUnit),
                            type = SetType.SECONDS,
                            restSeconds = if (i < restSeconds.size) restSeconds[i] else 30))
                }
        }

        // plannedFor stays null unless the stored millis are above zero; toContentValues writes
        // null for an unplanned activity.
        var plannedFor: Timestamp? = null
        val plannedForMillis = getLong(cursor, ActivityTable.plannedFor)
        if (plannedForMillis > 0) {
            plannedFor = Timestamp.fromMillis(plannedForMillis)
        }
        // The modified column holds milliseconds, as written from modified.timeInMillis.
        val modified = Timestamp.fromMillis(getLong(cursor, ActivityTable.modified))
        val externalOrigin = ExternalOrigin.fromTechnicalName(getString(cursor, ActivityTable.externalOrigin))
        // The stored rpe value is resolved through fromDisplayId; toContentValues writes 0 when
        // rpe is null.
        val rpe = ActivityRpe.fromDisplayId(getInt(cursor, ActivityTable.rpe))

        // Every column is copied as stored; nullable ids go through the OrNull readers so absent
        // values stay null.
        return Activity(
                localId = getLong(cursor, ActivityTable.localId),
                remoteId = getLongOrNull(cursor, ActivityTable.remoteId),
                definitionRemoteId = getLong(cursor, ActivityTable.definitionRemoteId),
                userId = getLongOrNull(cursor, ActivityTable.userId),
                restPeriodAfterExercise = getInt(cursor, ActivityTable.restAfterExercise),
                steps = getInt(cursor, ActivityTable.steps),
                duration = duration,
                isDone = getBoolean(cursor, ActivityTable.done),
                kcal = getInt(cursor, ActivityTable.kcal),
                speed = speed,
                distance = distance,
                planInstanceLocalId = getLongOrNull(cursor, ActivityTable.planInstanceLocalId),
                planInstanceRemoteId = getLongOrNull(cursor, ActivityTable.planInstanceRemoteId),
                elraLorLocalId = getLongOrNull(cursor, ActivityTable.elraLorLocalId),
                elraLorRemoteId = getLongOrNull(cursor, ActivityTable.elraLorRemoteId),
                planDayIndex = getIntOrNull(cursor, ActivityTable.planDayIndex),
                order = getInt(cursor, ActivityTable.order),
                plannedFor = plannedFor,
                modified = modified,
                sets = strengthSets,
                setType = setType,
                workoutNote = getString(cursor, ActivityTable.workoutNote),
                personalNote = getString(cursor, ActivityTable.personalNote),
                externalActivityId = getString(cursor, ActivityTable.externalActivityId),
                externalOrigin = externalOrigin,
                linkedToNextInOrder = getBoolean(cursor, ActivityTable.linkedToNextInOrder),
                clientId = getString(cursor, ActivityTable.clientId),
                eventId = getString(cursor, ActivityTable.eventId),
                originalActivityInstanceId = getLongOrNull(cursor, ActivityTable.originalActivityInstanceId),
                dirty = getBoolean(cursor, ActivityTable.dirty),
                deleted = getBoolean(cursor, ActivityTable.deleted),
                rpe = rpe,
                deviceId = getIntOrNull(cursor, ActivityTable.deviceId)
        )
    }


    // JSON Model Mappings
    override fun fromJsonModel(jsonModel: ActivityJsonModel): Activity {
        // Declared var because a positive strength_duration replaces it once a non-empty set list
        // is found.
        var duration = Duration(jsonModel.duration ?: 0L, TimeUnit.SECONDS)
        var plannedFor: Timestamp? = null
        if (jsonModel.timestamp != null) {
            // JSON timestamps are in seconds, unlike the millisecond values in the database.
            plannedFor = Timestamp.fromSeconds(jsonModel.timestamp!!)
        }
        // The server's edit time becomes the modified timestamp.
        val modified = Timestamp.fromSeconds(jsonModel.timestamp_edit)

        // Missing speed or distance becomes 0 in the injected unit.
        val speed = Speed(jsonModel.speed ?: 0f, speedUnit)
        val distance = Distance(jsonModel.distance ?: 0f, distanceUnit)

        val strengthSets = ArrayList<TordeZa>()
        // A null time_based counts as false, so only an explicit true selects id 1; anything else
        // selects id 0.
        val timeBased = jsonModel.time_based == true
        val setType = SetType.fromId(if (timeBased) 1 else 0)

        if (setType == SetType.REPS) {
            // Unlike fromCursor, a null or empty amount list yields no sets at all rather than a
            // placeholder.
            jsonModel.reps?.let {
                if (it.isNotEmpty()) {
                    // A positive strength_duration overrides the plain duration; zero or negative
                    // values keep the original.
                    jsonModel.strength_duration?.let{
                        if (it > 0) {
                            duration = Duration(it, TimeUnit.SECONDS)
                        }
                    }

                    // Example: reps [12, 10, 8], weights [40.0, 45.0] and no rest_sets give
                    // weights 40.0, 45.0, 0.0 and 30 seconds of rest for each set.
                    for (i in it.indices) {
                        val amount = it[i]
                        // Weights are optional and may be shorter than the amount list; missing
                        // indexes get 0.
                        val weightValue = if (jsonModel.weights != null && i < jsonModel.weights!!.size) jsonModel.weights!![i] else 0.0f
                        val weight = Weight(weightValue, weightUnit)
                        // Missing or short rest_sets fall back to 30 seconds per set, matching the
                        // cursor path.
                        val restSets = if (jsonModel.rest_sets != null && i < jsonModel.rest_sets!!.size) jsonModel.rest_sets!![i] else 30
                        strengthSets.add(TordeZa(amount, weight, SetType.REPS, restSets))
                    }
                }
            }
        } else if (setType == SetType.SECONDS) {
            // Time-based activities take amounts from time_reps with the same fallbacks as the
            // reps branch.
            jsonModel.time_reps?.let {
                if (it.isNotEmpty()) {
                    jsonModel.strength_duration?.let{
                        if (it > 0) {
                            duration = Duration(it, TimeUnit.SECONDS)
                        }
                    }
                    for (i in it.indices) {
                        val amount = it[i]
                        val weightValue = if (jsonModel.weights != null && i < jsonModel.weights!!.size) jsonModel.weights!![i] else 0.0f
                        val weight = Weight(weightValue, weightUnit)
                        val restSets = if (jsonModel.rest_sets != null && i < jsonModel.rest_sets!!.size) jsonModel.rest_sets!![i] else 30
                        strengthSets.add(TordeZa(amount, weight, SetType.SECONDS, restSets))
                    }
                }
            }
        }

        val externalOrigin = ExternalOrigin.fromTechnicalName(jsonModel.external_origin)
        // Order is raised to at least 1: an order of 0 or -2 becomes 1, while 3 stays 3.
        val order = if (jsonModel.order <= 1) 1 else jsonModel.order
        // An empty note is treated the same as no note; toJsonRequestBody sends a null note back
        // as an empty string.
        val workoutNote = if (jsonModel.note != null && jsonModel.note!!.isNotEmpty()) jsonModel.note else null

        // rpe stays null when absent; otherwise it is converted with toInt before the lookup.
        val rpe: ActivityRpe? = jsonModel.rpe?.let {
            ActivityRpe.fromDisplayId(it.toInt())
        }

        // Rows from the server carry no local ids or clientId and start with dirty false; done and
        // deleted are true only for the value 1.
        return Activity(
                localId = null,
                remoteId = jsonModel.act_inst_id,
                definitionRemoteId = jsonModel.act_id,
                userId = jsonModel.user_id,
                restPeriodAfterExercise = jsonModel.rest_after_exercise,
                steps = jsonModel.steps,
                duration = duration,
                isDone = jsonModel.done == 1,
                kcal = jsonModel.kcal!!,
                speed = speed,
                distance = distance,
                planInstanceLocalId = null,
                planInstanceRemoteId = jsonModel.plan_inst_id,
                elraLorLocalId = null,
                elraLorRemoteId = jsonModel.plan_id,
                planDayIndex = jsonModel.plan_day_index,
                order = order,
                plannedFor = plannedFor,
                modified = modified,
                sets = strengthSets,
                setType = setType,
                workoutNote = workoutNote,
                personalNote = jsonModel.personal_note,
                externalActivityId = jsonModel.external_activity_id,
                externalOrigin = externalOrigin,
                linkedToNextInOrder = jsonModel.superset_with_next_act ?: false,
                clientId = null,
                eventId = jsonModel.event_id,
                originalActivityInstanceId = null,
                dirty = false,
                deleted = jsonModel.deleted == 1,
                rpe = rpe,
                deviceId = null
        )
    }

    /**
     * Accepts the general JsonModel type, casts it to ActivityJsonModel and delegates to the typed
     * overload.
     */
    fun fromJsonModel(model: JsonModel?): Activity? {
        return fromJsonModel(model as ActivityJsonModel)
    }

    /**
     * Maps each model in input order, so the result has the same size and order as jsonModels.
     */
    override fun fromJsonModels(jsonModels: List<ActivityJsonModel>): List<Activity> {
        val activities = ArrayList<Activity>()
        for (i in jsonModels.indices) {
            activities.add(fromJsonModel(jsonModels[i] as ActivityJsonModel))
        }
        return activities
    }

    // ContentValues Mappings
    override fun toContentValues(activity: Activity): ContentValues {
        // Builds the row written for an activity; columns left out here are not changed by an
        // update.
        val contentValues = ContentValues()

        // Null when the activity is unplanned, which writes a null plannedFor column.
        val plannedForMillis: Long? = activity.plannedFor?.timeInMillis
        val repsList = ArrayList<Int>()
        val weightsList = ArrayList<Float>()
        val restsList = ArrayList<Int>()
        // Flattens the sets into three parallel lists, so index i in each list describes the same
        // set.
        for (tordeZa in activity.sets) {
            repsList.add(tordeZa.amount)
            weightsList.add(tordeZa.weight.value)
            restsList.add(tordeZa.restSeconds)
        }

        contentValues.putPositiveLong(ActivityTable.remoteId, activity.remoteId)
        contentValues.putPositiveLong(ActivityTable.elraLorLocalId, activity.elraLorLocalId)
        contentValues.putPositiveLong(ActivityTable.elraLorRemoteId, activity.elraLorRemoteId)
        contentValues.putPositiveLong(ActivityTable.planInstanceLocalId, activity.planInstanceLocalId)
        contentValues.putPositiveLong(ActivityTable.planInstanceRemoteId, activity.planInstanceRemoteId)

        contentValues.put(ActivityTable.definitionRemoteId, activity.definitionRemoteId)
        contentValues.put(ActivityTable.userId, activity.userId)
        contentValues.put(ActivityTable.planDayIndex, activity.planDayIndex)
        contentValues.put(ActivityTable.order, activity.order)
        contentValues.put(ActivityTable.done, if (activity.isDone) 1 else 0)
        contentValues.put(ActivityTable.dirty, if (activity.dirty) 1 else 0)
        contentValues.put(ActivityTable.modified, activity.modified.timeInMillis)
        contentValues.put(ActivityTable.plannedFor, plannedForMillis)
        contentValues.put(ActivityTable.steps, activity.steps)
        // Duration is stored as whole seconds narrowed to Int.
        contentValues.put(ActivityTable.duration, activity.duration.totalSeconds.toInt())
        contentValues.put(ActivityTable.distance, activity.distance.value)
        contentValues.put(ActivityTable.speed, activity.speed.roundedValue)
        contentValues.put(ActivityTable.kcal, activity.kcal)
        contentValues.put(ActivityTable.workoutNote, activity.workoutNote)
        contentValues.put(ActivityTable.personalNote, activity.personalNote)
        contentValues.put(ActivityTable.eventId, activity.eventId)
        contentValues.put(ActivityTable.restAfterExercise, activity.restPeriodAfterExercise)
        contentValues.put(ActivityTable.linkedToNextInOrder, if (activity.linkedToNextInOrder) 1 else 0)
        contentValues.put(ActivityTable.externalActivityId, activity.externalActivityId)
        contentValues.put(ActivityTable.originalActivityInstanceId, activity.originalActivityInstanceId)

        // externalOrigin is only put when present, so a null origin leaves the column out of the
        // ContentValues entirely.
        if(activity.externalOrigin!= null) {
          contentValues.put(ActivityTable.externalOrigin,activity.externalOrigin?.technicalName)
        }

        // A missing or empty clientId gets a fresh random UUID here; the activity itself is not
        // updated, so each such call yields a different id.
        val clientId = if (TextUtils.isEmpty(activity.clientId)) UUID.randomUUID().toString() else activity.clientId
        contentValues.put(ActivityTable.clientId, clientId)

        contentValues.put(ActivityTable.dirty, if (activity.dirty) 1 else 0)
        contentValues.put(ActivityTable.deleted, if (activity.deleted) 1 else 0)

        val setType = activity.setType
        // The set type decides which column holds the amounts: REPS writes them to the reps blob
        // and an empty timeReps, SECONDS does the reverse, and any other type writes neither.
        contentValues.put(ActivityTable.setType, setType.id)
        if (setType === SetType.REPS) {
            contentValues.put(ActivityTable.reps, BitFiddling.intListToBytes(repsList))
            contentValues.put(ActivityTable.timeReps, toCommaSeparatedString(ArrayList<Int>()))
        } else if (setType == SetType.SECONDS) {
            contentValues.put(ActivityTable.reps, BitFiddling.intListToBytes(ArrayList<Int>()))
            contentValues.put(ActivityTable.timeReps, toCommaSeparatedString(repsList))
        }
        // Each weight is stored as its raw float bits packed into bytes, which fromCursor decodes
        // with bytesToInts and Float.fromBits.
        contentValues.put(ActivityTable.weights, BitFiddling.intsToBytes(weightsList.toFloatArray().map{ java.lang.Float.floatToIntBits(it)}.toIntArray()))
        contentValues.put(ActivityTable.restSeconds, toCommaSeparatedString(restsList))
        // A null rpe is stored as 0.
        contentValues.put(ActivityTable.rpe, if (activity.rpe != null) activity.rpe!!.id else 0)

        val deviceId = activity.deviceId
        // deviceId is written only when it is positive; otherwise the column is omitted.
        if (deviceId != null && deviceId > 0) {
            contentValues.put(ActivityTable.deviceId, deviceId)
        }

        return contentValues
    }

    /**
     * Holds the request-body conversion and the id helper, both usable without an injected
     * instance.
     */
    companion object {
        /**
         * Converts an Activity to its corresponding JSON request body.
         */
        @JvmStatic
        fun toJsonRequestBody(activity: Activity): ActivityJsonRequestBody {

            // Update activity duration
            if (activity.setType == SetType.SECONDS) {
                // For SECONDS activities the duration is recomputed and written back onto the
                // passed activity, changing it as a side effect.
                var totalSeconds = 0L
                // Example: sets (30 s, rest 15), (0 s, rest 60), (45 s, rest 15) give 45 + 60 =
                // 105 seconds, since the zero-length set and its rest are skipped.
                activity.sets
                        .filter { it.amount > 0 }
                        .forEach { totalSeconds += it.amount + it.restSeconds }
                activity.duration = Duration(totalSeconds, TimeUnit.SECONDS)
            }

            // Parallel lists as in toContentValues, one entry per set in the same order.
            val reps = ArrayList<Int>()
            val rests = ArrayList<Int>()
            val weights = ArrayList<Float>()
            activity.sets.forEach { tordeZa ->
                reps.add(tordeZa.amount)
                rests.add(tordeZa.restSeconds)
                weights.add(tordeZa.weight.value)
            }

            // Amounts are sent as reps or as time reps, depending on the set type
            var timeReps: ArrayList<Int>? = null
            // Amounts go in reps for REPS, move to timeReps for SECONDS, and are dropped for any
            // other set type.
            var requestReps: ArrayList<Int>? = reps
            when (activity.setType) {
                SetType.REPS -> {}
                SetType.SECONDS -> {
                    timeReps = reps
                    requestReps = null
                }
                else -> requestReps = null
            }

            // Ids and timestamps that are null, zero or negative are sent as null; empty weight
            // and rest lists are sent as null; null notes are sent as empty strings.
            return ActivityJsonRequestBody(
                    activity.definitionRemoteId,
                    activity.remoteId.nullIfNonPositive(),
                    activity.userId.nullIfNonPositive(),
                    activity.elraLorRemoteId.nullIfNonPositive(),
                    activity.planInstanceRemoteId.nullIfNonPositive(),
                    activity.planDayIndex,
                    activity.order,
                    activity.isDone,
                    activity.plannedFor?.toSeconds().nullIfNonPositive(),
                    activity.modified.toSeconds().nullIfNonPositive(),
                    activity.kcal,
                    activity.duration.totalSeconds.toLong(),
                    activity.distance.value,
                    activity.speed.roundedValue,
                    activity.setType === SetType.SECONDS,
                    timeReps,
                    requestReps,
                    if(weights.isEmpty()) null else weights,
                    if(rests.isEmpty()) null else rests,
                    activity.steps,
                    activity.restPeriodAfterExercise,
                    activity.externalActivityId,
                    activity.externalOrigin?.technicalName,
                    activity.clientId,
                    activity.eventId,
                    activity.deviceId,
                    activity.workoutNote ?: "",
                    activity.personalNote ?: "",
                    activity.linkedToNextInOrder,
                    activity.originalActivityInstanceId.nullIfNonPositive(),
                    activity.rpe?.id ?: 0)
        }

        /**
         * Maps null, 0 and negative values to null and keeps positive values, so 0 or -1 give null
         * and 5 gives 5.
         */
        @JvmStatic
        fun Long?.nullIfNonPositive(): Long? {
            return if (this == null || this <= 0) null else this
        }
    }
}
