/*
 * Starts writes and deletions of medical info records, each returned as an Rx Single that emits a
 * row count. Saving hands the list and the injected mapper to an insert transaction. Deleting
 * picks between flagging the record as deleted and removing its row outright.
 */
package velrato.android.coaching.domain.db.medical

import android.text.TextUtils
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.operation.DeleteMedicalInfoByLocalId
import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo
import velrato.android.coaching.domain.db.medical.operation.MarkMedicalInfoDeleted
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.db.DataMapper
import rx.Single
import javax.inject.Inject

class MedicalInfoDataMapper
@Inject
constructor() : DataMapper() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var mapper: MedicalInfoMapper

    /**
     * Stores the client's medical records: the table's replace writes a record with a local id
     * over its row and adds one without. Emits the number of rows written.
     */
    fun saveMedicalInfoAndPersist(list: List<MedicalInfo>): Single<Int> = InsertMedicalInfo(list, mapper).toSingle()

    companion object {

        @JvmStatic
        fun deleteMedicalInfo(medicalInfo: MedicalInfo): Single<Int> {
            val rowsAffected: Single<Int>
            if (!TextUtils.isEmpty(medicalInfo.guid) && medicalInfo.id != null) {
                rowsAffected = MarkMedicalInfoDeleted(listOf(medicalInfo)).toSingle()
            } else {
                rowsAffected = DeleteMedicalInfoByLocalId(listOf(medicalInfo)).toSingle()
            }
            return rowsAffected
        }
    }

}
