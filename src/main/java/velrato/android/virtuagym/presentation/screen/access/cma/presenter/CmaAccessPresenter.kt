/*
 * Handles login and registration on the CMA access screen. Flags read from the view decide which
 * path runs: OAuth SSO or email login for sign-in, and a web page, a custom-ID screen or email
 * signup for registration. The email and password are taken from the view's fields, and email
 * login and signup are delegated to AccessPresenter. The view and vgOauthStatePrefsInteractor
 * carry no @Inject, so the caller must assign them before any handler runs.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.presenter

import android.content.Context
import android.content.Intent

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

import net.openid.appauth.AuthorizationService

import rx.subscriptions.CompositeSubscription

class CmaAccessPresenter @Inject constructor() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var accessView: AccessView

    @Inject
    lateinit var accessPresenter: AccessPresenter

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var context: Context

    lateinit var vgOauthStatePrefsInteractor: VgOauthStatePrefsInteractor

    /**
     * Set to true by onRegisterClicked and to false by loginWithCredentials, so it records which
     * action was started last.
     */
    var isRegistering: Boolean = false
    /**
     * onPause clears this composite, which unsubscribes its members while leaving the composite
     * usable for later additions.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    lateinit var view: CmaAccessActivity

    fun loginWithCredentials() {
        isRegistering = false
        if (view.isVgOauthEnabled()) {
            // SSO starts only when the stored auth state is not authorized; an already authorized
            // state shows an error dialog instead.
            if (!vgOauthStatePrefsInteractor.getAuthState().isAuthorized) {
                // The dev.usetest preference is passed through to the interactor when the
                // authorization request is built.
                val ssoAuthRequest =
                    vgOauthStatePrefsInteractor.buildAuthorizationRequest(VelratoAppBase.prefs.getBoolean("dev.usetest"))
                // Create an instance of the service only when needed.
                view.ssoAuthService = AuthorizationService(view)
                // The AppAuth request intent is started from the view with request code 35, so the
                // response comes back to that activity's result handling.
                view.startActivityForResult(
                    view.ssoAuthService.getAuthorizationRequestIntent(ssoAuthRequest),
                    35
                )
            } else {
                view.showErrorDialog("User is already logged in")
            }
        } else {
            val email = view.emailText
            val password = view.passwordText
            // Both fields must be non-empty before login is tried. For example, email "a@b" with
            // an empty password skips login and calls hideKeyboard(true, false), which targets the
            // password field.
            val shouldTryLogin = email.isNotEmpty()
            val passwordExists = password.isNotEmpty()

            if (shouldTryLogin && passwordExists) {
                view.hideKeyboard()

                // Do the login thing
                accessPresenter.loginWithEmail(email, password)
            }

            // This runs even after a login attempt; when both fields are filled, neither branch
            // inside hideKeyboard does anything.
            hideKeyboard(shouldTryLogin, passwordExists)
        }
    }

    // Applies the keyboard controller to the first empty input field
    fun hideKeyboard(shouldTryLogin: Boolean, shouldTryPassword: Boolean) {
        // Email is checked first, so when both fields are empty only the email field is passed to
        // the controller.
        if (!shouldTryLogin) {
            view.softKeyboardController.hideKeyboardDeferred(view.binding.email.editText)
        } else if (!shouldTryPassword) {
            view.softKeyboardController.hideKeyboardDeferred(view.binding.password.editText)
        }
    }

    fun onRegisterClicked() {
        isRegistering = true
            // The registration mode is chosen in this order: web page first, then custom ID, then
            // in-app email signup.
            if (view.isWebPageRegistrationEnabled()) {
                view.hideKeyboard()
                // The register URL resource is formatted with the default domain string.
                val url = navigator.activity.getString(
                    R.string.web_page_register_url,
                    navigator.activity.getString(R.string.default_domain)
                )
                val title = navigator.activity.getString(R.string.register_title)
                // The web page is started for result with request code 20 and a null transition
                // argument.
                navigator.startActivityForResultWithTransition(
                    WebPageActivity.createIntent(navigator.activity, url, title),
                    20,
                    null
                )
            } else if (view.isCustomIdRegistrationEnabled()) {
                view.hideKeyboard()
                val email = view.emailText
                val password = view.passwordText
                // The typed email and password are handed to the custom registration screen as
                // extras, even when they are empty strings.
                val intent = Intent(navigator.activity, CmaCustomRegistrationActivity::class.java)
                intent.putExtra("extra_email", email)
                intent.putExtra("extra_password", password)
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            } else {
                val email = view.emailText
                val password = view.passwordText

                val shouldTryRegister = email.isNotEmpty()
                val passwordExists = password.isNotEmpty()

                // This uses the same non-empty rule as login: signup runs only when both email and
                // password are present.
                if (shouldTryRegister && passwordExists) {
                    view.hideKeyboard()

                    // Do the register thing
                    accessPresenter.signupWithEmail(email, password)
                }

                hideKeyboard(shouldTryRegister, passwordExists)
            }
    }

    /** The screen leaves the foreground: its pending subscriptions are dropped. */
    fun onPause() {
        subscriptions.clear()
    }

    interface View
}
