/*
 * Suspend function object that forwards a clicked diary list item to the presenter's click
 * interactor, tagged with the diary overview analytics screen and an added-multiple-times flag.
 * Only a DiaryWorkoutItem can raise the flag: its click loads the diary items for that workout's
 * day and checks the workout entries for repeated plan instance ids. Any other item skips the load
 * and passes false.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import kotlinx.coroutines.CoroutineScope

internal class DiaryPresenterOnItemClickedClosure(
    val item: ListItem,
    val outerPresenter: DiaryPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var addedMultipleTimes = false
        val workoutItem = item as? DiaryWorkoutItem
        if (workoutItem != null) {
            val presenter = outerPresenter
            val workoutItemTimestamp = workoutItem.timestamp

            val day = workoutItemTimestamp.withTime(0, 0, 0)
            val endOfDay = workoutItemTimestamp.endOfDay()

            val diaryItems =
                presenter.diaryItemInteractor.getDiaryItemsForDays(day, endOfDay, null, false)

            // A workout whose plan instance occurs more than once on that day counts as added multiple times
            val seenIds = LinkedHashSet<Long>()
            val duplicates = LinkedHashSet<Long>()
            for (diaryItem in diaryItems) {
                // Set.add returns false when the id is already present, so second and later
                // occurrences go into duplicates; for example ids 5, 7, 5 give duplicates {5}.
                if (diaryItem is DiaryWorkoutItem && !seenIds.add(diaryItem.planInstanceLocalId)) {
                    duplicates.add(diaryItem.planInstanceLocalId)
                }
            }
            // Only a repeat of the clicked workout's own plan instance that day sets the flag.
            if (duplicates.contains(workoutItem.planInstanceLocalId)) {
                addedMultipleTimes = true
            }
        }

        outerPresenter.diaryItemClickInteractor.onItemClicked(item, AnalyticsScreen.DIARY_OVERVIEW, addedMultipleTimes)
    }
}
