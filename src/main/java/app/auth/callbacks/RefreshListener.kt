package app.auth.callbacks

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter

/**
 * Token-exchange callbacks that R8 merged into one class, chosen by kind. Kind 11 finishes the
 * CMA screen's OAuth login: the token response is stored in the saved OAuth state, then its access
 * token logs the member in; a failed exchange shows the error instead.
 */
class RefreshListener(private val target: Any, private val kind: Int) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        when (kind) {
            else -> {
                val presenter = target as CmaAccessPresenter
                val prefsInteractor = presenter.vgOauthStatePrefsInteractor
                val state = prefsInteractor.getAuthState()
                state.update(response, ex)
                prefsInteractor.saveAuthState(state)

                val accessToken = response?.accessToken
                if (accessToken != null) {
                    presenter.accessPresenter.loginWithVgOauth(accessToken)
                } else {
                    presenter.view.showErrorDialog(ex?.errorDescription ?: ex?.message ?: "")
                }
            }
        }
    }
}
