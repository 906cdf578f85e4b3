/*
 * Fills the shared future-plan-day remove interactor's removal state from the deleted items, the
 * screen's day, and the view's plan instance ids and plan day, then asks the interactor to search
 * with that state. The state stays on the interactor after this returns. The yes/no prompt opens
 * only when the search finds activities.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityShowRemoveSimilarActivitiesFromFuturePlanDaysDialogClosure
import velrato.android.virtuagym.pro.huxsport.R

/**
 * After activities were deleted from a plan day, the later days of the same plan day are looked
 * up for activities of the same definitions; when there are some, the member is asked whether to
 * remove them too.
 */
internal class TrainingDetailsPresenterAskToRemoveSimilarActivitiesFromFuturePlanDaysClosure(
    private val presenter: TrainingDetailsPresenter,
    private val deletedActivityItems: List<ActivityDiaryDayItem>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val view = presenter.view
        val planInstanceIds = view.getPlanInstanceIds()
        val interactor = presenter.futurePlanDayRemoveInteractor
        // mapNotNull drops items without an activity definition remote id from the first list and
        // items without a name from the second, so the lists can differ in length: three deleted
        // items, one lacking an activity, give two ids but up to three names.
        interactor.removalState = ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState(
            deletedActivityItems.mapNotNull { item -> item.activity?.definitionRemoteId }.toMutableList(),
            deletedActivityItems.mapNotNull { item -> item.name }.toMutableList(),
            presenter.day,
            planInstanceIds.first,
            planInstanceIds.second,
            view.getPlanDay()
        )
        val removalState = interactor.hasSimilarActivitiesInFuturePlanDays()
        // An empty result ends here without any prompt. Otherwise a dialog with no title, the
        // prompt text and yes/no buttons is shown.
        if (removalState.activities.isNotEmpty()) {
            val dialog = view.dialogFactory.getPromptDialogWithTitleAndButtons(
                null,
                R.string.dialog_also_remove_activity_future_plan_days,
                R.string.yes,
                R.string.no
            )
            dialog.listener = TrainingDetailsActivityShowRemoveSimilarActivitiesFromFuturePlanDaysDialogClosure(view)
            dialog.show()
        }
    }
}
