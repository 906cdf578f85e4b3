/*
 * Suspend closure that fills the detail screen: it loads activity info, then video info, then
 * refreshes the heart-rate box and sharing button, each call starting after the previous one
 * returns.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutDetailPresenterOnViewCreatedClosure(
    private val presenter: VideoWorkoutDetailPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadActivityInfo()
        presenter.loadVideoInfo()
        presenter.updateHeartRateBox()
        presenter.updateSharingButton()
    }
}
