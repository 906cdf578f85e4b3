/*
 * Handles the login action of AccessFragment in one of two ways: it starts an OpenID AppAuth
 * authorization, or it checks the typed credentials and passes them to the fragment's listener.
 * Every step works through the fragment field, which must be set before either method is called.
 * The context, network detector and navigator are injected.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.presenter

import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.presentation.base.Presenter
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import net.openid.appauth.AuthorizationService

class AccessFragmentPresenter @Inject constructor() : Presenter() {

    /**
     * Set by the owner before use; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: AccessFragment

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var context: Context

    fun authenticate(email: String, password: String) {
        // A boolean preference, false by default, switches to the OAuth flow, and the typed email
        // and password are then ignored.
        if (VelratoAppBase.prefs.getPreferenceBoolean("dev.force_vg_oauth_authentication", false)) {
            val authState = VgOauthStatePrefsInteractor.getInstance(context).getAuthState()
            if (!authState.isAuthorized) {
                val authRequest = VgOauthStatePrefsInteractor.getInstance(context)
                    .buildAuthorizationRequest(VelratoAppBase.prefs.getBoolean("dev.usetest"))
                // The service is kept on the fragment rather than in a local variable, and 35 is
                // the request code carried back with the activity result.
                fragment.ssoAuthService = AuthorizationService(fragment.requireContext())
                fragment.startActivityForResult(
                    fragment.ssoAuthService.getAuthorizationRequestIntent(authRequest),
                    35
                )
            } else {
                fragment.showErrorDialog("User is already logged in")
            }
        } else {
            submitIfValid(email, password) { fragment.listener.onLogin(email, password) }
        }
    }

    fun submitIfValid(email: String, password: String, login: () -> Unit) {
        fun collapseFields() {
            fragment.collapseEmailField()
            fragment.collapsePasswordField()
        }

        // With no network nothing is checked and only a dialog is shown, so login is never called
        // offline.
        if (networkDetector.isNetworkAvailable) {
            val isEmailAddressCorrectLength = email.length >= 6
            val isPasswordCorrectLength = password.length >= 6

            if (isEmailAddressCorrectLength && isPasswordCorrectLength) {
                collapseFields()
                login()
            } else {
                if (!isEmailAddressCorrectLength) {
                    fragment.showEmailError()
                    fragment.binding.email.editText.requestFocus()
                }
                if (!isPasswordCorrectLength) {
                    fragment.showPasswordError()
                    // Focus goes to the first invalid field: when both fields are too short, email
                    // gets focus and password only shows its error.
                    if (isEmailAddressCorrectLength) {
                        fragment.binding.password.editText.requestFocus()
                    }
                }
            }
        } else {
            fragment.dialogFactory.getMessageDialogWithTitle(
                fragment.getString(R.string.signuplogin_error_network),
                fragment.getString(R.string.signuplogin_error_network_message)
            ).show()
        }
    }

    companion object

    interface View
}
