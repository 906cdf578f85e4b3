/*
 * Saves a tracker's day to the activity store without duplicates. findActivitiesForDay looks up
 * the newest matching activity of this device for a day and order; delete instead clears the day's
 * device activities and emits null. Either result feeds a CreateOrUpdateActivityAction. The action
 * inserts a new activity when none was found, updates the found one when the new data is larger,
 * and otherwise writes nothing. Steps and sleep each supply their own create, compare and update
 * rules, and creation asks the repository for the day's next order.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import rx.Single
import rx.functions.Func1
import kotlinx.coroutines.runBlocking
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class JStyleActivityInteractor @Inject constructor() {
    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var distanceUnit: DistanceUnit

    @Inject
    lateinit var activityFactory: JStyleActivityFactory

    @Inject
    lateinit var bluetoothModel: BluetoothDevice.Model

    /**
     * Here order holds sleep minutes, not a position, and timestamp must not be null.
     */
    inner class CreateOrUpdateSleepActivityForDay(
        val order: Int,
        val timestamp: Timestamp?
    ) : CreateOrUpdateActivityAction() {

        override fun createActivity(): Single<Activity> {
            val factory = activityFactory
            // A null timestamp throws NullPointerException when the activity is created.
            val day = timestamp!!
            val userId = factory.userDetails.effectiveUserId
            return factory.activityRepository.findNextOrderForDay(userId, day)
                .map(factory.CreateSleepActivityWithOrder(order, day))
        }

        override fun needsUpdate(activity: Activity): Boolean {
            // Only a longer sleep replaces the stored one. For example, 420 minutes gives 25200 s,
            // which exceeds a stored 21600 s; equal or shorter values keep the record.
            return Duration(order.toLong(), TimeUnit.MINUTES).totalSeconds > activity.duration.totalSeconds
        }

        override fun updateActivity(activity: Activity): Activity {
            activity.duration = Duration(order.toLong(), TimeUnit.MINUTES)
            return activity
        }
    }

    inner class CreateOrUpdateStepsActivityForDay(val activityForDay: ActivityForDay) :
        CreateOrUpdateActivityAction() {
        override fun createActivity(): Single<Activity> {
            val factory = activityFactory
            val userId = factory.userDetails.effectiveUserId
            // The next free order for the day is mapped into a new steps activity.
            return factory.activityRepository.findNextOrderForDay(userId, activityForDay.timestamp)
                .map(factory.CreateStepsActivityWithOrder(activityForDay))
        }

        override fun updateActivity(activity: Activity): Activity {
            // Uses the same km-to-miles rule as the factory, so an updated record matches a newly
            // created one.
            val distanceValue = if (distanceUnit == DistanceUnit.MILES) {
                DistanceConverter.kilometersToMiles(activityForDay.distance)
            } else {
                activityForDay.distance
            }
            val distance = Distance(distanceValue, distanceUnit)

            val duration = Duration(
                (activityForDay.duration * 60).toLong(),
                TimeUnit.SECONDS
            )

            // Only steps, distance, duration and kcal change; the other fields of the stored
            // activity are kept.
            activity.steps = activityForDay.totalSteps
            activity.touch()
            activity.distance = distance
            activity.touch()

            activity.duration = duration
            activity.kcal = activityForDay.calories
            return activity
        }

        override fun needsUpdate(activity: Activity): Boolean {
            // Only a higher step count triggers the update, and a null stored steps value throws
            // NullPointerException.
            return activityForDay.totalSteps > activity.steps!!
        }
    }

    /**
     * Input is the Activity or null emitted by a lookup. The Single yields what insert or update
     * yields, or 0 when nothing is written.
     */
    abstract inner class CreateOrUpdateActivityAction : Func1<Any?, Single<Int>> {

        override fun call(input: Any?): Single<Int> {
            // Any input that is neither an Activity nor null throws ClassCastException.
            val foundActivity = input as Activity?
            return if (foundActivity == null) {
                // If there is no activity found, create it.
                createActivity().flatMap { activity: Activity -> activityDataMapper.insert(listOf(activity)) }
            } else if (needsUpdate(foundActivity)) {
                // If the found activity needs to be updated, do it and save it.
                activityDataMapper.update(updateActivity(foundActivity))
            } else {
                // no need to save anything
                Single.just(0)
            }
        }

        abstract fun createActivity(): Single<Activity>

        abstract fun needsUpdate(activity: Activity): Boolean

        abstract fun updateActivity(activity: Activity): Activity
    }

    fun findActivitiesForDay(
        userId: Long,
        timestamp: Timestamp?,
        order: Int
    ): Single<Activity?> {
        // With no external origin, the empty name matches only activities whose lowercased origin
        // is empty.
        val technicalName = bluetoothModel.externalOrigin?.technicalName ?: ""
        // Both day bounds are inclusive millisecond values, and timestamp must not be null.
        val timestampBeginOfDay = timestamp!!.withTime(0, 0, 0).timeInMillis
        val timestampEndOfDay = timestamp.endOfDay().timeInMillis
        val q: SqlQueryBuilder = velrato.android.common.data.db.QueryHelpers.selectAll()
        q.from(ActivityTable.TABLE)
        q.where(ActivityTable.USER_ID)
        q.equalTo(userId)
        q.and(ActivityTable.TIMESTAMP)
        q.addClause(">=", timestampBeginOfDay.toString())
        q.and(ActivityTable.TIMESTAMP)
        q.addClause("<=", timestampEndOfDay.toString())
        q.and(ActivityTable.DELETED)
        q.equalTo(0)
        q.and("LOWER(" + ActivityTable.EXTERNAL_ORIGIN + ")")
        q.equalTo(technicalName.lowercase(Locale.ROOT))
        q.and(ActivityTable.ORDER)
        q.equalTo(order)
        // When several rows match, the most recently modified one is returned.
        q.orderBy(ActivityTable.MODIFIED + " DESC")
        q.limit(1)
        return activityRepository.queryActivity(q.build())
    }

    /**
     * Deletes this device's activities of the given definition on the day (marked for the
     * backend when synced), so that the action that follows creates the day's activity anew; emits
     * null, "no activity found", once done. timestamp must not be null.
     */
    fun delete(activityDefinitionId: Long, timestamp: Timestamp?, userId: Int): Single<Activity?> =
        Single.fromCallable {
            // runBlocking waits for the suspend lookup on the thread that runs the callable. A
            // null timestamp throws here, and the Single emits that error.
            val activities = runBlocking { activityRepository.findAllForDay(timestamp!!, userId) }
            activities
                .filter { it.definitionRemoteId == activityDefinitionId && it.externalOrigin == bluetoothModel.externalOrigin }
                .forEach { activityDataMapper.markDirty(it).toBlocking().value() }
            null
        }

}
