package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.await
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Builds Activity objects for one plan day from the stored template rows, without saving them.
 * Each one is stamped with the plan ids, the day and the next free order for forDay.
 * [forceUpdate] (whether more workout days follow) does not change what is built.
 */
class CreatePlannedActivitiesForDay(
    private val localElraLorId: Long,
    private val dayId: Int,
    private val remoteElraLorId: Long,
    private val forDay: Timestamp,
    private val userWeight: UserWeight,
    private val forceUpdate: Boolean,
) {

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var userDetails: UserDetails

    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .injectCreatePlannedActivitiesForDay(this)
    }

    /**
     * The activities of plan day [dayId] of the plan [localElraLorId] (its template rows: no date,
     * no plan instance, not deleted), copied for [forDay] into the plan instance
     * [remoteElraLorId] with the next free order of that day and their calories for [userWeight].
     * Nothing is saved; the caller inserts them.
     */
    suspend fun executeSuspend(): List<Activity> = withContext(Dispatchers.IO) {
        val templates = activityRepository.findActivitiesInWorkout(localElraLorId).await()
            .filter { it.planDayIndex == dayId && it.plannedFor == null && it.planInstanceLocalId == null }

        // All activities built in one call share this single order value.
        val order = activityRepository.findNextOrderForDayAsync(userWeight.id, forDay)
        val now = Timestamp.Factory.now()

        templates.map { template ->
            val activity = template.copy(
                localId = null,
                remoteId = null,
                userId = userWeight.id,
                isDone = false,
                planInstanceLocalId = remoteElraLorId,
                planInstanceRemoteId = null,
                elraLorLocalId = localElraLorId,
                planDayIndex = dayId,
                order = order,
                plannedFor = forDay,
                modified = now,
                sets = template.sets.map { it.copy() },
                clientId = UUID.randomUUID().toString(),
                dirty = true,
                deleted = false,
            )
            // Calories follow from the definition's MET value and the activity's duration.
            val definitionInfo = activityInfoRepository.findByActivityLocalIdAsync(template.localId!!)
            activity.kcal = activityCalorieCalculator.calculateActivityCalories(
                ActivityInfo(activity, definitionInfo.definition),
                userWeight,
            )
            activity
        }
    }
}
