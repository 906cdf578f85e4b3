/*
 * Builds a new medical info record for the client currently selected in CoachClientRepository,
 * stamping both timestamps with the current time.
 */
package velrato.android.coaching.domain.db.medical

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class MedicalInfoFactory
@Inject
constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    fun createMedicalInfo(type: MedicalInfoType, value: String, endDateTimestamp: Long): MedicalInfo {
        val localMemberId = coachClientRepository.getSelectedLocalMemberId()
        val memberId = coachClientRepository.getSelectedMemberId()
        // The leading nulls, the later null and the false and true flags are placed by position. A
        // change to MedicalInfo's constructor order would assign them to the wrong fields without
        // a compile error.
        return MedicalInfo(null, null, localMemberId, memberId, endDateTimestamp, type.technicalValue, value, Timestamp.Factory.now(), Timestamp.Factory.now(), null, false, true)
    }

}
