/*
 * Suspend function over a CoroutineScope; its body calls sendVerificationEmail on the given
 * presenter and returns nothing.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter

import kotlinx.coroutines.CoroutineScope

class StreamItemBasePresenterOnLikeFailedClosure(
    private val presenter: StreamItemBasePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.sendVerificationEmail()
    }
}
