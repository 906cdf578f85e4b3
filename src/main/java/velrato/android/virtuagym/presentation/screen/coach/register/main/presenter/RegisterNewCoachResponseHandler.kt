/*
 * Turns a signup or login API result into presenter and view actions. A successful signup is
 * tracked with "email" as its method and triggers a user update, and a successful login starts the
 * login sync. Other failures dismiss the loading dialog and show the server's status message. A
 * null result shows a generic error, and on the login path it also logs out.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivityShowEmailAlreadyInUseDialogClosure
import velrato.android.virtuagym.pro.huxsport.R

// type 0 handles the register user response, any other type the login response
class RegisterNewCoachResponseHandler(
    private val presenter: RegisterNewCoachPresenter,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast expects an AccessResponse or null; any other value type throws
                // ClassCastException.
                val response = (value as AccessResponse?)
                if (response == null) {
                    presenter.showError(null)
                } else if (response.isSuccessful()) {
                    val params = AnalyticsParameterBuilder()
                    params.addParameter(AnalyticsParameterEvent.METHOD, "email")
                    presenter.analyticsInteractor.trackActionWithBuilder(
                        AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL,
                        params
                    )
                    presenter.updateUser()
                } else if (response.isEmailInUse) {
                    // An email already in use gets a prompt dialog instead of the inline signup
                    // error.
                    presenter.view.dismissLoadingDialog()
                    val view = presenter.view
                    view.dialogFactory.getPromptDialogWithMessage(
                        view.resources.getString(
                            R.string.coach_app_already_virtuagym_member_message
                        )
                    ).apply {
                        // The email-in-use prompt's buttons go to the closure that is built with
                        // the view.
                        listener = CoachOnboardingActivityShowEmailAlreadyInUseDialogClosure(view)
                    }.show()
                } else {
                    presenter.view.dismissLoadingDialog()
                    val statusMessage = response.getStatusMessage()
                    presenter.view.showSignupError(statusMessage)
                }
            }
            else -> {
                // Any non-zero type lands here, so a handler built with type 1 or -1 casts to
                // ApiResponse.
                val response = value as ApiResponse?
                if (response == null) {
                    presenter.showError(null)
                    // Unlike the signup branch, a null login response also logs the presenter out.
                    presenter.logout()
                } else if (response.isSuccess()) {
                    // The loading dialog stays open on success; only the failure paths in this
                    // handler dismiss it.
                    presenter.syncWorkerManager.startSync(
                        FitnessSyncWorkerType.LOGIN_SYNC.type
                    )
                } else {
                    presenter.view.dismissLoadingDialog()
                    val statusMessage = response.statusMessage
                    presenter.view.showSignupError(statusMessage)
                }
            }
        }
    }
}
