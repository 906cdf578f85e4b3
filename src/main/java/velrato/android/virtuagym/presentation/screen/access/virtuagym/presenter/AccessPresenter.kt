/*
 * Drives the sign-in and sign-up screen: it sends email, password or OAuth access requests,
 * handles their replies, registers the device after a success and later opens onboarding. Email
 * and OAuth logins both end in onAccessResponse, while signup has its own response action; device
 * registration after either reports through DispatchingCallback with this presenter. The attached
 * AccessView supplies the activity, dialogs and Settings, so attachView has to run before any
 * other method. The email and password fields carry the current attempt's credentials from request
 * to response, where they are saved to the credential manager or cleared.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import android.content.Intent
import androidx.credentials.PasswordCredential
import androidx.fragment.app.FragmentActivity
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.credentials_manager.presenter.CredentialManagerPresenter
import velrato.android.common.presentation.google.credentials_manager.view.CredentialManagerView
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.logging.Logger
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.model.AccessModel
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessViewShowEmailAlreadyInUseDialogClosure
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessViewShowLimitedDeviceItemPickerDialogItemClickListenerClosure
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.functions.Action1

/**
 * Also serves as the credential manager's view, so stored credentials come back through
 * showPasswordCredential; it is attached only in attachView, and only when credentials are
 * enabled.
 */
class AccessPresenter @Inject constructor() : Presenter(), CredentialManagerView {

    @Inject
    lateinit var deviceRegistrationDataMapper: DeviceRegistrationDataMapper

    @Inject
    lateinit var credentialsManagerPresenter: CredentialManagerPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Set by attachView; every dialog, string and activity access goes through it, so calling
     * another method first throws UninitializedPropertyAccessException.
     */
    lateinit var view: AccessView

    /**
     * Copied from view.settings in attachView and read later to decide on preload, credential
     * saving and auto sign-in.
     */
    lateinit var settings: Settings

    var switchClubListener: Listener? = null

    /**
     * Becomes true only when signup succeeds, and openOnboarding passes it on as an intent extra;
     * plain logins leave it false.
     */
    var isNewlyRegisteredUser = false

    @Inject
    lateinit var accessModel: AccessModel

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var sessionHandler: SessionHandler

    /**
     * Holds the credentials of the current attempt so the asynchronous response handlers can save
     * them; emptied after a failed login unless the reply offers a device swap.
     */
    var email: String = ""
    var password: String = ""

    /**
     * The credential manager works against the attached screen's activity.
     */
    override val activity: FragmentActivity
        get() = view.activity

    /**
     * Receives credentials picked from the credential manager and uses the credential id as the
     * email, so they pass the same connectivity check and test-account handling as a typed login.
     */
    override fun showPasswordCredential(credential: PasswordCredential) {
        loginWithEmail(credential.id, credential.password)
    }

    inner class AccessException : Exception {
        constructor() : super() {}
        constructor(message: String) : super(message) {}
    }

    /**
     * Runs after a successful login before onboarding opens (a club switch, for one); it calls
     * onSuccess when done.
     */
    interface Listener {
        fun onLoginSuccessful(onSuccess: () -> Unit)
    }

    /**
     * Forwards the email login reply to onAccessResponse, so email and OAuth logins share one
     * handler; a null reply ends in the timeout dialog there.
     */
    inner class LoginEmailResponseAction : Action1<AccessResponse?> {
        override fun call(accessResponse: AccessResponse?) {
            onAccessResponse(accessResponse)
        }
    }

    /**
     * Feature switches for the screen, provided by the view.
     */
    class Settings(
        val preloadEnabled: Boolean,
        val saveCredentialsEnabled: Boolean,
        val autoSignInEnabled: Boolean
    ) {
        val credentialsEnabled: Boolean

        /**
         * The no-argument form turns every switch off, so credentialsEnabled is false as well.
         */
        constructor() : this(false, false, false)

        companion object Builder {
            var preloadEnabled = false

            var saveCredentialsEnabled = false

            var autoSignInEnabled = false
        }

        init {
            // True when auto sign-in or credential saving is on; for example (preload, save, auto)
            // = (true, false, false) gives false, and attachView then never attaches the
            // credential manager.
            credentialsEnabled = autoSignInEnabled || saveCredentialsEnabled
        }
    }

    /**
     * Handles the signup reply case by case: null shows the timeout dialog, success continues into
     * device registration, an email in use opens a prompt, and anything else shows the server's
     * status message; each branch first dismisses the loading dialog.
     */
    inner class SignupEmailResponseAction : Action1<AccessResponse?> {
        override fun call(response: AccessResponse?) {
            if (response == null) {
                view.dismissLoadingDialog()
                view.showServerTimeoutDialog()
            } else if (response.isSuccessful()) {
                view.dismissLoadingDialog()
                Logger.recordException(SignupException(response.getStatusMessage()))
                // Marks the account as new so openOnboarding can tell onboarding it was just
                // created.
                isNewlyRegisteredUser = true
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(
                    AnalyticsParameterEvent.METHOD,
                    "email"
                )
                analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL,
                    builder
                )

                // Reads the fields stored by signupWithEmail; these locals shadow the outer
                // properties.
                val email = this@AccessPresenter.email
                val password = this@AccessPresenter.password
                if (settings.saveCredentialsEnabled) {
                    credentialsManagerPresenter.addAccountToCredentialManager(
                        email,
                        password
                    )
                }

                // Add device to user
                view.showLoggingInDialog()
                VelratoAppBase.prefs
                // Registers this device for the new account; the result goes to
                // DispatchingCallback with this presenter, the same callback used after a login.
                RxJavaExtensionsUtils.subscribeWithAction(
                    deviceRegistrationDataMapper.registerDevice(),
                    DispatchingCallback(this@AccessPresenter, 18)
                )
            } else if (response.isEmailInUse) {
                view.dismissLoadingDialog()
                Logger.recordException(SignupException(response.getStatusMessage()))
                val confirmationDialog = view.dialogFactory.getPromptDialogWithTitle(
                    R.string.signup_already_email_exists_title,
                    R.string.signup_already_email_exists,
                    R.string.dialog_button_ok
                )
                // The closure holds the view, so the dialog's button reports back to it.
                confirmationDialog.listener = AccessViewShowEmailAlreadyInUseDialogClosure(view)
                confirmationDialog.show()
            } else {
                view.dismissLoadingDialog()
                Logger.recordException(SignupException(response.getStatusMessage()))
                view.showError(response.getStatusMessage())
            }
        }

        inner class SignupException : Exception {
            constructor() : super()
            constructor(message: String) : super(message)
        }
    }

    interface View

    /**
     * Shows the logging-in dialog, then asks for access with basic auth; loginWithEmail passes
     * null for existingDeviceId, while a retry can name a device.
     */
    fun requestEmailLogin(email: String, password: String, existingDeviceId: String?) {
        view.showLoggingInDialog()

        val emailAccessRequester = accessModel.emailAccessRequester
        RxJavaExtensionsUtils.subscribeWithAction(
            emailAccessRequester.requestAccessWithBasicAuth(email, password, existingDeviceId),
            LoginEmailResponseAction()
        )
    }

    /**
     * Skips the connectivity check and leaves the email and password fields as they are; the reply
     * goes straight to onAccessResponse.
     */
    fun loginWithVgOauth(accessToken: String) {
        view.showLoggingInDialog()
        coroutineScope.launch {
            val response = accessModel.vgOauthAccessRequester.requestAccess(accessToken)
            onAccessResponse(response)
        }
    }

    /**
     * Offline, only the network error dialog is shown and the stored credentials stay unchanged.
     */
    fun loginWithEmail(email: String, password: String) {
        if (networkDetector.isConnected()) {
            this.email = email
            this.password = password

            // When the typed email matches this string resource, the flavour's test club id is
            // stored under "test_account_club_id" unless prefs already mark a test account; any
            // other email removes that key before the request.
            val appName = view.activity.getString(R.string.apple_test_account_username)

            if (appName == email) {
                val prefs = VelratoAppBase.prefs
                if (!prefs.isTestAccount) {
                    prefs.putLong2(BuildFlavourConfig.testAccountClubId, "test_account_club_id")
                }
            } else {
                VelratoAppBase.prefs.removePreference("test_account_club_id")
            }
            requestEmailLogin(email, password, null)
        } else {
            view.showNetworkErrorDialog()
        }
    }

    /**
     * Same connectivity gate as loginWithEmail; the credentials are stored before the request so
     * SignupEmailResponseAction can save them on success.
     */
    fun signupWithEmail(email: String, password: String) {
        if (networkDetector.isConnected()) {
            this.email = email
            this.password = password

            view.showSigningUpDialog()

            val emailAccessRequester = accessModel.emailAccessRequester
            RxJavaExtensionsUtils.subscribeWithAction(
                emailAccessRequester.saveUserWithBasicAuth(email, password, true),
                SignupEmailResponseAction()
            )
        } else {
            view.showNetworkErrorDialog()
        }
    }

    fun attachView(view: AccessView) {
        this.view = view
        settings = view.settings

        // Show 'logged out' dialog when a logged-out message was passed
        val loggedMessage = view.activity.intent.getStringExtra("extra_logged_message") ?: ""
        // A missing extra becomes an empty string, so no dialog is shown.
        if (loggedMessage.isNotEmpty()) {
            this.view.dialogFactory.getMessageDialogWithTitle(
                this.view.activity.getString(R.string.logged_out),
                loggedMessage
            ).show()
        }

        if (settings.preloadEnabled) {
            coroutineScope.launch(block = AccessPresenterPreloadClosure(this))
        }

        // Sync finished and sync error events are collected in coroutineScope through
        // CoroutineBus; the finished handler wraps a closure that holds this presenter.
        val syncFinishedAction = AccessPresenterSubscribeToOnSyncFinishedActionClosure(this)
        val syncFinishedEvents = SyncBus.syncFinishedEvents
        val subscribeToOnSyncFinished = AccessPresenterSubscribeToOnSyncFinishedClosure(syncFinishedAction)
        CoroutineBus.subscribe(syncFinishedEvents, coroutineScope, subscribeToOnSyncFinished)

        val syncErrorEvents = SyncBus.syncErrorEvents
        val subscribeToOnSyncError = AccessPresenterSubscribeToOnSyncErrorClosure(this)
        CoroutineBus.subscribe(syncErrorEvents, coroutineScope, subscribeToOnSyncError)

        if (settings.credentialsEnabled) {
            credentialsManagerPresenter.attachView(this)

            // Auto sign-in only runs when the credential manager view is attached, because
            // requestCredentials reports back through showPasswordCredential.
            if (settings.autoSignInEnabled) {
                credentialsManagerPresenter.requestCredentials()
            }
        }
    }

    /** From the too-many-attempts dialog: opens the account unlock page. */
    fun onUnlockAccountClicked() {
        navigator.openAccountUnlock()
    }

    /** From the too-many-attempts dialog: opens the password reset page. */
    fun onForgotPasswordClicked() {
        navigator.openPasswordReset()
    }

    /**
     * Shared handler for login replies, reached from email via LoginEmailResponseAction and from
     * OAuth directly.
     */
    fun onAccessResponse(response: AccessResponse?) {
        if (response != null && response.isSuccessful()) {
            VelratoAppBase.prefs.removePreference("acount_error")
            val user = response.user
            // A successful reply is expected to carry a user; a user with no club ids skips
            // analytics, device registration and credential saving, and launches
            // AccessPresenterHandleEndUserRequestsAccessInCmaClosure instead.
            if (user!!.clubIds.isNotEmpty()) {
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(
                    AnalyticsParameterEvent.METHOD,
                    "email"
                )
                analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_LOGIN_SUCCESSFUL,
                    builder
                )
                VelratoAppBase.prefs
                RxJavaExtensionsUtils.subscribeWithAction(
                    deviceRegistrationDataMapper.registerDevice(),
                    DispatchingCallback(this, 18)
                )
                // Credentials are saved only while the email field is set, which the OAuth path
                // does not do itself.
                if (email.isNotEmpty()) {
                    val email = this.email
                    val password = this.password
                    if (settings.saveCredentialsEnabled) {
                        credentialsManagerPresenter.addAccountToCredentialManager(
                            email,
                            password
                        )
                    }
                }
            } else {
                coroutineScope.launch(block = AccessPresenterHandleEndUserRequestsAccessInCmaClosure(this))
            }
        } else {
            view.dismissLoadingDialog()

            // A failed attempt's credentials are not kept, except while a device swap can retry them.
            if (response == null || !response.hasLimitedDeviceResolution()) {
                email = ""
                password = ""
            }

            // The session handler runs after every failure, a null reply included.
            coroutineScope.launch {
                sessionHandler.handle()
            }

            if (response != null) {
                Logger.recordException(AccessException(response.getStatusMessage()))
                // Checks run in order, so a reply with too many failed attempts shows that dialog
                // even if it also offers a device swap, and the unauthorized dialog appears only
                // when neither applies.
                if (response.hasTooManyFailedLoginAttempts) {
                    view.showTooManyAttemptsDialog()
                } else if (response.hasLimitedDeviceResolution()) {
                    // Whenever the reply offers a limited device resolution, devicesToSwap and its
                    // result are asserted non-null here.
                    val limitedDeviceItemPickerDialog = LimitedDeviceItemPickerDialog(
                        view.activity,
                        response.getStatusMessage(),
                        response.devicesToSwap!!.result!!,
                        AccessViewShowLimitedDeviceItemPickerDialogItemClickListenerClosure(view)
                    )
                    // Stored on the view so the dialog stays reachable from it after being shown.
                    view.limitedDeviceItemPickerDialog = limitedDeviceItemPickerDialog
                    limitedDeviceItemPickerDialog.show()
                } else if (response.isUnauthorized()) {
                    view.showLoginErrorMessageDialog()
                } else if (response.isServerError()) {
                    view.showMaintenanceDialog()
                } else {
                    view.showError(response.getStatusMessage())
                }
            } else {
                view.showServerTimeoutDialog()
            }
        }
    }

    /**
     * Finishes the access activity, then starts onboarding from the navigator's activity with
     * CLEAR_TOP and PREVIOUS_IS_TOP, passing whether the account was just created, and fades
     * between the screens.
     */
    fun openOnboarding() {
        view.dismissLoadingDialog()
        view.activity.finish()
        val activity = navigator.activity
        val intent = Intent(activity, FitnessOnboardingActivity::class.java)
        intent.putExtra("extra_is_newly_registered_user", isNewlyRegisteredUser)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
        navigator.activity.startActivity(intent)
        navigator.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
