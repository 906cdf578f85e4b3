/*
 * Recomputes the live workout figures once per second and pushes them into the view model's state.
 * Its inputs are the view model's elapsed duration and user details, distance, last speed and
 * location from GpsTrackingSessionService's session state, and recorded heart rate from
 * BluetoothDeviceHeartRateSessionService. Ticks outside the STARTED state do nothing, so paused
 * figures stay frozen. onFinish restarts the view model's timer so ticking outlasts the one-day
 * countdown.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import android.os.CountDownTimer
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState.WorkoutState

/**
 * Ticks every second for up to a day. While the workout is started, each tick recalculates
 * the elapsed duration, distance, calories, current speed, average speed and pace
 * and writes them into the view model's state.
 */
class GpsTrackingViewModelStartDurationTimerClosure(
    private val viewModel: GpsTrackingViewModel,
) : CountDownTimer(86400000L, 1000L) {
    /**
     * Runs when the 86400000 ms countdown (24 h) ends; if the view model's durationTimer is null,
     * nothing restarts and the figures stop updating.
     */
    override fun onFinish() {
        // restart the view model's timer so it keeps ticking
        viewModel.durationTimer?.start()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Returning early leaves the last written values untouched, which keeps the display frozen
        // while paused or before the start.
        if (viewModel.state.value.workoutState != WorkoutState.STARTED) return

        val elapsedDurationSeconds = viewModel.getElapsedDuration()
        // Declared as var because the same value is converted to miles further down and reused for
        // pace.
        var distanceInKm = (GpsTrackingSessionService.sessionState.value.sessionDistanceInMeters / 1000).toDouble()
        // Snapshot taken before the calculations; the final setState writes a copy of this
        // snapshot with the six new values.
        val currentState = viewModel.state.value

        val distance = with(viewModel.state.value) {
            // The comparison with false only matches a non-null definition without distance, so a
            // null definition still shows a distance.
            if (activityDefinition?.hasDistance == false) {
                null
            } else if (viewModel.userDetails.distanceUnit == DistanceUnit.KM) {
                Distance(distanceInKm.toFloat(), DistanceUnit.KM)
            } else {
                val distanceInMiles = DistanceConverter.kilometersToMiles(distanceInKm.toFloat())
                Distance(distanceInMiles, DistanceUnit.MILES)
            }
        }

        val calories = with(viewModel) {
            // Once a heart-rate connection was attempted, calories come from the recorded heart
            // rate; otherwise they come from the activity definition's met value, weight and
            // elapsed seconds.
            if (state.value.attemptedToConnectHeartRate) {
                calorieCalculator.calculateHeartRateCalories(
                    weight = userDetails.effectiveWeight.value,
                    duration = elapsedDurationSeconds.toInt(),
                    heartRateSession = BluetoothDeviceHeartRateSessionService.sessionState.value.recordedHeartRate,
                )
            } else {
                calorieCalculator.calculateCalories(
                    weightInKg = userDetails.effectiveWeight.value,
                    met = state.value.activityDefinition!!.met,
                    durationInSeconds = elapsedDurationSeconds.toInt(),
                )
            }
        }

        val currentSpeed = with(viewModel.state.value) {
            // A null definition is treated like one that has distance. Example: 5 km after 1800 s
            // gives 5 / (1800 / 3600) = 10 kph.
            if (activityDefinition == null || activityDefinition.hasDistance) {
                var speed = distanceInKm.toFloat()
                var speedUnit = SpeedUnit.KPH
                if (viewModel.userDetails.distanceUnit == DistanceUnit.MILES) {
                    speed = DistanceConverter.kilometersToMiles(speed)
                    speedUnit = SpeedUnit.MPH
                }

                // Zero elapsed seconds yields 0 instead of dividing by zero.
                val speedPerHour = if (elapsedDurationSeconds > 0) {
                    speed / (elapsedDurationSeconds / 3600f)
                } else {
                    0f
                }

                Speed(speedPerHour, speedUnit)
            } else {
                null
            }
        }

        // From here distanceInKm holds miles for non-km users, so pace follows the user's distance
        // unit.
        if (viewModel.userDetails.distanceUnit != DistanceUnit.KM) {
            distanceInKm = DistanceConverter.kilometersToMiles(distanceInKm.toFloat()).toDouble()
        }
        val pace = Pace(elapsedDurationSeconds.toDouble(), distanceInKm)

        val sessionState = GpsTrackingSessionService.sessionState.value
        val speedMetersPerSecond = sessionState.lastKnownSpeedMetersPerSecond

        val lastSpeedUnit = if (viewModel.userDetails.distanceUnit == DistanceUnit.MILES) {
            SpeedUnit.MPH
        } else {
            SpeedUnit.KPH
        }
        val lastKnownLocation = sessionState.lastKnownLocation

        // a location fix older than five seconds or no reported speed counts as standing still
        val shouldShowZeroSpeed = with(lastKnownLocation) {
            // The fix timestamp (seconds) is compared against the current clock in seconds; a gap
            // over 5 s, or a speed of zero or below, forces the shown speed to 0.
            this?.let { ActivitySyncCallbacks.getCurrentMillis(Timestamp.factory) / 1000 - it.timestampSeconds > 5 } == true || speedMetersPerSecond <= 0f
        }
        // Factors for converting metres per second: 2.5 m/s × 3.6 = 9 kph, or 2.5 × 2.23694 ≈ 5.59
        // mph.
        val speedConversion = if (lastSpeedUnit == SpeedUnit.MPH) 2.23694f else 3.6f

        val lastKnownSpeed = Speed(if (shouldShowZeroSpeed) 0f else speedMetersPerSecond * speedConversion, lastSpeedUnit)

        // All six figures are written in a single state update.
        viewModel.setState(
            currentState.copy(
                workoutDurationSeconds = elapsedDurationSeconds,
                workoutDistance = distance,
                workoutCalories = calories,
                workoutLastKnownSpeed = lastKnownSpeed,
                workoutAverageSpeed = currentSpeed,
                workoutAveragePace = pace,
            ),
        )
    }
}
