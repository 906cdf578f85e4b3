/*
 * Converts MedicalInfo between its database row, its JSON model and its request body. fromCursor
 * reads a row by column name, and toContentValues writes the same columns back. mapMedicalInfo and
 * toRequestBody in the companion handle the network side. Every inbound path builds the entry
 * through the MedicalInfo constructor, so its nulling of non-positive ids and zero timestamps also
 * applies to values read here.
 */
package velrato.android.coaching.domain.model.medicalinfo

import android.content.ContentValues
import android.database.Cursor
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoJsonModel
import velrato.android.coaching.domain.api.medicalinfo.requestbody.MedicalInfoRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class MedicalInfoMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<MedicalInfoJsonModel, MedicalInfo>, Mapper.ContentValuesMapper<MedicalInfo>,
    Mapper.JsonRequestBodyMapper<MedicalInfoRequestBody, MedicalInfo>, Mapper.CursorMapper<MedicalInfo> {

    /**
     * Column names must match those written by toContentValues. type and value are required and
     * throw through !! if absent, and the stored dirty flag survives because the constructor's
     * initialiser overrides the one set in init.
     */
    override fun fromCursor(cursor: Cursor): MedicalInfo {
        val medicalInfoId = CursorHelper.getLong(cursor, "_id")
        val guid = CursorHelper.getString(cursor, "guid")
        val localMemberId = CursorHelper.getLong(cursor, "local_member_id")
        val memberId = CursorHelper.getLong(cursor, "member_id")
        val clubId = CursorHelper.getLong(cursor, "club_id")
        val type = CursorHelper.getString(cursor, "type")!!
        val value = CursorHelper.getString(cursor, "value")!!
        // Timestamps are stored as milliseconds, unlike the credit history JSON, which is read in
        // seconds.
        val timestampCreated = Timestamp.Factory.fromMillis(
            CursorHelper.getLong(cursor, "timestamp_created")
        )
        val timestampEdit = Timestamp.Factory.fromMillis(
            CursorHelper.getLong(cursor, "timestamp_edit")
        )
        val timestampEndDate = Timestamp.Factory.fromMillis(
            CursorHelper.getLong(cursor, "timestamp_end_date")
        )
        val deleted = CursorHelper.getBoolean(cursor, "deleted")
        val dirty = CursorHelper.getBoolean(cursor, "dirty")
        return MedicalInfo(
            medicalInfoId,
            guid,
            localMemberId,
            memberId,
            clubId,
            type,
            value,
            timestampCreated,
            timestampEdit,
            timestampEndDate,
            deleted,
            dirty
        )
    }

    override fun fromJsonModel(jsonModel: MedicalInfoJsonModel): MedicalInfo {
        return mapMedicalInfo(jsonModel as MedicalInfoJsonModel)
    }

    override fun fromJsonModels(jsonModels: List<MedicalInfoJsonModel>): List<MedicalInfo> {
        return (jsonModels as List<MedicalInfoJsonModel>).map { mapMedicalInfo(it) }
    }

    override fun toContentValues(item: MedicalInfo): ContentValues {

        val medicalInfo = item as MedicalInfo

        val values = ContentValues()

        // No _id column is written when the entry has no id, which covers ids that were null or 0
        // or below on construction.
        if (medicalInfo.id != null) {
            values.put("_id", medicalInfo.id)
        }

        values.put("guid", medicalInfo.guid)
        values.put("local_member_id", medicalInfo.localMemberId)
        values.put("member_id", medicalInfo.memberId)
        values.put("club_id", medicalInfo.clubId)
        values.put("type", medicalInfo.type)
        values.put("value", medicalInfo.value)
        // Absent timestamps are put as null values rather than 0, and are written in milliseconds,
        // matching how fromCursor reads them back.
        values.put("timestamp_created", medicalInfo.createdTimestamp?.timeInMillis)
        values.put("timestamp_edit", medicalInfo.editTimestamp?.timeInMillis)
        values.put("timestamp_end_date", medicalInfo.endDateTimestamp?.timeInMillis)
        values.put("deleted", medicalInfo.deleted)
        values.put("dirty", medicalInfo.dirty)

        return values
    }

    companion object {
        /**
         * JSON entries get no local id, no edit time and dirty set to false. Because the
         * constructor's initialisers overwrite what updateValue set in init, the result is not
         * marked dirty. A timestamp_created of 0 also ends up null.
         */
        fun mapMedicalInfo(jsonModel: MedicalInfoJsonModel): MedicalInfo {
            return MedicalInfo(
                null,
                jsonModel.guid,
                null,
                jsonModel.member_id,
                jsonModel.club_id,
                jsonModel.type,
                jsonModel.value,
                jsonModel.timestamp_created?.let { Timestamp.Factory.fromMillis(it.toLong()) },
                null,
                jsonModel.timestamp_end_date?.let { Timestamp.Factory.fromMillis(it.toLong()) },
                jsonModel.deleted,
                false
            )
        }

        /**
         * Requires memberId: the !! throws when it is null, for example when member_id was 0 or
         * below. Both timestamps go out in millis, or as null when absent.
         */
        fun toRequestBody(medicalInfo: MedicalInfo): MedicalInfoRequestBody {
            return MedicalInfoRequestBody(
                medicalInfo.memberId!!,
                medicalInfo.type,
                medicalInfo.value,
                medicalInfo.createdTimestamp?.timeInMillis,
                medicalInfo.editTimestamp?.timeInMillis
            )
        }
    }
}
