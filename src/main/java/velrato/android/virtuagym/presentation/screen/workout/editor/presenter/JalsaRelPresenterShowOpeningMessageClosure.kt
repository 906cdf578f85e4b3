/*
 * Shows a long snackbar on the editor's root view, using the string resource id held in
 * lazyFirstView; a value of zero or less shows nothing.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class JalsaRelPresenterShowOpeningMessageClosure(
    private val presenter: JalsaRelPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messageResId = presenter.view.lazyFirstView.value
        if (messageResId > 0) {
            // delay suspends this coroutine instead of blocking its thread.
            delay(500)
            val rootView = presenter.view.binding.root
            Snackbar.make(rootView, rootView.resources.getText(messageResId), Snackbar.LENGTH_LONG).show()
        }
    }
}
