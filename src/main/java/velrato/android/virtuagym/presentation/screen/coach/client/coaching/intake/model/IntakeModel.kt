/*
 * Holds the injected medical-info repository and its data mapper, which the intake presenter uses
 * to query entries and to map inserts.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model

import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import javax.inject.Inject

class IntakeModel @Inject constructor() {

    @Inject
    lateinit var medicalInfoRepository: MedicalInfoRepository

    @Inject
    lateinit var medicalInfoDataMapper: MedicalInfoDataMapper
}
