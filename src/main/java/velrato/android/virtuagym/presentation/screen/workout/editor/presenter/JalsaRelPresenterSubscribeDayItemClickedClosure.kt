package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem

internal class JalsaRelPresenterSubscribeDayItemClickedClosure(
    private val presenter: JalsaRelPresenter,
) : suspend (JalsaRelDayListItem) -> Unit {

    override suspend fun invoke(dayListItem: JalsaRelDayListItem) {
        // Modify mode is ended before the day is selected so the list leaves its edit state first.
        presenter.modifyModePresenter.finishModifyMode()
        presenter.selectDay(dayListItem)
    }
}
