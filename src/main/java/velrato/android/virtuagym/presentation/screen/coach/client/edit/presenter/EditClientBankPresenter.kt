/*
 * Shows the selected coach client's bank details in the activity's bank form and writes the form's
 * values back when the user saves. loadSelectedClientBankDetails must run first, because it is the
 * only place that assigns coachClient, which onSaveButtonPressed then changes and sends to the
 * interactor. Both methods do their work in coroutines on the presenter's coroutineScope.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditClientBankPresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: EditClientBankActivity
    lateinit var coachClient: CoachClient
    @Inject lateinit var editCoachClientInteractor: EditCoachClientInteractor
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    fun loadSelectedClientBankDetails() {
        coroutineScope.launch {
            // If no client is returned, the form stays empty and coachClient stays unassigned, so
            // a later save would fail on the lateinit access.
            editCoachClientInteractor.loadSelectedClient()?.let { client ->
                coachClient = client

                view.bankForm.run {
                    // Only non-null values are pushed into the form, so a missing value leaves
                    // that form field unchanged.
                    client.accountNumber?.let {
                        setAccountNumber(it)
                    }
                    client.bicCode?.let {
                        setBicCode(it)
                    }
                    client.accountHolder?.let {
                        setAccountHolder(it)
                    }
                    client.accountPlace?.let {
                        setHolderPlace(it)
                    }
                }
            }
        }

        // Runs right after the launch and does not wait for the client to load.
        analyticsInteractor.trackScreenView(AnalyticsScreen.EDIT_CLIENT_BANK)
    }

    fun onSaveButtonPressed() {
        coroutineScope.launch {
            view.bankForm.run {
                // All four bank fields are overwritten with whatever the form returns, including
                // values the user never touched.
                coachClient.accountNumber = accountNumber
                coachClient.bicCode = bicCode
                coachClient.accountHolder = accountHolder
                coachClient.accountPlace = holderPlace
            }
            editCoachClientInteractor.updateClient(coachClient)
            // The screen closes only after updateClient returns.
            view.finish()
        }
    }

    interface View
}
