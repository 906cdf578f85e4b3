package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a coroutine body; the scope argument goes unused.
 */
internal class ScheduleEventDetailPresenterOnScheduleEventLoadedClosure1x2(
    val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Looks up whether OBVADOR is enabled for the club shown by the view, and stores the
        // answer on the presenter.
        presenter.showObvador = presenter.clubFeatureRepository.featureIsEnabledInClub(
            presenter.view.clubId,
            ClubFeatureOption.OBVADOR
        )
    }
}
