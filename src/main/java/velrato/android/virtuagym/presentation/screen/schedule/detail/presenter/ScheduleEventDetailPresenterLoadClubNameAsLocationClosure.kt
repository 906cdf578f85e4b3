/*
 * Fetches the club for the view's club id and shows its name as the event location. A failed
 * lookup is only logged, and any other result leaves the view unchanged.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.domain.api.ApiResult
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailPresenterLoadClubNameAsLocationClosure(
    private val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiResult = presenter.clubRequesterRepository.getClub(presenter.view.clubId)
        when (apiResult) {
            is ApiResult.Success -> presenter.view.setLocation(apiResult.data.name)
            is ApiResult.Error -> Logger.log(apiResult.exception.message)
            else -> {}
        }
    }
}
