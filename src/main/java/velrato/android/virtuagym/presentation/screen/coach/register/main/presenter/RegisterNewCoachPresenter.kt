/*
 * Runs the coach sign-up screen. When the activity is attached, it preloads fitness data if needed
 * and listens on bus events that advance the form, finish it, and report sync results. Finishing
 * builds a FreemiumCoachSignUp from the basic and business info screens and the intent's e-mail
 * and password, then registers with basic auth; response and error handlers, given step index 0 or
 * 1, route each outcome. updateUser updates the profile and, on success, creates the coach portal,
 * while any failure logs out and shows the error. attachView must run before anything touches
 * view, and showSettingUpYourClub must run before updateUser or performLogin, since only it sets
 * freemiumCoach.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.coach.CoachClubSwitcher
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.FreemiumCoachSignUp
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachInteractor
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class RegisterNewCoachPresenter @Inject constructor(): Presenter() {

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var registerNewCoachBus: RegisterNewCoachBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var coachClubSwitcher: CoachClubSwitcher

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Collects the Rx subscriptions for sign-up, sign-in and portal creation, so they live in one
     * place next to the coroutine work.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Set only in showSettingUpYourClub; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var freemiumCoach: FreemiumCoachSignUp

    @Inject
    lateinit var registerNewCoachInteractor: RegisterNewCoachInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var sessionHandler: SessionHandler

    lateinit var view: CoachOnboardingActivity

    fun attachView(view: CoachOnboardingActivity) {
        this.view = view

        // The preload runs in a coroutine so attaching never waits on it, and it is skipped when
        // isPreloadRequired says no.
        coroutineScope.launch {
            val preloader = registerNewCoachInteractor.fitnessPreloader
            if (FitnessPreloader.isPreloadRequired()) {
                preloader.preload()
            }
        }

        CoroutineBus.subscribe(RegisterNewCoachBus.continueEvents, coroutineScope) {
            this@RegisterNewCoachPresenter.view.showNextStep()
        }

        CoroutineBus.subscribe(RegisterNewCoachBus.finishEvents, coroutineScope) {
            showSettingUpYourClub()
        }

        // The action closure holds the presenter and is wrapped by a second closure, which the bus
        // calls for each sync-finished event.
        val onSyncFinishedAction = RegisterNewCoachPresenterSubscribeToOnSyncFinishedActionClosure(this)
        CoroutineBus.subscribe(
            SyncBus.syncFinishedEvents,
            coroutineScope,
            RegisterNewCoachPresenterSubscribeToOnSyncFinishedClosure(onSyncFinishedAction)
        )
        // Sync errors show the signup error and log out; the closure takes the HTTP error.
        val onSyncError = RegisterNewCoachPresenterSubscribeToOnSyncErrorClosure(this)
        // Errors that are not HttpError reach the closure as null because of the safe cast.
        CoroutineBus.subscribe(
            SyncBus.syncErrorEvents,
            coroutineScope
        ) { onSyncError(it as? HttpError) }
    }

    private fun showSettingUpYourClub() {
        view.dismissLoadingDialog()
        view.showSettingUpYourClubView()

        val coachRegisterBasicInfo = view.coachRegisterBasicInfo
        val coachRegisterBusinessInfo = view.coachRegisterBusinessInfo

        // Each selected goal goes through ModelMapper(1) and is then cast; a result that is not a
        // String throws ClassCastException.
        val clientGoals = coachRegisterBusinessInfo.presenter.selectedGoals
            .asSequence()
            .map(ModelMapper(1))
            .map { it as String }
            .toList()

        val firstName = coachRegisterBasicInfo.firstName
        val lastName = coachRegisterBasicInfo.lastName
        // The gender comes from the spinner position, which must be a valid index into genders;
        // with no selection the position is -1 and the lookup throws.
        val gender = coachRegisterBasicInfo.genders[coachRegisterBasicInfo.binding.genderSpinner.selectedItemPosition]
        val businessName = coachRegisterBasicInfo.businessName
        val businessPhone = coachRegisterBasicInfo.phone
        // A missing e-mail or password extra becomes an empty string rather than failing here.
        val email = view.intent.getStringExtra("coach_email") ?: ""
        val password = view.intent.getStringExtra("coach_password") ?: ""
        // Both business answers must have been chosen, because the !! operators throw
        // NullPointerException on null.
        val selectedClientAmount = coachRegisterBusinessInfo.presenter.selectedAmountOfClients!!.technicalValue
        val hasPhysicalLocation = coachRegisterBusinessInfo.presenter.hasPhysicalLocation!!

        freemiumCoach = FreemiumCoachSignUp(
            firstName,
            lastName,
            gender,
            businessName,
            businessPhone,
            email,
            password,
            selectedClientAmount,
            hasPhysicalLocation,
            clientGoals
        )

        // Registration results go to handlers with step 0, the same step that performLogin uses.
        val signUpFreemiumCoach = registerNewCoachInteractor
            .emailAccessRequester
            .saveUserWithBasicAuth(email, password, false)
            .subscribe(
                { RegisterNewCoachResponseHandler(this@RegisterNewCoachPresenter, 0)(it) },
                RegisterNewCoachErrorHandler(this@RegisterNewCoachPresenter, 0)
            )

        subscriptions.add(signUpFreemiumCoach)
    }

    fun updateUser(){
        coroutineScope.launch {
            val interactor = registerNewCoachInteractor

            // Success moves on to portal creation, Error logs out and shows the message, and
            // Loading is ignored.
            when (val updateUser = interactor.updateUser(freemiumCoach)) {
                is ApiResult.Success<*> -> {
                    // Portal creation reports to handlers with step 1, which sets it apart from
                    // the step-0 account request.
                    val createCoachRequester = interactor.createCoachPortalRequester(freemiumCoach)
                    val createCoachPortal = createCoachRequester
                        .subscribe(
                            { RegisterNewCoachResponseHandler(this@RegisterNewCoachPresenter, 1)(it) },
                            RegisterNewCoachErrorHandler(this@RegisterNewCoachPresenter, 1)
                        )
                    subscriptions.add(createCoachPortal)
                }

                is ApiResult.Error -> {
                    // logout only launches its own coroutine, so the error shows without waiting
                    // for the session handling to finish.
                    logout()
                    showError(updateUser.exception.message)
                }

                ApiResult.Loading -> {}
            }
        }
    }

    /**
     * Signs in to the account that already holds the entered e-mail; the answer goes the same way
     * as a new sign-up's (profile update, then the coach portal).
     */
    fun performLogin() {
        // Reuses the credentials stored in freemiumCoach, so it depends on showSettingUpYourClub
        // having already run.
        val signIn = registerNewCoachInteractor
            .emailAccessRequester
            .requestAccessWithBasicAuth(freemiumCoach.email, freemiumCoach.password, null)
            .subscribe(
                { RegisterNewCoachResponseHandler(this@RegisterNewCoachPresenter, 0)(it) },
                RegisterNewCoachErrorHandler(this@RegisterNewCoachPresenter, 0)
            )
        subscriptions.add(signIn)
    }

    /** Closes the registering dialog once a later step of the sign-up has failed. */
    fun hideLoader() {
        view.dismissLoadingDialog()
    }

    fun logout() {
        coroutineScope.launch {
            sessionHandler.handle()
        }
    }

    fun showError(errorMessage: String?) {
        view.dismissLoadingDialog()
        // An empty message is turned into null, so the view gets null whether the text was missing
        // or blank.
        val error = if(errorMessage.isNullOrEmpty()) null else errorMessage
        view.showSignupError(error)
    }

    interface View
}
