/*
 * Suspend function object that gets the likers text for the presenter's current stream item from
 * the likers interactor, then shows the view's likers button with that text.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter

import velrato.android.common.extensions.setVisible
import kotlinx.coroutines.CoroutineScope

internal class StreamItemBasePresenterUpdateLikersButtonClosure(
    val presenter: StreamItemBasePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val likersText = presenter.streamItemLikersInteractor.retrieveLikersText(presenter.streamItem)

        presenter.view.binding.likersButton.setVisible()
        presenter.view.binding.likersButton.text = likersText
    }
}
