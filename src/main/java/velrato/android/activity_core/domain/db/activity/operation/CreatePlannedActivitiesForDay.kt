package velrato.android.activity_core.domain.db.activity.operation

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.getSafe
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject
import rx.Single
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * Builds Activity objects for one plan day from the stored template rows, without saving them.
 * Each one is stamped with the plan ids, the day and the next free order for forDay.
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

    suspend fun getPlannedActivities(): List<Activity> {
        // Find all local ids of the planned activities of this plan day
        val selectLocalIds = SqlQueryBuilder()
            .select(ActivityTable.idColumn)
            .from(ActivityTable.tableName)
            .whereField(ActivityTable.timestampColumn).isNull()
            .andField(ActivityTable.elraLorLocalIdColumn).equalTo(localElraLorId)
            .andField(ActivityTable.dayIdColumn).equalTo(dayId)
            .andField(ActivityTable.deletedColumn).equalTo(0)
            .build()

        val activityLocalIds = selectLocalIds.singleOf().map(MapCursorToLocalIds())

        // All activities built in one call share this single order value.
        val nextOrder = activityRepository.findNextOrderForDay(userWeight.id, forDay)

        // Waits for both the id list and the order before building the per-activity Singles.
        val activitiesList = Single.zip(activityLocalIds, nextOrder, ZipCreatePlannedActivitiesForDay())
            .flatMap(MergeActivitiesIntoList())

        return activitiesList.getSafe()
    }

    inner class MapCursorToLocalIds : Func1<Cursor, List<Long>> {
        override fun call(cursor: Cursor): List<Long> {
            val localIdList = mutableListOf<Long>()
            // Closes the cursor once all ids are read, so callers need not close it.
            while (cursor.moveToNext()) {
                localIdList.add(CursorHelper.getLong(cursor, ActivityTable.idColumn))
            }
            cursor.close()
            return localIdList
        }
    }

    inner class ZipCreatePlannedActivitiesForDay : Func2<List<Long>, Number, List<Single<Activity>>> {
        override fun call(activityLocalIds: List<Long>, orderForDay: Number): List<Single<Activity>> {
            val order = orderForDay.toInt()
            val dayActivities = mutableListOf<Single<Activity>>()
            activityLocalIds.forEach { localId ->
                dayActivities.add(
                    activityInfoRepository.findActivityInfo(localId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map { activityInfo ->
                            val activity = Activity(activityInfo)
                            activity.dayId = dayId
                            activity.elraLorId = remoteElraLorId
                            activity.elraLorLocalId = localElraLorId
                            // A null timestamp keeps the copy a plan template, unscheduled like
                            // the row it came from.
                            activity.timestamp = null
                            activity.order = order

                            // Calories are computed only when duration or distance is known, or
                            // when the type uses sets. Otherwise calories keep whatever value
                            // Activity(activityInfo) gave them.
                            if (!activity.isDurationDistanceUnknown || activityInfo.activityType.hasSets()) {
                                activity.calories = activityCalorieCalculator.calculateWithUserWeight(
                                    activity,
                                    userWeight,
                                )
                            }

                            activity
                        },
                )
            }
            return dayActivities
        }
    }

    inner class MergeActivitiesIntoList : Func1<List<Single<Activity>>, Single<List<Activity>>> {
        override fun call(singles: List<Single<Activity>>): Single<List<Activity>> {
            // Single.zip with no sources would never emit, so an empty day returns an empty list
            // at once.
            return if (singles.isEmpty()) {
                Single.just<List<Activity>>(mutableListOf())
            } else {
                // zip hands back untyped results, hence the cast. The order follows the local id
                // list.
                Single.zip<List<Activity>>(singles) { activities -> activities.map { it as Activity } }
            }
        }
    }
}
