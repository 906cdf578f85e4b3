/*
 * Receives one medical info query result for IntakePresenter and, depending on callbackType,
 * stores it on the presenter and updates the view with either the mandatory-intake flag or the
 * main-goal description.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import rx.functions.Action1

class MedicalInfoAction(private val presenter: IntakePresenter, val callbackType: Int) : Action1<MedicalInfo?> {

    override fun call(medicalInfoDatum: MedicalInfo?) {
        when (callbackType) {
            IntakePresenter.MEDICAL_INFO_MANDATORY_INTAKE -> {
                presenter.mandatoryIntakeInfo = medicalInfoDatum
                // A null result clears the stored entry but leaves the questionnaire checkbox as
                // it was.
                medicalInfoDatum?.let { info ->
                    // Is questionnaire required...?
                    presenter.view.setMandatoryQuestionnaire(info.value == "1")
                }
            }
            else -> {
                presenter.mainGoalInfo = medicalInfoDatum
                presenter.view.setMainGoalDescription(
                    medicalInfoDatum?.value
                )
            }
        }
    }
}
