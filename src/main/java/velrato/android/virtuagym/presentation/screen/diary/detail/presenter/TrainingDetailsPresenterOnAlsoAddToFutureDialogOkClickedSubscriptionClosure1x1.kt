package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The member chose to plan the just added activities on later days of the plan as well: they are
 * copied to each chosen date, into the screen's plan instance (and its session there, if any).
 */
internal class TrainingDetailsPresenterOnAlsoAddToFutureDialogOkClickedSubscriptionClosure1x1(
    private val presenter: TrainingDetailsPresenter,
    private val selectedDates: List<Timestamp>,
    private val selectedActivities: List<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val planInstanceIds = presenter.view.getPlanInstanceIds()
        for (date in selectedDates) {
            presenter.copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
                ArrayList(selectedActivities),
                date,
                planInstanceIds.first,
                planInstanceIds.second,
                false
            )
        }
        presenter.view.showToast(R.string.activity_added_to_future_plan_days, selectedDates.size)
    }
}
