/*
 * Kind 0 casts its input to Number and tracks the save-click analytics event; any other kind casts
 * its input to Unit and finishes the view.
 */
package coaching.medical

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter

class MedicalSaveClickHandler(
    private val presenter: MedicalInfoPresenter,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // A non-Number input throws ClassCastException before anything is tracked.
                val number = o as Number
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_MEDICAL_STATUS_SAVE_CLICKED)
            }
            else -> {
                val unit = o as Unit
                presenter.view.finish()
            }
        }
    }
}
