/*
 * Suspend function object that ignores its scope argument and only calls the presenter's diary
 * event item interactor method markEventActivitiesInPast3MonthsDone.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import kotlinx.coroutines.CoroutineScope

internal class DiaryPresenterMarkUndoneEventActivitiesDoneClosure(
    val presenter: DiaryPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.diaryEventItemInteractor.markEventActivitiesInPast3MonthsDone()
    }
}
