/*
 * Sends a join-change request for the challenge shown in the presenter's view and updates the
 * screen from the result. The request and the success action are passed in, so one closure serves
 * any request with this shape. A successful response calls onJoined. An unsuccessful HTTP response
 * and a thrown failure each hide the loader, but they show different messages. The scope argument
 * is not read.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ChallengeDetailPresenterSendJoinChangeRequestClosure(
    val presenter: ChallengeDetailPresenter,
    val joinRequest: suspend (Long) -> Response<Void>,
    val onJoined: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the view has no challenge, !! throws a NullPointerException, which the catch
            // below treats as a general failure.
            val challengeId = presenter.view.challenge!!.remoteId

            val response = joinRequest(challengeId)

            // Retrofit counts status codes 200 to 299 as successful, so a 404, for example, takes
            // the else branch.
            if (response.isSuccessful) {
                onJoined()
            } else {
                // message() is the HTTP status message, which is shown to the user unchanged.
                val message: String = response.message()
                Logger.recordException(Exception(message))

                presenter.view.hideLoader()
                presenter.view.showStatusMessage(message)
            }
        } catch (throwable: Throwable) {
            // CancellationException is rethrown so coroutine cancellation propagates and is not
            // reported as a network error.
            if (throwable is CancellationException) throw throwable
            // Any other thrown failure, including network errors, is logged, then the loader is hidden
            // so the screen is not left spinning.
            Logger.recordException(throwable)

            presenter.view.hideLoader()
            presenter.view.dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
        }
    }
}
