/*
 * Coroutine body that waits half a second, then sets the confirmation view's title to the given
 * text and shows it.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomeMyPlanPresenterShowConfirmationClosure(
    private val presenter: HomeMyPlanPresenter,
    private val confirmationText: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends the coroutine without blocking the thread.
        delay(500)
        with(presenter.view.binding) {
            confirmationView.setTitle(confirmationText)
            confirmationView.show()
        }
    }
}
