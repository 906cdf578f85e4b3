/*
 * Fills the workout editor from a loaded ElraLor and its activities grouped by day, or refreshes
 * only the day activities, depending on kind. For kind 0 the work runs in a fixed order. It sets
 * the ElraLor on the presenter, builds the image list, rebuilds the day list, then copies the
 * plan's fields into presenter state and the view. The presenter's interactors own the lists being
 * mutated, and the view receives them at the end.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelWorkoutImagesInteractorGetWorkoutImagesInlinedSortByClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelAddDayItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Any kind other than 0 takes the refresh-only branch. Both branches cast p1 and p2 unchecked, so
 * wrong argument types throw ClassCastException, and both return true.
 */
class JalsaRelDefinitionHandler(val presenter: JalsaRelPresenter, val kind: Int) : Function2<Any?, Any?, Boolean> {
  override fun invoke(p1: Any?, p2: Any?): Boolean {
    when (kind) {
      0 -> {
        p1 as ElraLor
        p2 as LinkedHashMap<Int, MutableList<Activity>>
        presenter.elraLor = p1
        presenter.coroutineScope.launch(block = JalsaRelPresenterLoadGoalOptionsClosure(presenter))
        val view = presenter.view
        with(presenter.workoutImagesInteractor) {
          // The plan's own image comes first, followed by the bundled images
          val image = p1.image
          if (!image.isNullOrEmpty()) {
            images.add(JalsaRelImageItem(nextImageId, null, image))
            nextImageId++
          }
          // Names equal to the plan's own image are skipped, so that image is not listed twice.
          for (imageName in resourceRetriever.getStringArray(R.array.workout_editor_images)) {
            if (imageName != image) {
              images.add(JalsaRelImageItem(nextImageId, null, imageName))
              nextImageId++
            }
          }
          // The shuffle runs before the sort, and sortWith is stable. Items the comparator treats
          // as equal therefore keep their shuffled order.
          Collections.shuffle(images)
          // With a plan image, only the item whose thumbnail matches it is selected. Without one,
          // the first item after shuffling is selected; for example, [c, a, b] selects c.
          if (!image.isNullOrEmpty()) {
            for (imageItem in images) {
              imageItem.isSelected = imageItem.thumbnail == image
            }
          } else {
            images.forEachIndexed { index, imageItem ->
              imageItem.isSelected = index == 0
            }
          }
          images.sortWith(JalsaRelWorkoutImagesInteractorGetWorkoutImagesInlinedSortByClosure())
          // Item without an image at the end of the list
          val emptyImageItem = JalsaRelImageItem(nextImageId, null, null)
          nextImageId++
          images.add(emptyImageItem)
          // The view receives a copy, so later changes to the interactor's list do not reach it
          // directly.
          view.setWorkoutImages(ArrayList<Any>(images))
        }
        with(presenter.daysInteractor) {
          loadDays(p2, p1.daysWithActivities)
          // The day items are rebuilt from scratch on each load.
          dayItems.clear()
          if (dayNumbers.isEmpty()) {
            // A plan with no days still shows one selected day, with key 0 and position 1.
            dayItems.add(JalsaRelDayListItem(0, 1, true))
          } else {
            // Positions are 1-based, and the selected flag follows the interactor's current
            // selectedDayIndex.
            dayItems.addAll(dayNumbers.entries.mapIndexed { index, dayNumberEntry ->
              JalsaRelDayListItem(dayNumberEntry.key, index + 1, index == selectedDayIndex)
            })
          }
          // The add-day item is always appended last, and day deletion relies on that.
          dayItems.add(JalsaRelAddDayItem())
          presenter.daysInteractor.selectDay(0)
        }
        val titleEditMode = presenter.resourceRetriever.getString(R.string.workout_editor_title_edit)
        presenter.view.supportActionBar?.title = titleEditMode
        with(presenter) {
          view.binding.name.setText(p1.name)
          view.binding.description.setText(p1.description)
          difficulty = p1.difficulty
          // The days-per-week value is clamped to 1..7; for example, 0 becomes 1 and 9 becomes 7.
          dayNumber = p1.daysPerWeek.coerceAtLeast(1).coerceAtMost(7)
          privacy = p1.privacy
          view.setDifficulty(difficulty)
          view.setDaysPerWeek(dayNumber)
          view.setPrivacy(privacy)
          updateDayTitle()
          view.setDayItems(daysInteractor.dayItems)
          showActivities(daysInteractor.getSelectedActivities())
          val trainingPlanWeightsEnabled = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "enable_training_plan_weights", false)
          // Without coaching features or the preference, return@with leaves only this block. The
          // starting weight input stays unshown, but isDirty is still set below.
          if (!userDetails.hasCoachingFeatures() || !trainingPlanWeightsEnabled) {
            return@with
          }
          view.binding.startingWeightInput.visible()
          view.setStartingWeightsEnabled(false)
          // The search looks across the activities of all days for the first one with any set
          // weight above zero.
          val firstNonZeroWeightActivity = daysInteractor.activitiesByDay.values.flatten().firstOrNull {
            it.sets.any { set -> set.weight.value > 0f }
          }
          if (firstNonZeroWeightActivity == null) {
            return@with
          }
          // goalsLoaded and enabled starting weights only happen when such an activity exists.
          goalsLoaded = true
          view.setStartingWeightsEnabled(true)
        }
        presenter.isDirty = true
        return true
      }
      else -> {
        p1 as ElraLor
        p2 as LinkedHashMap<Int, MutableList<Activity>>
        with(presenter.elraLor) {
          // Only daysWithActivities is copied onto the existing ElraLor. Its name, image and other
          // fields are kept.
          daysWithActivities = p1.daysWithActivities
          with(presenter.daysInteractor) {
            loadDays(p2, p1.daysWithActivities)
          }
          presenter.showActivities(presenter.daysInteractor.getSelectedActivities())
        }
        return true
      }
    }
  }
}
