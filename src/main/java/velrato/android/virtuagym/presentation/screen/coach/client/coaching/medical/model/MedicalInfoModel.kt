/*
 * Replaces the currently selected client's medical info of one type. It soft-deletes the existing
 * entries of that type, then inserts the given list, all as one Single.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model

import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.SoftDeleteByType
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.extensions.RxJavaExtensionsUtils
import javax.inject.Inject
import rx.Single

class MedicalInfoModel @Inject constructor() {

    @Inject lateinit var medicalInfoRepository: MedicalInfoRepository
    @Inject lateinit var dataMapper: MedicalInfoDataMapper

    /**
     * The member IDs are read when this is called, not at subscription. Through flatMap, the
     * insert starts only after the delete succeeds, and an error from the delete skips it. The
     * emitted Int comes from the insert.
     */
    fun deleteByType(type: MedicalInfoType, medicalInfo: ArrayList<MedicalInfo>): Single<Int> {
        val single = SoftDeleteByType(
            dataMapper.coachClientRepository.getSelectedLocalMemberId(),
            dataMapper.coachClientRepository.getSelectedMemberId(),
            type
        ).toSingle()
        return RxJavaExtensionsUtils.applySchedulers(single.flatMap { InsertMedicalInfo(medicalInfo, dataMapper.mapper).toSingle() })
    }
}
