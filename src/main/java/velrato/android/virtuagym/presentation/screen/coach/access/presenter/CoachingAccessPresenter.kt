/*
 * Runs the coach login screen. Credentials, whether picked from the credential manager or typed
 * in, go through loginWithEmail to the email access requester. The response handler then either
 * starts a login sync or shows an error dialog. attachView subscribes to the sync bus, so a sync
 * that finishes or fails later leads to navigation or an error. Call attachView first, because
 * every path reads the lateinit view.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.credentials.PasswordCredential
import androidx.fragment.app.FragmentActivity
import androidx.work.ExistingWorkPolicy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.subscribe
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.credentials_manager.view.CredentialManagerView
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class CoachingAccessPresenter @Inject constructor() : Presenter(), CredentialManagerView {

    interface View

    // Dependencies
    @Inject lateinit var emailAccessRequester: EmailAccessRequester
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var sessionHandler: SessionHandler
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var preloader: FitnessPreloader

    // View
    lateinit var view: CoachingAccessActivity

    // Rx
    val subscriptions = CompositeSubscription()

    /**
     * The credential manager works against the attached activity, so reading this before
     * attachView throws.
     */
    override val activity: FragmentActivity
        get() = view

    /**
     * A saved password credential signs in straight away, using its id as the email.
     */
    override fun showPasswordCredential(credential: PasswordCredential) {
        loginWithEmail(credential.id, credential.password)
    }

    /**
     * Both branches hide the loading dialog, so it never stays up after a sync.
     */
    fun onLoggedIn() {
        view.hideLoadingDialog()
        // Fails fast when the user details were not injected.
        userDetails
        // A missing or empty "profile.employee_clubs" value counts as not being an employee, which
        // blocks entry to the coach screens.
        if (!TextUtils.isEmpty(VelratoAppBase.prefs.getString("profile.employee_clubs", ""))) {
            view.navigator.openHomeOrCoachHome()
            view.finish()
        } else {
            // The session handler suspends, so this runs in the presenter scope. The loading
            // dialog is hidden again once handling completes.
            coroutineScope.launch {
                sessionHandler.handle()
                view.hideLoadingDialog()
                showLoginError(resourceRetriever.getString(R.string.no_employee_error), false)
            }
        }
    }

    /**
     * The loading dialog goes up before the request. The subscription is kept in the composite,
     * and its result goes to LoginEmailResponseAction.
     */
    fun loginWithEmail(email: String, password: String) {
        val loading = resourceRetriever.getString(R.string.signuplogin_logging_in)
        view.showLoadingDialog(loading, accentColor)
        subscriptions.add(emailAccessRequester.requestAccessWithBasicAuth(email, password, null).subscribe(LoginEmailResponseAction(email, password)))
    }

    fun attachView(view: CoachingAccessActivity) {
        this.view = view

        // Preloading runs in the background and does not hold up the rest of attach.
        if (FitnessPreloader.isPreloadRequired()) {
            coroutineScope.launch { preloader.preload() }
        }

        // The screen may have been opened after a logout. The message from the intent extra is
        // shown once, under a "logged out" title.
        val loggedMessage = this.view.intent.getStringExtra("extra_logged_message")
        if (!loggedMessage.isNullOrBlank()) {
            val title = resourceRetriever.getString(R.string.logged_out)
            this.view.showErrorDialog(title, loggedMessage)
        }

        val syncFinishedAction = CoachingAccessPresenterSubscribeToOnSyncFinishedActionClosure(this)
        // Fails fast when the sync bus was not injected.
        syncBus
        // Each sync-finished event is passed to runIfMatching on a closure that holds this
        // presenter.
        SyncBus.syncFinishedEvents.subscribe(coroutineScope, syncFinishedAction::runIfMatching)

        // Fails fast when the sync bus was not injected.
        syncBus
        // A failed sync ends the session attempt. Non-employees see the no-employee message.
        // Otherwise the HTTP status message is shown, or an empty message when the error carries
        // no HTTP response.
        SyncBus.syncErrorEvents.subscribe(coroutineScope) { httpError ->
            coroutineScope.launch {
                sessionHandler.handle()
                val error = if (!userDetails.isEmployee) {
                    resourceRetriever.getString(R.string.no_employee_error)
                } else {
                    (httpError as? HttpError)?.httpResponse?.statusMessage ?: ""
                }
                this@CoachingAccessPresenter.view.hideLoadingDialog()
                showLoginError(error, false)
            }
        }
    }

    /**
     * A locked account gets a dialog whose button opens account unlock. Any other error gets the
     * view's plain error dialog with the same title.
     */
    fun showLoginError(error: String, isAccountLocked: Boolean) {
        val errorTitle = resourceRetriever.getString(R.string.signuplogin_login_error)
        if (isAccountLocked) {
            val buttonText = resourceRetriever.getString(R.string.unlock_account)
            MaterialAlertDialogBuilder(view)
                .setTitle(errorTitle)
                .setMessage(error)
                .setPositiveButton(buttonText) { _, _ -> view.navigator.openAccountUnlock() }
                .show()
        } else {
            view.showErrorDialog(errorTitle, error)
        }
    }

    /**
     * Handles an access response. On success it starts the login sync with REPLACE, so a pending
     * login sync is swapped out instead of run twice. On failure it picks an error text for the
     * dialog.
     */
    open inner class AccessResponseAction : Action1<AccessResponse?> {
        override fun call(response: AccessResponse?) {
            if (response != null && response.isSuccessful()) {
                VelratoAppBase.prefs
                syncWorkerManager.startSync(FitnessSyncWorkerType.LOGIN_SYNC.type, ExistingWorkPolicy.REPLACE)
            } else {
                view.hideLoadingDialog()
                // This message is used only when there is no response at all. For example, strings
                // "Error", "Server timeout." and "Try again later." give "Error: Server timeout.
                // Try again later."
                var error = String.format(
                    Locale.ENGLISH, "%s: %s %s",
                    resourceRetriever.getString(R.string.error),
                    resourceRetriever.getString(R.string.error_server_timeout),
                    resourceRetriever.getString(R.string.try_again_later)
                )
                var showUnlockButton = false
                if (response != null) {
                    // The raw status message is recorded in the exception log before any
                    // friendlier text replaces it.
                    error = response.getStatusMessage()
                    Logger.recordException(AccessException(error))

                    // Too many failed attempts is checked first, so it wins over unauthorized and
                    // server errors. Only this case offers the unlock button.
                    if (response.hasTooManyFailedLoginAttempts) {
                        error = resourceRetriever.getString(R.string.sync_status_error_too_many_failed_logins)
                        showUnlockButton = true
                    } else if (response.isUnauthorized()) {
                        error = resourceRetriever.getString(R.string.signuplogin_login_error_message)
                    } else if (response.isServerError()) {
                        error = resourceRetriever.getString(R.string.server_is_under_maintenance)
                    }
                }
                showLoginError(error, showUnlockButton)
            }
        }

        /**
         * Carries the server's status message into the exception log.
         */
        inner class AccessException : Exception {
            constructor() : super()
            constructor(detailMessage: String) : super(detailMessage)
        }
    }

    /**
     * Adds login analytics on top of the shared response handling.
     */
    inner class LoginEmailResponseAction(email: String, password: String) : AccessResponseAction() {

        override fun call(response: AccessResponse?) {
            // The shared handling runs first, so the sync starts or the error shows before the
            // event is tracked.
            super.call(response)
            if (response != null && response.isSuccessful()) {
                // Log the login event
                val props = AnalyticsParameterBuilder()
                    .apply { addParameter(AnalyticsParameterEvent.METHOD, "email") }
                // Only successful logins are tracked, with "email" as the method parameter.
                analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_LOGIN_SUCCESSFUL, props)
                // Fails fast when the view was never attached.
                view
            }
        }
    }
}
