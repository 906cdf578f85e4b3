/*
 * Listens for location provider change broadcasts and copies whether the GPS provider is enabled
 * into the shared GPS tracking session state. Collectors of GpsTrackingSessionService.sessionState
 * then see hasAccessToLocation follow the device's GPS setting.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import velrato.android.gps_tracking.domain.model.state.GpsTrackingSessionState
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import kotlinx.coroutines.flow.MutableStateFlow

class GpsTrackingLocationProviderStatusChangedReceiver : BroadcastReceiver() {

    var isGpsProviderEnabled = false
    /**
     * This is the service's own MutableStateFlow instance, so any write here reaches every
     * collector of it.
     */
    val sessionState: MutableStateFlow<GpsTrackingSessionState> = GpsTrackingSessionService.sessionState

    companion object {
        private const val FILTER_PROVIDER_CHANGED = "android.location.PROVIDERS_CHANGED"
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // A null action is replaced by an empty string, which fails the match, so such intents are
        // ignored.
        if (FILTER_PROVIDER_CHANGED.toRegex().matches(intent.action ?: "")) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // copy changes only hasAccessToLocation and keeps every other field of the current
            // state.
            sessionState.value = sessionState.value.copy(hasAccessToLocation = isGpsProviderEnabled)
        }
    }
}
