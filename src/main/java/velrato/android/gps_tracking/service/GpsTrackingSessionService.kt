/*
 * Runs a foreground location-tracking session and publishes its progress through one process-wide
 * sessionState flow. Callers use the companion functions, which send action strings to
 * onStartCommand: START subscribes to fused location updates and posts the ongoing notification,
 * the ACTIVATE actions set isRecording, and STOP unsubscribes and resets the state. Each fix
 * reaches GpsLocationCallBack, which filters it, adds distance, stores it as lastKnownLocation and
 * appends it to recordedLocations only while isRecording is true. Because sessionState and
 * notificationIntent live in the companion, they outlive any single service instance.
 */
package velrato.android.gps_tracking.service

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.notification.NotificationType
import velrato.android.common.injection.CommonInjector
import velrato.android.gps_tracking.component.GpsTrackingApplicationComponent
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.domain.model.state.GpsTrackingSessionState
import velrato.android.gps_tracking.domain.notification.GpsSessionNotificationManager
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GpsTrackingSessionService : Service() {

    /**
     * Filled by the injection in onCreate; onStartCommand depends on its builder, primaryColor and
     * context.
     */
    @Inject lateinit var gpsSessionNotificationManager: GpsSessionNotificationManager

    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The same instance registered on START must be passed to removeLocationUpdates on STOP, or
     * the subscription stays active.
     */
    lateinit var locationCallback: GpsLocationCallBack
    /**
     * Holds the coroutine from the latest START or ACTIVATE command; each such command replaces
     * it, and STOP cancels and clears it.
     */
    var recordingJob: Job? = null

    /**
     * Returning null means no client can bind, so every interaction goes through intents handled
     * in onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Injection must happen before any command arrives, since gpsSessionNotificationManager is
        // lateinit and START uses it.
        CommonInjector.getFactory().resolve(GpsTrackingApplicationComponent::class).inject(this)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = GpsLocationCallBack()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("onStartCommand GPS: " + (intent?.action ?: "NO ACTION"))
        // A null intent maps to an empty action and falls into the empty else branch, doing
        // nothing.
        when (intent?.action ?: "") {
            ACTION_COMMAND_START -> {
                recordingJob = CoroutineScope(Dispatchers.IO).launch {
                    // Asks for high-accuracy updates about every 4 s, with the fastest interval
                    // just below that, skipping moves under 4 m and letting updates be batched for
                    // up to 5 s.
                    val request = LocationRequest.create().apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        interval = 4000
                        fastestInterval = 3999
                        smallestDisplacement = 4f
                        isWaitForAccurateLocation = true
                        maxWaitTime = 5000
                    }

                    // Either fine or coarse permission is enough; without both, no updates are
                    // requested, yet the notification and foreground state below still start.
                    if (ContextCompat.checkSelfPermission(
                            this@GpsTrackingSessionService,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            this@GpsTrackingSessionService,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Results arrive on the main looper, so onLocationResult runs on the main
                        // thread even though this request is made from an IO coroutine.
                        fusedLocationClient.requestLocationUpdates(
                            request,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                    }

                    // The builder is set on the manager first because showSessionNotification and
                    // the build call below both use it; startForeground then shows that
                    // notification under SESSION_NOTIFICATION_ID.
                    gpsSessionNotificationManager.builder = NotificationCompat.Builder(this@GpsTrackingSessionService, NotificationType.GPS_TRACKING.notificationChannel)
                        .setSmallIcon(R.drawable.ic_location).setColor(gpsSessionNotificationManager.primaryColor.resolveColor()).setOngoing(true)
                    gpsSessionNotificationManager.showSessionNotification(
                        notificationIntent!!,
                        gpsSessionNotificationManager.context.resources.getString(R.string.location)
                    )
                    val notification = gpsSessionNotificationManager.builder.build()
                    startForeground(SESSION_NOTIFICATION_ID, notification)
                }
            }

            ACTION_COMMAND_ACTIVATE_RECORDING -> {
                recordingJob = CoroutineScope(Dispatchers.Main).launch {
                    // Only flips isRecording; fixes received earlier updated lastKnownLocation but
                    // were not appended to recordedLocations.
                    sessionState.value = sessionState.value.copy(isRecording = true)
                }
            }

            ACTION_COMMAND_ACTIVATE_RECORDING_WITH_NOTIFICATION -> {
                recordingJob = CoroutineScope(Dispatchers.Main).launch {
                    sessionState.value = sessionState.value.copy(isRecording = true)
                }
                // Unlike START, this branch checks the intent and logs an exception instead of
                // showing the notification when it is absent.
                if (notificationIntent != null) {
                    gpsSessionNotificationManager.showSessionNotification(
                        notificationIntent!!,
                        activityName
                    )
                } else {
                    Logger.recordException(Throwable("Notification Intent is null. Cannot show notification."))
                }
            }

            ACTION_COMMAND_STOP -> {
                // Updates are removed first so no late fix writes into the state after it is
                // reset; the fresh default state clears distance, locations and the recording
                // start time before the notification is removed and the service stops.
                CoroutineScope(Dispatchers.IO).launch {
                    fusedLocationClient.removeLocationUpdates(locationCallback)
                    recordingJob?.cancel()
                    recordingJob = null
                    sessionState.value = GpsTrackingSessionState()
                    stopForeground(true)
                    stopSelf()
                }
            }
            else -> {

            }
        }
        // The service is not recreated after the system kills it; a new START command is needed.
        return Service.START_NOT_STICKY
    }

    /**
     * A nested, non-inner class, so it reaches session data only through the companion
     * sessionState, not through service fields.
     */
    class GpsLocationCallBack : LocationCallback() {
        override fun onLocationResult(location: LocationResult) {
            val locations = sessionState.value.recordedLocations.toMutableList()
            // Only the newest location of a batched result is used; earlier ones in the same batch
            // are dropped.
            val lastLocationFromApi = location.locations.lastOrNull()!!
            val lastLocation =
                GpsPoint(
                    latitude = lastLocationFromApi.latitude,
                    longitude = lastLocationFromApi.longitude,
                    altitudeInMeters = lastLocationFromApi.altitude.roundToInt(),
                    timestampSeconds = lastLocationFromApi.time / 1000
                )
            // Speed is in metres per second, recorded as 0 when the fix has none.
            val currentSpeed = if (lastLocationFromApi.hasSpeed()) lastLocationFromApi.speed else 0f

            // Accuracy is a radius in metres: 100.5 is skipped, exactly 100 is kept.
            if (lastLocationFromApi.accuracy > 100) {
                Logger.log("LOCATION SKIPPED: accuracy: " + lastLocationFromApi.accuracy)
                return
            }

            // This filter applies only once activateRecording has stored a start time; before that
            // every fix passes.
            sessionState.value.timestampRecordingStarted?.let { timestampSessionRecordingStarted ->
                val timestampLocation = lastLocationFromApi.time
                if (timestampLocation < timestampSessionRecordingStarted.timeInMillis) {
                    Logger.log("LOCATION SKIPPED: time was before training session started")
                    return
                }
            }

            // Distance is added after the accuracy and start-time checks, so fixes that are
            // skipped above do not count toward sessionDistanceInMeters. Nothing is added for the
            // first point, when the list is empty.
            locations.lastOrNull()?.let { lastPoint ->
                sessionState.value.takeIf { !it.isDistancePaused }?.let { currentState ->
                    if (currentState.isFirstEntryAfterPause) {
                        // The first accepted fix after a pause adds no distance, so the gap
                        // covered while paused is not counted; the point is still appended below.
                        sessionState.value = currentState.copy(isFirstEntryAfterPause = false)
                    } else {
                        val currentSessionDistance = currentState.sessionDistanceInMeters
                        sessionState.value = currentState.copy(
                            sessionDistanceInMeters = currentSessionDistance +
                                    lastPoint.distanceTo(lastLocation, true)
                        )
                    }
                }
            }

            // locations is a copy taken on entry, so appending here changes nothing until it is
            // written back.
            locations.add(lastLocation)
            // Read again because the distance step may have replaced the state value.
            val currentState = sessionState.value

            sessionState.value = currentState.copy(
                lastKnownLocation = lastLocation,
                lastKnownSpeedMetersPerSecond = currentSpeed
            )

            // The state is re-read after the copy above, so the isRecording check and write-back
            // see the latest value.
            sessionState.value.let {
                if (it.isRecording) {
                    sessionState.value = it.copy(
                        recordedLocations = locations
                    )
                }
            }
            Logger.log("NEW LOCATION: LAT: " + lastLocationFromApi.latitude + " LONG: " + lastLocationFromApi.longitude)
        }
    }

    companion object {
        private const val ACTION_COMMAND_START = "action_command_start"
        private const val ACTION_COMMAND_STOP = "action_command_stop"
        private const val ACTION_COMMAND_ACTIVATE_RECORDING = "action_command_activate_recording"
        private const val ACTION_COMMAND_ACTIVATE_RECORDING_WITH_NOTIFICATION =
            "action_command_activate_recording_with_notification"
        private const val SESSION_NOTIFICATION_ID = 192675

        /**
         * Shared by the service and any collector; every write replaces the whole value through
         * copy, so observers get a new state on each change.
         */
        val sessionState = MutableStateFlow(GpsTrackingSessionState())
        lateinit var activityName: String
        /**
         * Kept from the first startTrackingService call of a session and cleared by stopTracking.
         */
        var notificationIntent: Intent? = null

        fun startTrackingService(context: Context, intent: Intent) {
            val serviceIntent = Intent(context, GpsTrackingSessionService::class.java)
            serviceIntent.action = ACTION_COMMAND_START
            context.startService(serviceIntent)
            // Only the first start's intent is stored; later starts in the same session keep it
            // until stopTracking clears it.
            if (notificationIntent == null) {
                notificationIntent = intent

            }
        }

        /**
         * Sends the plain ACTIVATE_RECORDING action, which does not update the notification.
         */
        fun activateRecording(activity: Activity, timestampStarted: Timestamp) {
            val serviceIntent = Intent(activity, GpsTrackingSessionService::class.java)
            serviceIntent.action = ACTION_COMMAND_ACTIVATE_RECORDING
            sessionState.value.let {
                // Only the first start time is kept, and it is stored before the command is sent,
                // so the callback's time filter is already in effect for the first recorded fix.
                if (it.timestampRecordingStarted == null) {
                    sessionState.value = it.copy(timestampRecordingStarted = timestampStarted)
                }
            }
            activity.startService(serviceIntent)
        }

        fun stopTracking(activity: Activity) {
            val serviceIntent = Intent(activity, GpsTrackingSessionService::class.java)
            serviceIntent.action = ACTION_COMMAND_STOP
            // Cleared before STOP is sent so the next startTrackingService stores its own intent.
            notificationIntent = null
            activity.startService(serviceIntent)
        }
    }
}
