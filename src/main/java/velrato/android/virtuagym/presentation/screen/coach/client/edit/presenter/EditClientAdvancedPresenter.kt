/*
 * Presenter for the advanced client details screen, which edits only the client's own member id.
 * Loading fetches the selected client, keeps it and shows a non-null ownMemberId in the form.
 * Saving writes the form's value back, persists the client through the interactor and closes the
 * screen.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAdvancedActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

class EditClientAdvancedPresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: EditClientAdvancedActivity

    @Inject
    lateinit var editCoachClientInteractor: EditCoachClientInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * This is set only by a load that finds a selected client, and saving before that throws
     * because the property is lateinit.
     */
    lateinit var coachClient: CoachClient

    interface View

    fun onSaveButtonPressed() {
        coroutineScope.launch {
            with(view.advancedForm) {
                // The right-hand ownMemberId is the form's property, resolved through the
                // with(view.advancedForm) receiver.
                coachClient.ownMemberId = ownMemberId

                editCoachClientInteractor.updateClient(coachClient)
                // The screen closes only after the update has returned.
                view.finish()
            }
        }
    }

    fun loadSelectedClientAdvancedDetails() {
        coroutineScope.launch {
            val coachClient = editCoachClientInteractor.loadSelectedClient()
            coachClient?.let {
                this@EditClientAdvancedPresenter.coachClient = it

                with(view.advancedForm) {
                    coachClient.ownMemberId?.let { setOwnMemberId(it) }
                }
            }
        }

        // The screen view is recorded immediately, whether or not a selected client is found.
        analyticsInteractor.trackScreenView(AnalyticsScreen.EDIT_ADVANCED_INFO)
    }
}
