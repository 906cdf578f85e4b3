/*
 * Suspend function object that sends the unlike request for the presenter's current stream item.
 * An API Success refreshes the like state and an API Error reports failure. Any thrown exception
 * is logged and also reported through onUnlikeFailed.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter

import velrato.android.common.domain.api.ApiResult
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

internal class StreamItemBasePresenterUnlikePostClosure(
    val presenter: StreamItemBasePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val socialUpdate = presenter.streamItem.socialUpdate
            val remoteId = socialUpdate.remoteId

            // The second argument 0 is what this call passes to likeSocialUpdate; a result that is
            // neither Success nor Error triggers no callback.
            val result = presenter.socialUpdateApiRepository.likeSocialUpdate(remoteId, 0)
            if (result is ApiResult.Success) {
                presenter.refreshLikeState()
            } else if (result is ApiResult.Error) {
                presenter.onUnlikeFailed()
            }
        } catch (e: Throwable) {
            Logger.recordException(e)
            presenter.onUnlikeFailed()
        }
    }
}
