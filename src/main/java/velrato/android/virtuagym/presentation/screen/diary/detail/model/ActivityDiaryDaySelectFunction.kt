/*
 * Adapts one interactor into a single-argument function whose behavior is fixed by the type given
 * at construction. Types 0 and 1 pass a diary day item to the interactor. Type 2 records an
 * activity as done with its calories and saves it. Any other type looks up an activity's
 * definition.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.extensions.applySchedulers
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

// The type selects which step of the interactor this function performs.
class ActivityDiaryDaySelectFunction(val interactor: ActivityDiaryDaySelectInteractor, val type: Int) : Function1<Any?, Any> {

    override operator fun invoke(obj: Any?): Any {
        // The argument is cast to the class each branch expects, so a mismatched object fails with
        // a ClassCastException.
        when (type) {
            0 -> {
                val activity = obj as ActivityDiaryDayItem
                return interactor.markAsDone(activity)
            }
            1 -> {
                val daySchedulerItem = obj as ActivityDiaryDayItem
                return interactor.markAsNotDone(daySchedulerItem)
            }
            2 -> {
                val activityInfo = obj as ActivityInfo
                val activityInfoInteractor = interactor.activityInfoInteractor
                val calorieCalculator = activityInfoInteractor.activityCalorieCalculator
                // Calories come from the activity info and the weight stored in the calculator's
                // user details.
                val kcal = calorieCalculator.calculateActivityCalories(activityInfo, calorieCalculator.userDetails.weight)
                // The !! throws if the info has no activity, before anything is changed or saved.
                val activity = activityInfo.activity!!
                activity.kcal = kcal
                activity.markDone()

                // The calories are set and the activity marked done before update, so the saved
                // record includes both.
                return activityInfoInteractor.activityDataMapper.update(activity).applySchedulers()
            }
            else -> {
                // Any type other than 0, 1 or 2, such as 3 or -1, falls into this branch.
                val activity = obj as Activity
                // The found definition is wrapped together with the same activity as an
                // ActivityInfo.
                return interactor.activityDefinitionRepository.findByRemoteId(activity.definitionRemoteId)
                        .map { definition -> ActivityInfo(activity, definition) }
            }
        }
    }
}
