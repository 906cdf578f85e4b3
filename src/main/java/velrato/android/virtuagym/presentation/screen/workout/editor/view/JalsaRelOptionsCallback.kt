/*
 * Runs one of six editor actions, chosen by the variant number, on the argument it receives.
 * Variants 0 to 3 fill a bottom sheet with difficulty, goal, days-per-week or privacy items, mark
 * the presenter's current value as selected, and pass a JalsaRelPresenterCallback built with a
 * per-sheet number. The remaining variants take a day index and read the checked activities and
 * that day. They delete the day and scroll to it, then subscribe to adding the activities under
 * its dayId. Each subscription is kept in the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.res.Resources
import android.view.View
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.subscribeWith
import rx.Single
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.CallAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenterCallback
import velrato.android.virtuagym.pro.huxsport.R

class JalsaRelOptionsCallback(val activity: JalsaRelActivity, val variant: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when(variant){
            0 -> {
                val view = argument as View
                val presenter = activity.presenter
                val editor = presenter.view
                val currentlySelectedDifficulty = presenter.difficulty
                // Each sheet gives JalsaRelPresenterCallback its own number: 7 here, 3 for goal, 1
                // for days per week and 2 for privacy.
                val level = 7

                val callback = JalsaRelPresenterCallback(presenter, level)
                val difficulties = Difficulty.values()
                val items = ArrayList<BottomSheetFilterOptionItem>(difficulties.size)
                for (difficulty in difficulties) {
                    val resources: Resources = editor.resources
                    // The item id is the difficulty's id widened to Long, and only the entry equal
                    // to the presenter's difficulty is marked selected.
                    items.add(BottomSheetFilterOptionItem(difficulty.id.toLong(), resources.getString(difficulty.titleResId), difficulty == currentlySelectedDifficulty))
                }

                editor.showOptionsBottomsheet(R.string.level, items, callback)
            }

            1 -> {
                val view = argument as View
                val presenter = activity.presenter
                val editor = presenter.view
                val goals = presenter.goals
                val currentlySelectedGoal = presenter.selectedGoal

                val level = 3
                val callback = JalsaRelPresenterCallback(presenter, level)

                val goalItems = ArrayList<BottomSheetFilterOptionItem>(goals.size)
                for (goal in goals) {
                    // Goals supply their id and name directly, and selection is decided by
                    // equality with selectedGoal.
                    goalItems.add(BottomSheetFilterOptionItem(goal.id, goal.name, goal == currentlySelectedGoal))
                }

                editor.showOptionsBottomsheet(R.string.goal, goalItems, callback)
            }

            2 -> {
                val view = argument as View
                val presenter = activity.presenter
                val editor = presenter.view
                val currentDayNumber = presenter.dayNumber

                val level = 1
                val callback = JalsaRelPresenterCallback(presenter, level)
                val items = ArrayList<BottomSheetFilterOptionItem>()
                // Days 1 to 7 are offered, and each item's id is the day count itself. For
                // example, day 3 gets id 3, a plural label formatted with 3, and is selected when
                // dayNumber is 3.
                for (day in (1..7)) {
                    items.add(BottomSheetFilterOptionItem(day.toLong(),
                                                  editor.resources.getQuantityString(R.plurals.day_per_week_plural, day, day), currentDayNumber == day))
                }

                editor.showOptionsBottomsheet(R.string.days_per_week, items, callback)
            }

            3 -> {
                val view = argument as View
                val presenter = activity.presenter
                val editor = presenter.view
                val currentPrivacy = presenter.privacy

                val level = 2
                val callback = JalsaRelPresenterCallback(presenter, level)

                val presetPrivacies = Privacy.WORKOUT
                val privacies = ArrayList<BottomSheetFilterOptionItem>(presetPrivacies.size)
                // Only the privacies in Privacy.WORKOUT are listed, each identified by its ordinal
                // rather than by a separate id.
                for (privacy in presetPrivacies) {
                    privacies.add(BottomSheetFilterOptionItem(privacy.ordinal.toLong(), editor.resources.getString(privacy.nameResId), privacy == currentPrivacy))
                }

                editor.showOptionsBottomsheet(R.string.workout_visibility, privacies, callback)
            }

            4 -> {
                // Here the argument must be an Int index into the days list, or the cast throws a
                // ClassCastException.
                val id = argument as Int
                val presenter = activity.presenter
                val checkedActivityIds = presenter.selectedActivityItems
                // The checked activities are gathered, and the day item is fetched, before
                // deleteDay runs. The later add therefore uses values read before that change.
                val addedActivities = presenter.daysInteractor.collectActivities(checkedActivityIds)
                // The entry at this index must be a JalsaRelDayListItem, or the cast fails.
                val day = presenter.daysInteractor.days[id] as JalsaRelDayListItem
                presenter.deleteDay(day)
                val editor = presenter.view
                editor.scrollToPosition(id)
                val subscription = presenter.addActivitiesToDay(day.dayId,
                        addedActivities).subscribeWith {
                    // The result of adding the activities is handed to the callback built with
                    // number 4.
                    JalsaRelPresenterCallback(presenter, 4).invoke(it)
                }
                // Keeping the subscription in the presenter's set ties its lifetime to the
                // presenter.
                presenter.subscriptions.add(subscription)
            }


            else -> {
                val id = argument as Int
                val presenter = activity.presenter
                // Picking the index that is already selected cancels modify mode and skips every
                // other step.
                if (id == presenter.daysInteractor.selectedIndex) {
                    presenter.modifyModePresenter.cancel()
                } else {
                    val checkedActivityIds = presenter.selectedActivityItems
                    val addedActivities = presenter.daysInteractor.collectActivities(checkedActivityIds)
                    val day = presenter.daysInteractor.days[id] as JalsaRelDayListItem
                    presenter.deleteDay(day)
                    val editor = presenter.view
                    editor.scrollToPosition(id)

                    // Unlike variant 4, the add is followed by a second Single from CallAdapter
                    // wrapping SwitchedFunction1(18) over the same checked ids. The final result
                    // goes to the callback built with number 6.
                    val subscription = presenter.addActivitiesToDay(day.dayId, addedActivities)
                            .flatMap { CallAdapter(SwitchedFunction1(18, presenter, checkedActivityIds), 1).call(it) as Single<*> }
                            .subscribeWith {
                                    JalsaRelPresenterCallback(presenter, 6).invoke(it)
                            }

                    presenter.subscriptions.add(subscription)
                }
            }
        }


    }
}
