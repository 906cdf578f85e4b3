/*
 * Validates the email and password held by the login screen and, when they pass, signs in through
 * the shared custom-access presenter. login checks the network first, then clears old field errors
 * and validates locally. It then registers a club-switch listener and starts a basic-auth request
 * whose success and failure go to callbacks built on the shared presenter. The subscription is
 * kept in that presenter's composite so the screen can cancel it. showErrors is the path back for
 * server errors. The activity must set view before login or showErrors runs.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter

import app.screen.actions.ScreenActionFunction
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.api.ApiError
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessErrorHandler
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenterSwitchClubAfterSuccessFulLoginClosure
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CmaCustomLoginPresenter @Inject constructor() : ScreenPresenter(), CmaCustomAccessPresenter.View {

    @Inject
    lateinit var navigator: Navigator
    /**
     * Not injected: the activity assigns itself here in onCreate, and reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: CmaCustomLoginActivity
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var customAccessPresenter: CmaCustomAccessPresenter

    /**
     * Errors are handled in list order, so two errors outside the email and password groups show
     * two dialogs one after the other, and an empty list does nothing.
     */
    override fun showErrors(errors: List<ApiError>) {
        for (error: ApiError in errors) {
            when (error) {
                ApiError.EMAIL_INVALID, ApiError.EMAIL_TOO_SHORT, ApiError.EMAIL_TOO_LONG, ApiError.EMAIL_REQUIRED -> view.showEmailError()
                ApiError.PASSWORD_INVALID_CHARS, ApiError.PASSWORD_TOO_LONG, ApiError.PASSWORD_TOO_SHORT, ApiError.PASSWORD_REQUIRED -> view.showPasswordError()
                else -> view.dialogFactory.getMessageDialogFromResource(error.messageId).show()
            }
        }
    }

    fun login() {
        // This check runs first, so an offline attempt shows only the network dialog and leaves
        // earlier field errors as they were.
        if (!networkDetector.isConnected) {
            view.dialogFactory.getMessageDialogWithTitle(view.getString(R.string.signuplogin_error_network), view.getString(R.string.signuplogin_error_network_message)).show()
            return
        }

        // Errors are cleared before validating so that an error from an earlier attempt does not
        // remain once the field passes.
        view.binding.emailEditText.clearErrors()
        view.binding.passwordEditText.clearErrors()

        val email = view.email
        if (email.isEmpty() || !EmailValidator.isValid(email)) {
            view.showEmailError()
            return
        }

        val password = view.password
        // Accepts 6 to 30 characters inclusive: a 5-character password fails here, and a
        // 30-character one passes.
        if (password.length < 6 || password.length > 30) {
            view.showPasswordError()
            return
        }

        val identifiers = view.registrationInfo.identifiers

        // Log in with the entered credentials and switch to the club once the login succeeded
        customAccessPresenter.accessView.showLoggingInDialog()
        // The listener is set before the request starts so the success path can switch club.
        customAccessPresenter.accessPresenter.switchClubListener = CmaCustomAccessPresenterSwitchClubAfterSuccessFulLoginClosure(customAccessPresenter)
        val connectAction = ScreenActionFunction(customAccessPresenter, email, password, identifiers, 3)
        val subscription = customAccessPresenter.accessRequester.getUserCurrentWithBasicAuth(email, password)
            .applySchedulers()
            .subscribe(
                DispatchingCallback(SwitchedFunction1(9, connectAction, customAccessPresenter), 21),
                CmaCustomAccessErrorHandler(customAccessPresenter, 1)
            )
        // Stored in the shared handler so the activity's onDestroy can unsubscribe it and drop a
        // login that is still running.
        customAccessPresenter.compositeSubscription.add(subscription)
    }

    interface View

    companion object
}
