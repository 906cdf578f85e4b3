/*
 * Forwards a stored email and password to the presenter's fragment listener: onLogin when mode is
 * 0, onSignUp for any other mode.
 */
package app.accessscreen

import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter

class AccessFragmentLambda(
    val presenter: AccessFragmentPresenter,
    val email: String,
    val password: String,
    val mode: Int
) : () -> Unit {

    override fun invoke() {

        when (mode) {
            0 -> presenter.fragment.listener.onLogin(email, password)
            else -> presenter.fragment.listener.onSignUp(email, password)
        }
    }
}
