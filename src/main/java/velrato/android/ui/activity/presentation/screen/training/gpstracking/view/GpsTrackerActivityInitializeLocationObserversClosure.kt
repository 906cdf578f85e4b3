/*
 * Reacts to each session state from the tracking service by updating the map: it draws or updates
 * the route polyline and moves the camera through the activity's zoomToPoint. It reads the
 * activity's view model state, shared sessionStateFlow and mapView. It writes routePolyline the
 * first time a route is drawn and reuses it afterwards. setCameraMovementAndUpdateUi launches it
 * as the collector of the session state.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathValidator
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.domain.model.state.GpsTrackingSessionState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import kotlinx.coroutines.flow.FlowCollector

internal class GpsTrackerActivityInitializeLocationObserversClosure(
    val activity: GpsTrackerActivity,
) : FlowCollector<GpsTrackingSessionState> {
    override suspend fun emit(state: GpsTrackingSessionState) {
        // && binds tighter than ||, so the map follows the session when permission is granted and
        // location is on, or whenever any point has been recorded. For example, denied permission
        // with no recorded points sends the camera to GpsPoint.defaultPoint. hasAccessToLocation
        // is read from the shared flow, not from the emitted state.
        if (activity.viewModel.state.value.locationPermissionState ==
            GpsTrackingState.LocationPermissionState.GRANTED &&
            activity.sessionStateFlow.value.hasAccessToLocation ||
            state.recordedLocations.isNotEmpty()
        ) {
            // Notice: this resets the user's zooming and scrolling choices.
            if (state.recordedLocations.isNotEmpty()) {
                // Points recorded while the workout is still INITIAL move the camera but never
                // draw a route.
                val isTracking = activity.viewModel.state.value.workoutState !=
                    GpsTrackingState.WorkoutState.INITIAL
                val recordedPoints = state.recordedLocations
                if (isTracking) {
                    val currentState = activity.viewModel.state.value
                    val isPathValid = !GpsPathValidator.isScattered(recordedPoints)
                    // An activity with distance always draws its route, even when GpsPathValidator
                    // judges the points scattered; other activities draw only a path that is not
                    // scattered.
                    if (
                        currentState.activityDefinition?.hasDistance == true ||
                        isPathValid
                    ) {
                        val existingPolyline = activity.routePolyline
                        if (existingPolyline != null) {
                            val points = recordedPoints.map {
                                LatLng(it.latitude, it.longitude)
                            }
                            // Replacing the whole point list of the existing line keeps a single
                            // polyline instead of adding a new one on every update.
                            existingPolyline.points = points
                        } else {
                            val options = PolylineOptions()
                            options.addAll(
                                recordedPoints.map {
                                    LatLng(
                                        it.latitude,
                                        it.longitude
                                    )
                                }
                            )
                            options.jointType(2)
                            options.startCap(RoundCap())
                            options.endCap(RoundCap())
                            options.color(activity.primaryColor.resolveColor())
                            // Three dp in pixels: at density 3 the line is 9 px wide.
                            options.width(3 * Resources.getSystem().displayMetrics.density)
                            activity.routePolyline =
                                activity.mapView.addPolyline(options)
                        }
                    }
                }
                // Runs in every workout state once points exist, so the camera ends on the newest
                // recorded point.
                activity.zoomToPoint(recordedPoints.last())
            } else {
                // With no recorded points and no last known location, the camera is left where it
                // is.
                state.lastKnownLocation?.let {
                    activity.zoomToPoint(it)
                }
            }
        } else {
            activity.zoomToPoint(GpsPoint.defaultPoint)
        }
    }
}
