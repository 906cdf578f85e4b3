/*
 * Loads the multiple-selection options once and stores them in a new SelmeRoSetup on the
 * presenter. The options come from either the VOD or the club filter interactor, depending on the
 * screen's content type.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutOverviewPresenterOnSelmeRoClickedClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Options that are already present are kept, so the interactor is asked only while the
        // setup has none.
        if (presenter.selmeRoSetup.options.isNotEmpty()) return

        // The when covers both content types, so every screen config yields options from exactly
        // one interactor.
        suspend fun getOptions() = when (presenter.view.config.contentType) {
            VideoWorkoutContentType.VOD_VIDEO -> {
                presenter.videoWorkoutVodFilterInteractor.getSelmeRoOptions()
            }
            VideoWorkoutContentType.CLUB_VIDEO -> {
                presenter.videoWorkoutClubFilterInteractor.getSelmeRoOptions()
            }
        }

        // The setup is replaced as a whole with multiple selection and the freshly loaded options.
        presenter.selmeRoSetup = SelmeRoSetup(SelmeRoSetup.SelectionType.MULTIPLE, getOptions())
    }
}
