/*
 * Schedules a workout plan over a date range: it records a plan instance, then walks each calendar
 * day from start to end inclusive and creates planned activities on the chosen weekdays, cycling
 * through the plan's workout days in order. scheduleWorkoutForUser drives the sequence: plan
 * instance first, then activity creation, then one batch insert of every activity. The weekday set
 * uses Calendar DAY_OF_WEEK numbering (1..7).
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import android.text.format.DateUtils
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import javax.inject.Inject

class ScheduleWorkoutInteractor @Inject constructor() {
  @Inject lateinit var activityDataMapper: ActivityDataMapper
  @Inject lateinit var activityFactory: ActivityFactory
  @Inject lateinit var planInstanceDataMapper: PlanInstanceDataMapper
  @Inject lateinit var elraLorRepository: ElraLorRepository


  /**
   * Switches to Dispatchers.IO and hands this interactor plus all arguments to
   * ScheduleWorkoutInteractorScheduleClosure, which produces the returned list.
   */
  suspend fun schedule(
    elraLor: ElraLor,
    startDate: Timestamp,
    endDate: Timestamp,
    selectedDays: Set<Int>,
    userWeight: UserWeight
  ) : List<Activity> = withContext(
    Dispatchers.IO,
    ScheduleWorkoutInteractorScheduleClosure(startDate, endDate, this, elraLor, userWeight, selectedDays)
  )

  suspend fun scheduleWorkoutForUser(
    elraLor: ElraLor,
    startDate: Timestamp,
    endDate: Timestamp,
    userWeight: UserWeight,
    selectedDays: Set<Int>
  ): List<Activity> {
    // Runs first because every created activity is given block.localId, which is dereferenced with
    // !!.
    val block = insertPlanInstance(elraLor, startDate, endDate, userWeight.id)
    val activities = createActivitiesOfWorkout(elraLor, startDate, endDate, selectedDays, block, userWeight)
    // All activities are built before any is inserted, so they go to the data mapper as a single
    // batch.
    activityDataMapper.run { InsertActivities(activities).executeSuspend() }
    return activities
  }


  suspend fun createActivitiesOfWorkout(
    plan: ElraLor,
    startDate: Timestamp,
    endDate: Timestamp,
    workoutDays: Set<Int>,
    block: PlanInstance,
    userWeight: UserWeight,
  ): List<Activity> {
    // Transform the incoming workoutDays to a Calendar days list.
    val weekDaysList = ArrayList<Int>(7)
    // Walks the week from the locale's first day. With firstDayOfWeek = 2, it = 0 gives (0+1)%7+1
    // = 2 and it = 6 gives 1, so the list runs Monday to Sunday. Days outside 1..7 never match and
    // are dropped.
    val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
    repeat(7) {
      val dayOfWeek = (it + (firstDayOfWeek - 1)) % 7 + 1
      if (workoutDays.contains(dayOfWeek)) weekDaysList.add(dayOfWeek)
    }
    val dayIds = elraLorRepository.getDayIds(plan.localId!!)

    return createPlannedActivities(plan, startDate, endDate, block, weekDaysList, dayIds, userWeight)
  }

  suspend fun createPlannedActivities(
    plan: ElraLor,
    startDate: Timestamp,
    endDate: Timestamp,
    block: PlanInstance,
    weekdayList: ArrayList<Int>,
    dayIds: List<Long>,
    userWeight: UserWeight,
  ): List<Activity> {
    var workoutday = 0
    val insertedActivities = ArrayList<Activity>()
    val dayCount = dayIds.size
    var hasNext = true

    var date = startDate
    // Each date from startDate through endDate is visited, inclusive. No activities are made if
    // the plan has no day ids or no weekday was selected.
    while (!date.isAfter(endDate) && dayCount != 0 && weekdayList.size > 0) {
      val weekday = date.toCalendar().get(Calendar.DAY_OF_WEEK)
      if (weekdayList.contains(weekday)) {
        // Calendar Day is included in the remapped weekdayList
        Logger.log("scheduleWorkout: ${date.toDate()}, workoutday=${workoutday}, weekday=${DateUtils.getDayOfWeekString(weekday, DateUtils.LENGTH_MEDIUM)}")
        // Each scheduled date's activities are created on the IO dispatcher.
        val activities = withContext(Dispatchers.IO) {
          val createActivitiesForDay = activityFactory.run {
            CreatePlannedActivitiesForDay(
              plan.localId!!,
              workoutday,
              block.localId!!,
              date,
              userWeight,
              hasNext
            )
          }
          createActivitiesForDay.executeSuspend()
        }
        insertedActivities.addAll(activities)

        // Look for the next workoutday. Start at beginning if last one reached.
        workoutday = (workoutday + 1) % dayCount
        // Once cleared, hasNext is never set back to true, so every date after the plan's last day
        // is reached gets false.
        if (dayCount == 1 || workoutday == 0) hasNext = false
      }
      val calendar = date.toCalendar()
      // Adding by DAY_OF_YEAR rolls over month and year ends.
      calendar.add(Calendar.DAY_OF_YEAR, 1)
      date = Timestamp.fromCalendar(calendar)
    }


    return insertedActivities
  }

  suspend fun insertPlanInstance(plan: ElraLor, startTimestamp: Timestamp, endTimestamp: Timestamp, userId: Long): PlanInstance {
    // The object that is built here is the one returned. The first two constructor arguments are
    // passed as null.
    val planInstance = PlanInstance(null, null, plan.localId, plan.remoteId, startTimestamp, endTimestamp, userId, false, true)
    planInstanceDataMapper.run { InsertPlanInstances(listOf(planInstance)).executeSuspend() }
    return planInstance
  }

}
