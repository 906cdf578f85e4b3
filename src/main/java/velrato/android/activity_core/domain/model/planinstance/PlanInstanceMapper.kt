/*
 * Converts plan instances between server JSON models, database rows and outgoing JSON request
 * bodies. Server models go through parseJsonModel, which turns second-based dates into Timestamps,
 * leaves both local ids null, sets dirty to false and throws when the result fails isValid.
 * Database rows store dates in milliseconds and booleans as 1/0, and fromCursor reads back the
 * same columns plus "_id". Request bodies carry only the user, the remote plan id and the two
 * dates in seconds.
 */
package velrato.android.activity_core.domain.model.planinstance

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel
import velrato.android.activity_core.domain.api.planinstance.requestbody.PlanInstanceJsonRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import org.json.JSONException
import javax.inject.Inject

class PlanInstanceMapper @Inject constructor() : Mapper.JsonRequestBodyMapper<PlanInstanceJsonRequestBody, PlanInstance>,
    Mapper.ContentValuesMapper<PlanInstance>,
    Mapper.CursorMapper<PlanInstance>,
    Mapper.JsonModelMapper<PlanInstanceJsonModel, PlanInstance> {

    /**
     * A single model is not guarded: an invalid one throws InvalidJsonModelException to the
     * caller.
     */
    override fun fromJsonModel(jsonModel: PlanInstanceJsonModel): PlanInstance = parseJsonModel(jsonModel)

    /**
     * Invalid models are logged and dropped while input order is kept, so the result can be
     * shorter than the input, and an empty input gives an empty list.
     */
    override fun fromJsonModels(jsonModels: List<PlanInstanceJsonModel>): List<PlanInstance> {
        val planInstances = mutableListOf<PlanInstance>()

        for (jsonModel in jsonModels) {
            var planInstance: PlanInstance? = null
            try {
                planInstance = parseJsonModel(jsonModel as PlanInstanceJsonModel)
            } catch (e: InvalidJsonModelException) {
                Logger.recordException(e)
            }
            if (planInstance != null) {
                planInstances.add(planInstance)
            }
        }

        return planInstances
    }

    override fun toContentValues(obj: PlanInstance): ContentValues = buildContentValues(obj)

    /**
     * The column names must match buildContentValues. The local plan definition id column fills
     * localElraLorId, and the remote plan definition id column fills remoteElraLorId.
     */
    override fun fromCursor(cursor: Cursor): PlanInstance {
        val localPlanInstanceId = CursorHelper.getLong(cursor, "_id")
        val planInstId = CursorHelper.getLongOrNull(cursor, "plan_inst_id")
        val localElraLorId = CursorHelper.getLongOrNull(cursor, "local_plan_definition_id")
        val remotePlanDefId = CursorHelper.getLongOrNull(cursor, "remote_plan_definition_id")
        // Rows hold milliseconds while the JSON holds seconds, so a JSON start_date of 1000 is
        // stored and read back here as 1000000.
        val startDate = Timestamp.factory.fromMillis(CursorHelper.getLong(cursor, "start_date"))
        val endDate = Timestamp.factory.fromMillis(CursorHelper.getLong(cursor, "end_date"))
        val uuId = CursorHelper.getLong(cursor, "user_id")
        val deleted = CursorHelper.getBoolean(cursor, "deleted")
        val dirty = CursorHelper.getBoolean(cursor, "dirty")

        return PlanInstance(
            localPlanInstanceId, planInstId, localElraLorId, remotePlanDefId,
            startDate, endDate, uuId, deleted, dirty
        )
    }

    companion object {

        /**
         * plan_instance_id becomes remoteId and plan_id becomes remoteElraLorId, while both local
         * ids stay null and dirty is false.
         */
        private fun parseJsonModel(jsonModel: PlanInstanceJsonModel): PlanInstance {
            val startDate = Timestamp.factory.fromSeconds(jsonModel.start_date)
            val endDate = Timestamp.factory.fromSeconds(jsonModel.end_date)

            val planInstance = PlanInstance(
                null,
                jsonModel.plan_instance_id,
                null,
                jsonModel.plan_id,
                startDate = startDate,
                endDate = endDate,
                userId = jsonModel.user_id,
                deleted = jsonModel.deleted,
                dirty = false
            )

            // For example, a model with user_id 0 or an end_date of 0 fails isValid and throws,
            // with plan_instance_id in the message.
            if (!planInstance.isValid()) {
                throw InvalidJsonModelException(Exception("Invalid Plan Instance : " + jsonModel.plan_instance_id))
            }

            return planInstance
        }

        /**
         * "_id" is not written, so localId never goes into these values. The flags are stored as 1
         * or 0 so that fromCursor can read them with getBoolean.
         */
        private fun buildContentValues(planInstance: PlanInstance): ContentValues = ContentValues().apply {
            put("plan_inst_id", planInstance.remoteId)
            put("local_plan_definition_id", planInstance.localElraLorId)
            put("remote_plan_definition_id", planInstance.remoteElraLorId)
            put("start_date", planInstance.startDate.timeInMillis)
            put("end_date", planInstance.endDate.timeInMillis)
            put("user_id", planInstance.userId)
            put("deleted", if (planInstance.deleted) 1 else 0)
            put("dirty", if (planInstance.dirty) 1 else 0)
        }

        /**
         * A JSONException is logged and the partly filled body is still returned. remoteId,
         * deleted and dirty are not sent.
         */
        fun buildJsonRequestBody(planInstance: PlanInstance): PlanInstanceJsonRequestBody {
            val planInstanceJson = PlanInstanceJsonRequestBody()

            try {
                planInstanceJson.put("user_id", planInstance.userId)
                planInstanceJson.put("plan_id", planInstance.remoteElraLorId)
                planInstanceJson.put("start_date", planInstance.startDate.toSeconds())
                planInstanceJson.put("end_date", planInstance.endDate.toSeconds())
            } catch (e: JSONException) {
                Logger.recordException(e)
            }

            return planInstanceJson
        }
    }

    fun fromJsonRequestBody(jsonRequestBody: PlanInstanceJsonRequestBody): PlanInstance {
        // Placeholder: returns a fixed instance
        return PlanInstance(
            null,
            1,
            1,
            1,
            Timestamp.now(),
            Timestamp.now(),
            1,
            false,
            false
        )
    }

    /**
     * Delegates to the companion builder, so this and buildJsonRequestBody always produce the same
     * body.
     */
    fun requestBody(entity: PlanInstance): PlanInstanceJsonRequestBody = PlanInstanceMapper.buildJsonRequestBody(entity)
}
