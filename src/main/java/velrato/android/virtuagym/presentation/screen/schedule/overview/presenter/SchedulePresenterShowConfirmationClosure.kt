/*
 * Shows the confirmation banner with the given text after a half-second pause, running as a
 * suspending block in the caller's coroutine scope.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SchedulePresenterShowConfirmationClosure(
    private val presenter: SchedulePresenter,
    private val confirmationText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This delay can be cancelled, so if the scope is cancelled during the pause, the banner
        // is never shown.
        delay(500L)
        presenter.view.binding.confirmationView.run {
            setTitle(confirmationText)
            show()
        }
    }
}
