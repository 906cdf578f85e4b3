/*
 * Coroutine body that hands off to the diary event item interactor, which marks event activities
 * from the past three months as done.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import kotlinx.coroutines.CoroutineScope

internal class HomeMyPlanPresenterMarkUndoneEventActivitiesDoneClosure(private val presenter: HomeMyPlanPresenter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.diaryEventItemInteractor.markEventActivitiesInPast3MonthsDone()
    }
}
