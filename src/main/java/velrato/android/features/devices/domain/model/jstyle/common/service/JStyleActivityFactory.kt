/*
 * Builds Activity objects for a tracker's daily steps and nightly sleep. Each builder is an RxJava
 * Func1 that the interactor maps over the next free order number for the day. The repository query
 * therefore decides the order, and the builder fills in the user, the device origin, the units and
 * a fresh UUID. Both builders place the activity at noon of its day and pass whether that day is
 * today.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import rx.functions.Func1
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class JStyleActivityFactory @Inject constructor() {

    /**
     * Also read by JStyleActivityInteractor, which asks this instance's repository for the next
     * order of a day.
     */
    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var distanceUnit: DistanceUnit
    @Inject
    lateinit var speedUnit: SpeedUnit
    /**
     * Its externalOrigin tags each created activity with the device it came from.
     */
    @Inject
    lateinit var bluetoothModel: BluetoothDevice.Model

    /**
     * Holds one day's totals; call receives the order number for that day.
     */
    inner class CreateStepsActivityWithOrder(val activityForDay: ActivityForDay) :
        Func1<Int?, Activity> {
        override fun call(order: Int?): Activity {
            val timestamp = activityForDay.timestamp.atNoon()
            // Duration is minutes times 60 seconds, so 42 minutes becomes 2520 s. Distance stays
            // in kilometres unless the user's unit is MILES. A null order makes order!! throw
            // NullPointerException.
            return Activity(
                null,
                null,
                517L,
                userDetails.effectiveUserId.toLong(),
                0,
                activityForDay.totalSteps,
                Duration(
                    (activityForDay.duration * 60).toLong(),
                    TimeUnit.SECONDS
                ),
                timestamp.withTime(0, 0, 0).isSameDay(Timestamp.Factory.now()),
                activityForDay.calories,
                Speed(0f, speedUnit),
                Distance(
                    if (distanceUnit == DistanceUnit.MILES) {
                        DistanceConverter.kilometersToMiles(
                            activityForDay.distance
                        )
                    } else {
                        activityForDay.distance
                    }, distanceUnit
                ),
                null,
                null,
                null,
                null,
                null,
                order!!,
                timestamp,
                Timestamp.Factory.now(),
                ArrayList<TordeZa>(),
                SetType.REPS,
                null,
                null,
                "steps",
                bluetoothModel.externalOrigin,
                false,
                UUID.randomUUID().toString(),
                null,
                null,
                true,
                false,
                null,
                null
            )
        }

    }

    /**
     * The constructor's order is the sleep time in minutes and becomes the duration. The order
     * passed to call is the position within the day.
     */
    inner class CreateSleepActivityWithOrder(val order: Int, val day: Timestamp) :
        Func1<Int?, Activity> {
        override fun call(order: Int?): Activity {
            // Steps, calories, speed and distance are all zero. The day is compared with today at
            // midnight but stored at noon.
            return Activity(
                null,
                null,
                145L,
                userDetails.effectiveUserId.toLong(),
                0,
                0,
                Duration(this.order.toLong(), TimeUnit.MINUTES),
                day.withTime(0, 0, 0).isSameDay(Timestamp.Factory.now()),
                0,
                Speed(0f, speedUnit),
                Distance(0f, distanceUnit),
                null,
                null,
                null,
                null,
                null,
                order!!,
                day.atNoon(),
                Timestamp.Factory.now(),
                ArrayList<TordeZa>(),
                SetType.REPS,
                null,
                null,
                "sleep",
                bluetoothModel.externalOrigin,
                false,
                UUID.randomUUID().toString(),
                null,
                null,
                true,
                false,
                null,
                null
            )
        }

    }

    companion object
}
