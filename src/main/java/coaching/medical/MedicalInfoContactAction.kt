/*
 * Receives one medical info record or null from a subscription, stores it on the presenter and
 * shows its value in the view with the given enabled flag; kind 0 fills the injury field and any
 * other kind the disease field.
 */
package coaching.medical

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import rx.functions.Action1

class MedicalInfoContactAction(
    private val presenter: MedicalInfoPresenter,
    private val enabled: Boolean,
    private val kind: Int
) : Action1<Any?> {

    override fun call(o: Any?) {
        // A null record stores null on the presenter and passes null text to the view.
        val info = o as MedicalInfo?
        when (kind) {
            0 -> {
                presenter.injuryInfo = info
                val text = info?.value
                presenter.view.setInjuryText(text, enabled)
            }
            else -> {
                presenter.diseaseInfo = info
                val text = info?.value
                presenter.view.setDiseaseText(text, enabled)
            }
        }
    }
}
