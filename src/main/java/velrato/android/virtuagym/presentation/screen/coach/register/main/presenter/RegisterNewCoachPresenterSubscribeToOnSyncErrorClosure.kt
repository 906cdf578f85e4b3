/*
 * Shows a sync failure's status message as the signup error, then logs the presenter out.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.data.api.errorhandling.HttpError

internal class RegisterNewCoachPresenterSubscribeToOnSyncErrorClosure(
    private val presenter: RegisterNewCoachPresenter,
) : suspend (HttpError?) -> Unit {

    override suspend fun invoke(error: HttpError?) {
        // A null error, response or status message each give an empty string.
        val errorMessage = error?.httpResponse?.statusMessage ?: ""
        presenter.view.showSignupError(errorMessage)
        presenter.logout()
    }
}
