package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * After the day's list is loaded, habits of the day's week that its activities completed are
 * shown in the habit-completed bottom sheet (the interactor leaves out those already shown).
 */
internal class TrainingDetailsPresenterHandleHabitUpdateLogicClosure(
    private val presenter: TrainingDetailsPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val habitsThisWeek = presenter.habitWeekInteractor.retrieveAndProcessHabitsForWeek(presenter.day.startOfWeek())
        val interactor = presenter.habitCompletedBottomSheetInteractor
        val habitsToShowBottomSheet = interactor.loadCompletedHabitsForBottomSheet(habitsThisWeek)
        if (habitsToShowBottomSheet.isNotEmpty()) {
            interactor.showHabitCompletedBottomSheet(habitsToShowBottomSheet, presenter.activity)
        }
    }
}
