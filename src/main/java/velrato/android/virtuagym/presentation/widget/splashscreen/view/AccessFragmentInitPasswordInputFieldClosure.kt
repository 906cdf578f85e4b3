/*
 * Runs on the password field's done action and reads both inputs. In the LOGIN animation state it
 * authenticates. Otherwise it passes the inputs to submitIfValid with a callback that calls the
 * listener's onSignUp.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import velrato.android.common.presentation.widget.edittext.InputTypedEditText

class AccessFragmentInitPasswordInputFieldClosure(val fragment: AccessFragment) :
    InputTypedEditText.OnActionDoneListener {

    override fun onActionDone() {
        val presenter = fragment.presenter
        val email = fragment.binding.email.inputText
        val password = fragment.binding.password.inputText

        if (presenter.fragment.animationState == AccessFragment.AnimationState.LOGIN) {
            presenter.authenticate(email, password)
        } else {
            presenter.submitIfValid(email, password) { presenter.fragment.listener.onSignUp(email, password) }
        }
    }
}
