/*
 * Fills the client basic info view with the selected coach client's details and, on save, writes
 * the view's values back after validation passes. loadSelectedClientBasicDetails assigns
 * coachClient, so it has to run before onSaveButtonPressed, which changes that same object and
 * passes it to the interactor. Club features decide whether gender is shown or saved at all. On
 * save, the view's birth date is turned into a hyphenated date string and stored in birthday,
 * while loading reads from birthDate. Loading and saving both run in coroutines on the presenter's
 * coroutineScope.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import android.text.TextUtils
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditClientBasicInfoPresenter @Inject constructor() : ScreenPresenter() {
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var editCoachClientInteractor: EditCoachClientInteractor

    lateinit var view: ClientBasicInfoView

    lateinit var coachClient: CoachClient

    fun loadSelectedClientBasicDetails() {
        coroutineScope.launch {
            // A null client leaves the view unfilled and coachClient unassigned.
            editCoachClientInteractor.loadSelectedClient()?.let { client ->
                coachClient = client

                view.setFirstName(client.firstname)
                view.setLastName(client.lastname)

                // Gender is only put into the view when the club does not hide gender options,
                // which matches the check on save.
                if (!clubFeatures.isGenderOptionsHidden()) {
                    client.gender?.let {
                        view.setGender(it)
                    }
                }

                client.birthDate?.let {
                    view.setBirthDate(it)
                }

                client.email?.let {
                    view.setEmail(it)
                }

                client.phoneMobile?.let {
                    view.setPhone(it)
                }

                client.language?.let {
                    view.setLanguage(it)
                }

                // Called after every field has been set.
                view.clearErrors()
            }
        }
        // Tracked right after the launch, without waiting for the load.
        analyticsInteractor.trackScreenView(AnalyticsScreen.EDIT_CLIENT_BASIC_INFO)
    }

    fun onSaveButtonPressed() {
        // Only save when the step's input passes validation
        if (view.verifyStep() == null) {
            // The save runs only when verifyStep returned null for the current input.
            coroutineScope.launch {
                // Every shown field is reassigned from the view on save; a hidden gender is kept.
                if (!clubFeatures.isGenderOptionsHidden()) {
                    coachClient.gender = view.getGender()
                }
                coachClient.firstname = view.getFirstName()
                coachClient.lastname = view.getLastName()
                // A null birth date clears birthday. Otherwise the date's time value goes through
                // Timestamp and is formatted with the hyphenated pattern, with false passed as the
                // formatter's third argument.
                coachClient.birthday = view.getBirthDate()?.let {
                    dateFormatter.formatDate(
                        Timestamp.from(it.time),
                        DateFormatter.DateFormat._01_01_1970_HYPHENATED,
                        false
                    )
                }
                coachClient.email = view.getEmail()
                coachClient.phoneMobile = view.getPhone()
                val language = view.getLocale().language
                // An empty language code is stored as null instead of an empty string.
                coachClient.language = if (TextUtils.isEmpty(language)) null else language

                editCoachClientInteractor.updateClient(coachClient)
                // The screen closes only after updateClient returns.
                view.finish()
            }
        }
    }
}
