/*
 * Presenter for the client address edit screen. Loading fetches the selected client, keeps it and
 * fills the address form from its non-null fields. Saving copies the five form values back onto
 * that client, persists it through the interactor and closes the screen. Saving needs an earlier
 * load that found a client, because coachClient is lateinit.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

class EditClientAddressPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * This must be assigned before either method runs, since both read addressForm and saving also
     * calls finish.
     */
    lateinit var view: EditClientAddressActivity

    @Inject
    lateinit var editCoachClientInteractor: EditCoachClientInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var coachClient: CoachClient

    interface View

    fun onSaveButtonPressed() {
        coroutineScope.launch {
            with(view.addressForm) {
                coachClient.street = getStreetName()
                coachClient.streetExtra = getStreetExtra()
                coachClient.zipCode = getZipcode()
                coachClient.city = getCity()
                coachClient.countryCode = getSelectedCountryCode()

                editCoachClientInteractor.updateClient(coachClient)
                // finish runs only after updateClient returns, so the screen closes once the write
                // has completed.
                view.finish()
            }
        }
    }

    fun loadSelectedClientAddressDetails() {
        coroutineScope.launch {
            val coachClient = editCoachClientInteractor.loadSelectedClient()
            // If no client is selected, nothing is kept and the form is left as it is.
            coachClient?.let {
                this@EditClientAddressPresenter.coachClient = it

                with(view.addressForm) {
                    // Null fields are skipped, so the form keeps whatever it already shows for
                    // them.
                    coachClient.street?.let { setStreetName(it) }
                    coachClient.streetExtra?.let { setStreetExtra(it) }
                    coachClient.zipCode?.let { setZipcode(it) }
                    coachClient.city?.let { setCity(it) }
                    coachClient.countryCode?.let { setCountry(it) }
                }
            }
        }

        // The screen view is tracked right away, without waiting for the launched load.
        analyticsInteractor.trackScreenView(AnalyticsScreen.EDIT_CLIENT_ADDRESS)
    }
}
