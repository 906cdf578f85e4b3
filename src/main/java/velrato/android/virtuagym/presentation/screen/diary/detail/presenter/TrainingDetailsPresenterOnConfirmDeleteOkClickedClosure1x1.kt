package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * The single-day delete of the delete dialog: every item was selected just before, so the whole
 * day's selection is deleted.
 */
internal class TrainingDetailsPresenterOnConfirmDeleteOkClickedClosure1x1(
    private val presenter: TrainingDetailsPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.deleteAllSelectedItems()
    }
}
