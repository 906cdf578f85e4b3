/*
 * Drives one day page of the calendar diary, sitting between a CalendarDayPageFragment and the
 * repositories and interactors that read and change that day's activities, workouts and habits.
 * loadItems pulls the day's diary items, compares them with the previous list to choose between a
 * removal animation, per-item moves or a full redraw, and records which plan instances repeat on
 * the page. A menu tap leads to onActionSelected, which stores the item in selectedItem, then
 * either opens a date picker (which ends in moveItemTo or copyItemTo) or a delete prompt (which
 * ends in onConfirmDeleteOkClicked). Those later steps read selectedItem,
 * selectedDeleteTrainingOption and duplicateWorkoutIds, so they depend on the earlier calls having
 * set them. After changes, the presenter reports results through fragment.notifyConfirmation,
 * updates plan instance durations and queues habit streak updates.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdate
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakUpdateDataMapper
import velrato.android.activity_core.domain.db.habitstreakupdate.operation.InsertHabitStreakUpdates
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryGpsPathActivityItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHabitItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DoableDiaryItem
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model.CalendarDayPageInteractor
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class CalendarDayPagePagePresenter @Inject constructor() : Presenter() {

  @Inject lateinit var deletePlanInstanceInteractor: DeletePlanInstanceInteractor

  @Inject lateinit var activityRepository: ActivityRepository

  @Inject lateinit var activityDataMapper: ActivityDataMapper

  @Inject lateinit var userDetails: UserDetails

  @Inject lateinit var analyticsInteractor: AnalyticsInteractor

  @Inject lateinit var planInstanceDurationInteractor: PlanInstanceDurationInteractor

  @Inject lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

  @Inject lateinit var moveActivitiesInteractor: MoveActivitiesInteractor

  @Inject lateinit var habitStreakUpdateDataMapper: HabitStreakUpdateDataMapper

  @Inject lateinit var habitInteractor: HabitInteractor

  @Inject lateinit var progressLoggingInteractor: ProgressLoggingInteractor

  @Inject lateinit var bodyMetricRepository: BodyMetricRepository

  @Inject lateinit var navigator: Navigator

  /**
   * The page this presenter updates. loadItems, the menu handlers and the feedback methods all
   * call into it.
   */
  lateinit var fragment: CalendarDayPageFragment

  /**
   * The item that the current action applies to. onActionSelected sets it, and the delete, copy
   * and move paths cast it to a concrete item type.
   */
  lateinit var selectedItem: ListItem

  @Inject
  lateinit var calendarDayPageInteractor: CalendarDayPageInteractor

  @Inject
  lateinit var diaryItemClickInteractor: DiaryItemClickInteractor

  @Inject
  lateinit var confirmationTextFactory: ConfirmationTextFactory

  /**
   * Options shown in the multi-day delete dialog. The list is rebuilt each time that dialog opens.
   */
  var deleteOptions = ArrayList<DeleteTrainingOption>()
  /**
   * The delete mode that onConfirmDeleteOkClicked acts on. It must be assigned before confirmation
   * runs.
   */
  lateinit var selectedDeleteTrainingOption: DeleteTrainingOption
  /**
   * The list last handed to the page. loadItems compares it with the fresh list to decide how to
   * animate.
   */
  var items: List<ListItem> = ArrayList()

  /**
   * Plan instance local ids that appear on more than one workout item of the current day.
   * loadItems fills it, and the DELETE branch reads it.
   */
  val duplicateWorkoutIds = LinkedHashSet<Long>()

  interface View {
  }

  fun loadItems(
    pushedActivities: DiaryModifiedActivitiesData?
  ) {
    // Each call starts a new coroutine. Two quick calls can therefore interleave their reads and
    // writes of items and duplicateWorkoutIds.
    coroutineScope.launch {
      val selectedDate = fragment.getSelectedDate()
      val androidItems = calendarDayPageInteractor.getDiaryItemsForDay(selectedDate)

      // One plan instance can be linked to more than one diary item; those plan instances
      // are collected as duplicates.
      val alreadyWorkoutIds = mutableSetOf<Long>()
      // The set is cleared before each scan, so duplicates found for a previous day do not leak
      // into this one. Example: workout items with planInstanceLocalId 5, 5 and 7 leave the set as
      // {5}.
      duplicateWorkoutIds.clear()
      androidItems.forEach { item ->
        if (item is DiaryWorkoutItem) {
          if (alreadyWorkoutIds.contains(item.planInstanceLocalId)) {
            duplicateWorkoutIds.add(item.planInstanceLocalId)
          } else {
            alreadyWorkoutIds.add(item.planInstanceLocalId)
          }
        }
      }

      if (androidItems.isNotEmpty()) {
        var animated = false
        var moved = false
        // When the new list is shorter, exactly one removal is assumed. The first old item whose
        // uniqueId is missing from the new list is taken as the removed one.
        if (items.size > androidItems.size) {
          var removedIndex = -1

          // Remove the item
          for ((i, oldItem) in items.withIndex()) {
            var found = false
            for (newItem in androidItems) {
              if (newItem.uniqueId == oldItem.uniqueId) {
                found = true
                break
              }
            }
            if (!found) {
              removedIndex = i
              break
            }
          }

          // The removal animates only if deleting that single index from the old ids gives exactly
          // the new ids in the same order. Example: old [a, b, c] and new [a, c] give removedIndex
          // 1 and a match, so removeItem(1) runs. New [c, a] fails the check and falls through to
          // a full redraw.
          if (removedIndex >= 0 &&
            items.filterIndexed { i, _ -> i != removedIndex }.map { it.uniqueId } == androidItems.map { it.uniqueId }
          ) {
            fragment.removeItem(removedIndex)
            animated = true
          }
          // items is updated whether or not the animation ran. Without animation, the full redraw
          // below still shows the new list.
          items = androidItems
        } else if (items.isNotEmpty()) {
          // A same-size or longer list is matched item by item on both viewType and uniqueId. A
          // new item with no match triggers no move.
          for ((i, newItem) in androidItems.withIndex()) {
            val oldIndex =
              items.indexOfFirst { it.viewType == newItem.viewType && it.uniqueId == newItem.uniqueId }
            if (oldIndex >= 0) {
              // This assumes every matched item is a DoableDiaryItem. A matched item of any other
              // type makes the cast throw.
              val newDoableItem = newItem as DoableDiaryItem
              val oldDoableItem =
                items[oldIndex] as DoableDiaryItem
              // Only an item that has just become done and now sits at a later index is animated
              // as a move. After any move, the full redraw is skipped.
              if (newDoableItem.isDone &&
                i > oldIndex &&
                !oldDoableItem.isDone
              ) {
                // Move the item
                fragment.moveItem(oldIndex, i, newItem)
                moved = true
              }
            }
          }
          items = androidItems
        }
        // The full redraw, including the highlighting of pushed activities, runs only when neither
        // the move path nor the removal animation handled the change. An empty old list always
        // lands here.
        if (!moved && !animated) {
          pushedActivities?.let {
            for (item in androidItems) {
              // Highlighting applies only to items whose viewType equals the view type carried by
              // the pushed data.
              if (item.viewType == pushedActivities.diaryViewType) {
                when (item) {
                  is DiaryActivitiesItem -> {
                    val activityNewlyAdded = item.timestamp.isSameDay(
                      it.timestamp
                    )

                    // Activities that belong to a training session are not marked
                    if (activityNewlyAdded && item.trainingSessionGuid.isNullOrEmpty()) {
                      // Example: pushed amountOfActivities 2 against an item holding 5 leaves
                      // isNewAdded false and sets hasUpdatedData to true. Equal counts give the
                      // reverse.
                      item.isNewAdded = item.amountOfActivities == it.amountOfActivities

                      // in case only a part of the items in the group are updated
                      item.hasUpdatedData = item.amountOfActivities != it.amountOfActivities
                    }
                  }

                  is DiaryEventItem -> {
                    // isFullGrid is true only for the event whose id was pushed.
                    item.isFullGrid = item.eventId == it.eventId
                  }

                  is DiaryWorkoutItem -> {
                    item.isNewAdded = item.planInstanceLocalId == pushedActivities.planInstanceLocalId
                  }

                  is DiaryVideoWorkoutItem -> {
                    val isUnique by lazy { androidItems.any { newItem -> newItem == item } }
                    item.isNewAdded = item.videoId == pushedActivities.videoId && isUnique
                  }
                }
              }
            }
          }
          items = androidItems
          // The list view is shown and the no-content view hidden before the items are set,
          // because an earlier empty day may have swapped them.
          fragment.binding.noContentView.gone()
          fragment.binding.list.visible()
          fragment.showItems(androidItems)
        }
      } else {
        // No items for this selected day.
        items = androidItems
        // An empty day still replaces items, so the next non-empty load compares against an empty
        // list and redraws in full.
        fragment.binding.list.gone()
        fragment.showNoContent(selectedDate)
      }
    }
  }

  fun onItemMenuClicked(item: ListItem) {
    // Builds the bottom-sheet actions per item type. MOVE is offered only when the listed
    // conditions allow it, a GPS path gets only DELETE, and any other type gets an empty sheet.
    val actions: List<CalendarActionsOptionItem> = when (item) {
      is DiaryActivitiesItem -> {
        mutableListOf<CalendarActionsOptionItem>().apply {
          if (!item.hasMenuActions && !item.completed) add(CalendarActionsOptionItem.MOVE)
          add(CalendarActionsOptionItem.DUPLICATE)
          add(CalendarActionsOptionItem.DELETE)
        }
      }

      is DiaryWorkoutItem -> {
        mutableListOf<CalendarActionsOptionItem>().apply {
          if (!item.isDone && !item.hasMenuActions) add(CalendarActionsOptionItem.MOVE)
          add(CalendarActionsOptionItem.DUPLICATE)
          add(CalendarActionsOptionItem.DELETE)
        }
      }

      is DiaryVideoWorkoutItem -> {
        mutableListOf<CalendarActionsOptionItem>().apply {
          if (!item.hasHeartRateSession && !item.isDone) add(CalendarActionsOptionItem.MOVE)
          add(CalendarActionsOptionItem.DUPLICATE)
          add(CalendarActionsOptionItem.DELETE)
        }
      }

      is DiaryGpsPathActivityItem -> {
        listOf(CalendarActionsOptionItem.DELETE)
      }

      is DiaryHabitItem -> {
        // Tapping a habit item's menu adds progress straight away, with no sheet. The early return
        // skips showActionsBottomSheet.
        coroutineScope.launch {
          onAddHabitAmountClicked(item)
        }
        return
      }

      else -> {
        emptyList()
      }
    }
    fragment.showActionsBottomSheet(item, actions)
  }

  fun trackEvent(event: AnalyticsEvent) {
    val sourceScreenName: String = AnalyticsScreen.HOME_CALENDAR.screenName
    // The SOURCE parameter is the coach client detail screen for users with coaching features, and
    // the home calendar screen for everyone else.
    val screenName: String =
      if (userDetails.hasCoachingFeatures()) AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN.screenName else sourceScreenName
    val params = AnalyticsParameterBuilder()
      .apply { addParameter(AnalyticsParameterEvent.SOURCE, screenName) }
    analyticsInteractor.trackActionWithBuilder(event, params)
  }

  fun onActionSelected(action: CalendarActionsOptionItem, item: ListItem) {
    // selectedItem is stored first, because the date picker and delete callbacks that follow read
    // it rather than receiving the item again.
    this.selectedItem = item
    when (action) {
      CalendarActionsOptionItem.MARK_AS_DONE -> {
        onMarkAsDoneClicked()
      }
      CalendarActionsOptionItem.MOVE -> {
        fragment.showDatePicker(CalendarActionsOptionItem.MOVE)
      }
      CalendarActionsOptionItem.DUPLICATE -> {
        fragment.showDatePicker(CalendarActionsOptionItem.DUPLICATE)
      }
      CalendarActionsOptionItem.DELETE -> {
        // This is null, and so not in the set, for any item that is not a DiaryWorkoutItem. That
        // makes the flag false for those items.
        val isWorkoutPerma = (selectedItem as? DiaryWorkoutItem)?.planInstanceLocalId in duplicateWorkoutIds
        // A workout whose plan spans more than one day (compareTo(1) == 1 means planTotalDays >
        // 1) and whose plan instance appears only once on this page gets the multi-day delete
        // choices. For example, amountOfPlanDays = 3 gives three options: this day, this or
        // today-and-future days, and all days.
        if ((selectedItem as? DiaryWorkoutItem)?.planTotalDays?.compareTo(1) == 1 && isWorkoutPerma == false) {
          deleteOptions = ArrayList()
          deleteOptions.add(DeleteTrainingOption.DELETE_THIS_DAY)
          if ((selectedItem as DiaryWorkoutItem).timestamp.isToday()) {
            deleteOptions.add(DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS)
          } else {
            deleteOptions.add(DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS)
          }
          deleteOptions.add(DeleteTrainingOption.DELETE_ALL_DAYS)
          // Resource ids are gathered in the same order as deleteOptions, so a position chosen in
          // the dialog lines up with the option at that index.
          val deleteOptionNameResIds = ArrayList<Int>()
          for (option in deleteOptions) {
            deleteOptionNameResIds.add(option.nameResId)
          }
          fragment.showDeleteOptionsDialog(deleteOptionNameResIds)
        } else if (isWorkoutPerma) {
          selectedDeleteTrainingOption = DeleteTrainingOption.DELETE_TRAINING
          fragment.showPromptDialog(
            selectedDeleteTrainingOption.confirmationResId,
            selectedDeleteTrainingOption.nameResId
          )
        } else {
          // Non-workout items and single-day workouts fall back to deleting this day only, with no
          // name in the prompt.
          selectedDeleteTrainingOption = DeleteTrainingOption.DELETE_THIS_DAY
          fragment.showPromptDialog(selectedDeleteTrainingOption.confirmationResId, null)
        }
      }
    }
  }

  private fun onMarkAsDoneClicked() {
    coroutineScope.launch {
    }
  }

  fun onConfirmDeleteOkClicked() {
    // This relies on selectedDeleteTrainingOption and selectedItem being set. The three multi-day
    // modes also require selectedItem to be a DiaryWorkoutItem, or the cast throws.
    when (selectedDeleteTrainingOption) {
      DeleteTrainingOption.DELETE_ALL_DAYS -> {
        val item = selectedItem as DiaryWorkoutItem
        deletePlanFromAllDays(item)
      }
      DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS -> {
        val selectedTimestamp = (selectedItem as DiaryWorkoutItem).timestamp
        // Truncating to 00:00:00 makes the cut-off the start of the item's day. Example: an item
        // at 18:30 is deleted from 00:00 of that date onward.
        val selectedTimestampAt0 = selectedTimestamp.withTime(0, 0, 0)
        val item = selectedItem as DiaryWorkoutItem
        deletePlanFromDayAndFuture(item, selectedTimestampAt0)
      }
      DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS -> {
        // Unlike the branch above, the cut-off comes from the current time rather than the item's
        // timestamp, again truncated to midnight.
        val selectedTimestamp = Timestamp.Factory.now()
        val selectedTimestampAt0 = selectedTimestamp.withTime(0, 0, 0)
        val item = selectedItem as DiaryWorkoutItem
        deletePlanFromDayAndFuture(item, selectedTimestampAt0)
      }
      else ->
        deleteAllActivitiesFromItem()
    }

    // The analytics event and the habit streak update are queued for every delete mode, right
    // after the delete coroutine is launched, without waiting for it.
    trackEvent(AnalyticsEvent.ACTION_ACTIVITY_DELETE)
    coroutineScope.launch {
      setHabitStreaksToBeUpdated()
    }
  }

  private fun deleteAllActivitiesFromItem() {
    coroutineScope.launch {
    }
  }

  private fun deletePlanFromAllDays(item: DiaryWorkoutItem) {
    coroutineScope.launch {
    }
  }

  private fun deletePlanFromDayAndFuture(item: DiaryWorkoutItem, timestamp: Timestamp) {
    coroutineScope.launch {
    }
  }

  fun showDeleteFailedFeedback(nrOfFailedActivities: Int) {
    // A zero or negative count sends an empty string to notifyConfirmation instead of a plural
    // message.
    val feedback = if (nrOfFailedActivities > 0) {
      confirmationTextFactory
        .resourceRetriever
        .getPluralString(R.plurals.confirmation_activity_delete_failed, nrOfFailedActivities, nrOfFailedActivities)
    } else {
      ""
    }
    fragment.notifyConfirmation(feedback)
  }

  fun onDatePickerDateSelected(selectedDate: Timestamp, action: CalendarActionsOptionItem) {
    coroutineScope.launch {
      // Only MOVE and DUPLICATE lead anywhere; other actions from the picker are ignored.
      when (action) {
        CalendarActionsOptionItem.MOVE -> moveItemTo(selectedDate)
        CalendarActionsOptionItem.DUPLICATE -> copyItemTo(selectedDate)
        else -> {}
      }
    }
  }

  suspend fun setHabitStreaksToBeUpdated() {
    // The week number comes from the page's selected date, while the update itself is stamped with
    // the current time.
    val nowDetails = fragment.getSelectedDate()
    val currentTimestamp = Timestamp.Factory.now()
    val habitStreakDataEventType = HabitStreakDataEventType.ACTIVITY

    val habitStreakUpdate = HabitStreakUpdate(
      currentTimestamp,
      nowDetails.getWeekNumber(),
      habitStreakDataEventType
    )
    val insertHabitStreakUpdates = InsertHabitStreakUpdates(listOf(habitStreakUpdate))
    // A single ACTIVITY-type update is inserted per call. Callers invoke this after deletes and
    // moves, but copyItemTo does not.
    insertHabitStreakUpdates.execute()

    Logger.debug(
      "Habit streak week to be updated: " +
        nowDetails.toString(),
      "CalendarDayPagePagePresenter"
    )
  }

  suspend fun onAddHabitAmountClicked(habitItem: DiaryHabitItem) {
    // The progress is raised by one unit of the habit (its unit scale) and capped at the definition's max.
    // Example: progress 7, amount 2 and max 8 gives 8. With no stored metric, progress starts from
    // 0.
    val amount = HabitInteractor.getUnitScaleForType(habitItem.habit.habitType)
    // A null connected body metric type skips the metric lookup and, through the Elvis below,
    // makes the method return without logging anything.
    val bodyMetricDefinitionType = habitItem.habit.habitType.connectedBodyMetricType

    val metric = bodyMetricDefinitionType?.let {
      val ts = Timestamp.Factory.now()
      bodyMetricRepository.findLastByDateForUser(
        bodyMetricDefinitionType,
        ts,
        userDetails.getEffectiveUserId()
      )
    }

    // The early return also fires when a type exists but getBodyMetricDefinition yields null.
    val definition = bodyMetricDefinitionType?.let {
      progressLoggingInteractor.getBodyMetricDefinition(it)
    } ?: return

    val progress = metric?.value ?: 0F
    val max = definition.max
    val newProgress = min(max, progress + amount)
    val newProgressWithoutDecimals = newProgress

    // definition is not null here, because the function returns early when the habit type has no
    // connected body metric type.
    progressLoggingInteractor.logBodyMetric(
      Timestamp.Factory.now(),
      newProgressWithoutDecimals,
      definition
    )

    // The analytics event is sent after the metric is logged, with method "add", source "calendar"
    // and the habit type's technical value.
    AnalyticsParameterBuilder()
      .apply { addParameter(AnalyticsParameterEvent.METHOD, "add") }
      .apply { addParameter(AnalyticsParameterEvent.SOURCE, "calendar") }
      .apply { addParameter(
        AnalyticsParameterEvent.CONTENT_TYPE,
        habitItem.habit.habitType.technicalValue
      ) }
      .let { analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HABIT_PROGRESS_CHANGED, it) }

    fragment.notifyConfirmation("")
  }

  suspend fun copyItemTo(startDate: Timestamp) {
    // A null list, for item types other than workouts and activity groups, ends the copy silently,
    // with no feedback and no analytics.
    val sourceActivities = getActivitiesForCurrentItem() ?: return
    // Every source activity must have a localId, or the !! throws before anything is copied.
    val sourceActivitiesLocalIds = sourceActivities.map { it.localId!! }
    val nrOfActivitiesToCopy = sourceActivitiesLocalIds.size

    val techNrOfTotalActivities = when (selectedItem) {
      is DiaryWorkoutItem -> (selectedItem as DiaryWorkoutItem).amountOfExternalActivities
      is DiaryActivitiesItem -> (selectedItem as DiaryActivitiesItem).amountOfExternalActivities
      else -> 0
    }

    trackEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE)

    // Activity groups are copied with a template only when the item has a non-empty training
    // session guid. Workouts are copied through their plan instance ids.
    val currentLocalIds = if (selectedItem !is DiaryWorkoutItem) {
      val uid = getSelectedItemUid()
      val withTemplate = !uid.isNullOrEmpty()
      copyActivitiesInteractor.copyActivitiesToDate(sourceActivitiesLocalIds, startDate, withTemplate)
    } else {
      val selectedWorkout = selectedItem as DiaryWorkoutItem
      val planInstanceId = selectedWorkout.planInstanceLocalId
      copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
        ArrayList(sourceActivitiesLocalIds),
        startDate,
        planInstanceId,
        selectedWorkout.planInstanceRemoteId,
        false
      )
    }

    // External activities are always counted as failures on top of the ones the interactor did not
    // copy. Example: 5 sources, 4 copied and 1 external give 2, so the failure message is shown.
    val nrOfFailedActivities = (nrOfActivitiesToCopy - currentLocalIds.size) + techNrOfTotalActivities
    val feedback = if (nrOfFailedActivities > 0) {
      confirmationTextFactory
        .resourceRetriever
        .getPluralString(R.plurals.confirmation_activity_copy_failed, nrOfFailedActivities, nrOfFailedActivities)
    } else {
      confirmationTextFactory
        .resourceRetriever
        .getPluralStringWithArgs(
          R.plurals.confirmation_copied_activities,
          currentLocalIds.size,
          currentLocalIds.size,
          confirmationTextFactory.formatDate(startDate)
        )
    }

    fragment.notifyConfirmation(feedback)

    // The duration update uses the source activities, so it is the original plan instance that is
    // refreshed.
    updatePlanInstanceDuration(sourceActivities)
  }

  suspend fun moveItemTo(
    date: Timestamp
  ) {
    // Moving to the day already shown is a no-op, with no analytics and no feedback.
    if (date.isSameDay(fragment.getSelectedDate())) {
      // Nothing to do
      return
    }
    val sourceActivities = getActivitiesForCurrentItem() ?: return

    trackEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)

    // move the activities
    val androidIds = sourceActivities.map { it.localId!! }
    when (selectedItem) {
      is DiaryWorkoutItem -> {
        moveActivitiesInteractor.movePlanInstanceActivitiesToDate(
          ArrayList(androidIds), date,
          (selectedItem as DiaryWorkoutItem).planInstanceLocalId,
          (selectedItem as DiaryWorkoutItem).planInstanceRemoteId
        )
        // For a workout linked to a training session, that session's activities are updated with
        // the moved ids after the plan-instance move.
        val trainingSessionGuid = getSelectedItemUid()
        if (trainingSessionGuid != null) {
          TrainingSessionInteractor.updateTrainingSessionActivitiesByGuid(trainingSessionGuid, androidIds)
        }
      }

      else -> {
        moveActivitiesInteractor.moveActivitiesToDate(ArrayList(androidIds), date, getSelectedItemUid())
      }
    }

    // The count in the message is the number of ids sent, not a count returned by the move
    // interactors.
    val feedback = confirmationTextFactory
      .resourceRetriever
      .getPluralStringWithArgs(
        R.plurals.confirmation_moved_activities,
        androidIds.size,
        androidIds.size,
        confirmationTextFactory.formatDate(date)
      )

    fragment.notifyConfirmation(feedback)

    // update the plan instance duration
    updatePlanInstanceDuration(sourceActivities)

    // update habit streaks
    setHabitStreaksToBeUpdated()
  }

  /**
   * The query runs on the IO dispatcher. A null result tells callers that the selected item type
   * carries no movable or copyable activities.
   */
  suspend fun getActivitiesForCurrentItem(): List<Activity>? =
    withContext(Dispatchers.IO) {
      val hasIgnoreAlreadyDoneItemsOption = true

      return@withContext when (selectedItem) {
        is DiaryWorkoutItem -> {
          val diaryItem = selectedItem as DiaryWorkoutItem
          var planInstanceId = diaryItem.planInstanceLocalId
          // Workouts are looked up by plan instance from the start of the item's day. Activity
          // groups use the item's own timestamp and training session guid.
          activityRepository.getActivitiesByPlanInstance(
            planInstanceId,
            diaryItem.timestamp.withTime(0, 0, 0),
            hasIgnoreAlreadyDoneItemsOption
          )
        }
        is DiaryActivitiesItem -> {
          val diaryItem = selectedItem as DiaryActivitiesItem
          activityRepository.getActivitiesByTrainingSession(
            diaryItem.trainingSessionGuid,
            diaryItem.timestamp,
            hasIgnoreAlreadyDoneItemsOption
          )
        }

        else -> {
          null
        }
      }
    }

  /**
   * Returns the training session guid for workout and activity-group items, and null for any other
   * item type.
   */
  fun getSelectedItemUid(): String? {
    return when (selectedItem) {
      is DiaryWorkoutItem -> {
        (selectedItem as DiaryWorkoutItem).trainingSessionGuid
      }

      is DiaryActivitiesItem -> {
        (selectedItem as DiaryActivitiesItem).trainingSessionGuid
      }

      else -> {
        null
      }
    }
  }

  suspend fun updatePlanInstanceDuration(activities: List<Activity>) {
    // Only the first activity's plan instance is used. An empty list returns before first() could
    // throw.
    if (activities.isEmpty()) {
      return
    }

    val activity = activities.first()
    // Missing ids become 0. Example: local null and remote 42 give (0, 42), which is still
    // updated, while (0, 0) means no plan instance and the method returns.
    val planInstanceId =
      Pair.create(activity.planInstanceLocalId ?: 0L, activity.planInstanceRemoteId ?: 0L)

    if (planInstanceId.first == 0L && planInstanceId.second == 0L) {
      return
    }
    planInstanceDurationInteractor.updateStartAndEndTimes(planInstanceId, true)
  }

}
