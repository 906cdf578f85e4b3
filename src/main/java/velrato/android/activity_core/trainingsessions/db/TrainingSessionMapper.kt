/*
 * Converts training sessions between three shapes: database rows (Cursor in, ContentValues out),
 * server JSON models into session entities, and entities into the PUT request body. Dates travel
 * as yyyy-MM-dd strings and timestamps as epoch milliseconds. Heart rates, the GPS start point,
 * the relative GPS path and pauses are held in the entity as JSON strings, serialized when models
 * arrive and parsed again when the request is built. Sessions built from JSON start with both
 * dirty flags false and no fitpoints, whereas rows restore those values. The companion holds the
 * conversion helpers and a shared instance, so callers can map without creating a mapper.
 */
package velrato.android.activity_core.trainingsessions.db

import android.content.ContentValues
import android.database.Cursor

import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.activity_core.trainingsessions.parser.TrainingSessionPausesJsonParser
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsPointJsonModel
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionHeartRateJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionPauseJsonModel
import velrato.android.common.domain.api.trainingsession.requestbody.TrainingSessionPutRequestBody
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectMapper
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPointJsonParser
import velrato.android.gps_tracking.domain.model.gpspoint.GpsStartPointJsonParser
import velrato.android.logging.Logger

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Implements the row and content-value mapping contracts plus the sync mapping contract; it holds
 * no state, so one instance can serve any number of calls.
 */
class TrainingSessionMapper : Mapper(), Mapper.ContentValuesMapper<TrainingSession>, Mapper.CursorMapper<TrainingSession>, SyncableObjectMapper<TrainingSession> {

    /**
     * Rebuilds a session from the current cursor row. perform_date and guid must be non-null or
     * the !! throws; the perform date is parsed in the device default time zone, giving local
     * midnight of that day.
     */
    override fun fromCursor(cursor: Cursor): TrainingSession {
        val performDateString = CursorHelper.getString(cursor, "perform_date")!!
        val format = SimpleDateFormat("yyyy-MM-dd")
        val performDate = format.parse(performDateString) as Date
        // The four optional timestamps are read as raw longs first because a stored 0 marks them
        // as absent and becomes null below; created and updated are always wrapped.
        val timestampHRStarted = CursorHelper.getLong(cursor, "timestamp_hr_started")
        val timestampStarted = CursorHelper.getLong(cursor, "timestamp_started")
        val timestampDeleted = CursorHelper.getLong(cursor, "timestamp_deleted")
        val timestampCompleted = CursorHelper.getLong(cursor, "timestamp_completed")
        val guid = CursorHelper.getString(cursor, "guid")!!
        val userId = CursorHelper.getInt(cursor, "user_id")
        // A new Date holding the same instant as performDate, so the session gets its own Date
        // object.
        val endDate = Date(performDate.time)
        val heartRateSession = CursorHelper.getString(cursor, "heart_rate")
        val timestampHrStartedObj = if (timestampHRStarted == 0L) null else Timestamp.Factory.fromMillis(timestampHRStarted)
        val timestampCreated = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp_created"))
        val timestampStartedObj = if (timestampStarted == 0L) null else Timestamp.Factory.fromMillis(timestampStarted)
        val timestampUpdated = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp_updated"))
        val timestampDeletedObj = if (timestampDeleted == 0L) null else Timestamp.Factory.fromMillis(timestampDeleted)
        val timestampCompletedObj = if (timestampCompleted == 0L) null else Timestamp.Factory.fromMillis(timestampCompleted)
        // The two null arguments fill the slots that fromJsonModels uses for the activity list and
        // a null, since rows from this table carry no activities. dirty and dirty_fitpoints are
        // read back as booleans from the 1/0 values that entityToContentValues writes.
        return TrainingSession(
                guid,
                userId,
                endDate,
                heartRateSession,
                timestampHrStartedObj,
                timestampCreated,
                timestampStartedObj,
                timestampUpdated,
                timestampDeletedObj,
                timestampCompletedObj,
                CursorHelper.getBoolean(cursor, "dirty"),
                null,
                null,
                CursorHelper.getString(cursor, "gps_start_point"),
                CursorHelper.getString(cursor, "gps_relative_path"),
                CursorHelper.getIntOrNull(cursor, "fitpoints"),
                CursorHelper.getBoolean(cursor, "dirty_fitpoints"),
                CursorHelper.getString(cursor, "pauses")
        )
    }

    /**
     * Gets a list of [TrainingSessionJsonModel] objects and maps it to a list of [TrainingSession] objects
     *
     * @param jsonModels The list of [TrainingSessionJsonModel] objects that you want to map to TrainingSession objects
     * @return The list of [TrainingSession] objects resulting from mapping the input jsonModels list
     */
    fun fromJsonModels(jsonModels: List<TrainingSessionJsonModel>): List<TrainingSession> {
        val result = ArrayList<TrainingSession>()
        var trainingSession: TrainingSession
        for (jsonModel in jsonModels) {
            // A formatter is created for each model; a perform_date that SimpleDateFormat cannot
            // parse throws and aborts the whole list.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val internalDate = format.parse(jsonModel.perform_date) as Date

            val deletedAsLong = jsonModel.timestamp_deleted
            var deletedTimestamp: Timestamp? = null
            // Absent deleted and completed times stay null. Unlike the cursor path, 0 is not
            // treated as absent here, so a 0 would become a real timestamp at the epoch.
            if (deletedAsLong != null) {
                deletedTimestamp = Timestamp.Factory.fromMillis(deletedAsLong.toLong())
            }

            val completedAsLong = jsonModel.timestamp_completed

            var completedTimestamp: Timestamp? = null
            if (completedAsLong != null) {
                completedTimestamp = Timestamp.Factory.fromMillis(completedAsLong.toLong())
            }

            // Each remote activity instance id becomes one TrainingSessionActivity tied to this
            // session's guid, in JSON order; an empty id list yields an empty, non-null list.
            val sessionActivities = ArrayList<TrainingSessionActivity>()
            for (i in jsonModel.activity_instances) {
                sessionActivities.add(TrainingSessionActivity(jsonModel.guid, null, i.toLong()))
            }
            val heartRatePointsList = jsonModel.heart_rates

            // heartRates stays null for a missing or empty list; otherwise the points are
            // serialized as a list of heart-rate models with the parser's Moshi instance. If
            // serialization throws, the exception is logged and an empty string is stored instead,
            // so one failing session does not stop the batch.
            var heartRates: String? = null
            if (heartRatePointsList != null) {
                if (!heartRatePointsList.isEmpty()) {
                    val jsonParser = HeartRateJsonParser()
                    heartRates = try {
                        val moshi = jsonParser.customTrackingMoshi
                        val listType = Types.newParameterizedType(MutableList::class.java, TrainingSessionHeartRateJsonModel::class.java)
                        val jsonAdapter: JsonAdapter<List<TrainingSessionHeartRateJsonModel>> = moshi.adapter(listType)
                        jsonAdapter.toJson(heartRatePointsList)
                    } catch (e: Exception) {
                        Logger.recordException(e)
                        ""
                    }
                }
            }

            val gpsRelativePathList = jsonModel.gps_relative_path
            // A missing or empty GPS path list leaves the value null; only a non-empty list is
            // turned into JSON.
            var gpsRelativelPathJson: String? = null
            if (gpsRelativePathList != null) {
                if (!gpsRelativePathList.isEmpty()) {
                    // Construct the JSON string
                    gpsRelativelPathJson = GpsPointJsonParser.pointsToJson(gpsRelativePathList)
                }
            }

            val gpsStartPoint = jsonModel.gps_start_point

            var gpsStartPointJson: String? = null
            // Any non-null start point is serialized with a default Moshi instance;
            // toPutRequestBody later reads this string back with Gson.
            if (gpsStartPoint != null) {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(TrainingSessionGpsStartPointJsonModel::class.java)
                gpsStartPointJson = jsonAdapter.toJson(gpsStartPoint)
            }

            val pauses = jsonModel.pauses
            var pausesJson: String? = null
            // Pauses are serialized whenever present, so an empty list is still passed to the
            // serializer rather than becoming null.
            if (pauses != null) {
                pausesJson = TrainingSessionPausesJsonParser.toJson(pauses)
            }

            // The two branches differ only in the heart-rate argument. Sessions from the server
            // start with dirty and dirty_fitpoints false and fitpoints null, and missing
            // hr-started or started times stay null.
            if (heartRates != null) {
                trainingSession = TrainingSession(
                        jsonModel.guid,
                        jsonModel.user_id,
                        internalDate,
                        heartRates,
                        jsonModel.timestamp_hr_started?.let { Timestamp.Factory.fromMillis(it.toLong()) },
                        Timestamp.Factory.fromMillis(jsonModel.timestamp_created),
                        jsonModel.timestamp_started?.let { Timestamp.Factory.fromMillis(it.toLong()) },
                        Timestamp.Factory.fromMillis(jsonModel.timestamp_updated),
                        deletedTimestamp,
                        completedTimestamp,
                        false,
                        sessionActivities,
                        null,
                        gpsStartPointJson,
                        gpsRelativelPathJson,
                        null,
                        false,
                        pausesJson
                )
            } else {
                trainingSession = TrainingSession(
                        jsonModel.guid,
                        jsonModel.user_id,
                        internalDate,
                        null,
                        jsonModel.timestamp_hr_started?.let { Timestamp.Factory.fromMillis(it.toLong()) },
                        Timestamp.Factory.fromMillis(jsonModel.timestamp_created),
                        jsonModel.timestamp_started?.let { Timestamp.Factory.fromMillis(it.toLong()) },
                        Timestamp.Factory.fromMillis(jsonModel.timestamp_updated),
                        deletedTimestamp,
                        completedTimestamp,
                        false,
                        sessionActivities,
                        null,
                        gpsStartPointJson,
                        gpsRelativelPathJson,
                        null,
                        false,
                        pausesJson
                )
            }

            result.add(trainingSession)
        }
        return result
    }

    /**
     * Delegates to the companion function so the same conversion is also available without an
     * instance.
     */
    override fun toContentValues(o: TrainingSession): ContentValues {
        return entityToContentValues(o)
    }

    companion object {
        /**
         * Shared instance; the class has no fields, so callers can reuse it.
         */
        val instance = TrainingSessionMapper()

        /**
         * Writes every column that fromCursor reads. Booleans become 1 or 0, and absent optional
         * timestamps are written as null rather than 0.
         */
        fun entityToContentValues(entity: TrainingSession): ContentValues {
            val values = ContentValues()
            // TrainingSession
            values.put("guid", entity.guid)
            values.put("user_id", entity.userId)

            // Formatted with the device default locale and time zone, using the same pattern that
            // fromCursor parses.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateString = dateFormat.format(entity.performDate)
            values.put("perform_date", dateString)
            values.put("heart_rate", entity.heartRateSession)

            // sync timestamps
            values.put("dirty", if (entity.dirty) 1 else 0)
            values.put("timestamp_hr_started", entity.timestampHrStarted?.timeInMillis)
            values.put("timestamp_created", entity.timestampCreated.timeInMillis)
            values.put("timestamp_started", entity.timestampStarted?.timeInMillis)

            values.put("timestamp_updated", entity.timestampUpdated.timeInMillis)
            values.put("timestamp_deleted", entity.timestampDeleted?.timeInMillis)
            values.put("timestamp_completed", entity.timestampCompleted?.timeInMillis)

            // GPS
            values.put("gps_start_point", entity.gpsStartPoint)
            values.put("gps_relative_path", entity.gpsRelativePath)

            // Pauses
            values.put("pauses", entity.pauses)

            // Fitpoints
            values.put("dirty_fitpoints", if (entity.dirtyFitpoints) 1 else 0)
            values.put("fitpoints", entity.fitpoints)
            return values
        }

        fun toPutRequestBody(trainingSession: TrainingSession): TrainingSessionPutRequestBody {
            // Activities without a remote id are dropped and the rest become Long ids; a null
            // activity list gives an empty list, so the body never carries null here.
            val activityInstanceIds = trainingSession.trainingSessionActivities?.filter {
                it.activityInstanceRemoteId?.toLong() != null
            }?.map {
                it.activityInstanceRemoteId!!.toLong()
            } ?: emptyList()

            // Parses the stored heart-rate JSON back into models. A parse failure is logged and
            // leaves heartRates null, so the body is sent without heart rates.
            var heartRates: List<TrainingSessionHeartRateJsonModel>? = null
            val heartRatesSession = trainingSession.heartRateSession
            if (heartRatesSession != null) {
                val parser = HeartRateJsonParser()
                try {
                    val moshi = parser.customTrackingMoshi
                    val listType = Types.newParameterizedType(MutableList::class.java, TrainingSessionHeartRateJsonModel::class.java)
                    val jsonAdapter: JsonAdapter<List<TrainingSessionHeartRateJsonModel>> = moshi.adapter(listType)
                    heartRates = jsonAdapter.fromJson(heartRatesSession)
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
            }

            var gpsStartPointJson: TrainingSessionGpsStartPointJsonModel? = null
            val gpsStartPoint = trainingSession.gpsStartPoint

            if (gpsStartPoint != null) {
                // An empty stored start point is treated like a missing one; any other string is
                // parsed with Gson.
                if (0 == gpsStartPoint.length) {
                    gpsStartPointJson = null
                } else {
                    gpsStartPointJson = Gson().fromJson(gpsStartPoint, TrainingSessionGpsStartPointJsonModel::class.java)
                }
            }

            var gpsRelativePath: List<TrainingSessionGpsPointJsonModel>? = null
            if (trainingSession.gpsRelativePath != null) {
                // The GPS path and pauses are parsed only when their column holds a string; null
                // columns leave these fields null.
                gpsRelativePath = GpsPointJsonParser.pointsFromJson(trainingSession.gpsRelativePath!!)
            }

            var pauses: List<TrainingSessionPauseJsonModel>? = null
            if (trainingSession.pauses != null) {
                pauses = TrainingSessionPausesJsonParser.fromJson(trainingSession.pauses!!)
            }

            // Locale.US keeps the date digits ASCII whatever the device locale. Missing completed
            // and deleted times are sent as 0, while missing hr-started and started times are sent
            // as null.
            return TrainingSessionPutRequestBody(trainingSession.guid,
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(trainingSession.performDate),
                    heartRates,
                    trainingSession.timestampHrStarted?.timeInMillis,
                    trainingSession.timestampCreated.timeInMillis,
                    trainingSession.timestampStarted?.timeInMillis,
                    trainingSession.timestampUpdated.timeInMillis,
                    trainingSession.timestampCompleted?.timeInMillis ?: 0L,
                    trainingSession.timestampDeleted?.timeInMillis ?: 0L,
                    activityInstanceIds,
                    gpsStartPointJson,
                    gpsRelativePath,
                    pauses)
        }

    }
}
