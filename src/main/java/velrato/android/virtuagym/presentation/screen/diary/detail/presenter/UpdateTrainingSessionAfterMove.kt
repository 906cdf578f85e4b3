package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import java.util.ArrayList
import java.util.Date

/**
 * Updates the TrainingSession for the current day after a move of activities on that day. This is done by
 * creating a new TrainingSession for the current day if no activities are left on it.
 * @param date Date of the current day that we are editing.
 * @param activitiesBeingMoved ArrayList of diaryItemIds of activities that are being moved.
 */
internal suspend fun TrainingDetailsPresenter.updateTrainingSessionAfterMove(
    date: Date,
    activitiesBeingMoved: ArrayList<Long>
) {
    // Without a current day there is nothing to check, so nothing is created.
    if (currentDay() == null) return
    val dayItems = diaryDayInteractor.loadListItems(day, getTrainingSessionId())

    // Only create a new TrainingSession if no activities are left on this day
    if (dayItems.flattenDiaryDayItems().isNotEmpty() || isPlanInstance()) return

    // create a training session for this day with the ids of the moved activities
    TrainingSessionInteractor.createTrainingSession(userDetails.getUserId(), date, null, activitiesBeingMoved)
}
