/*
 * Runs the GPS workout tracking screen. It builds a GpsTrackingViewModel from a fresh initial
 * state, renders the Compose UI and connects the view model to the background
 * GpsTrackingSessionService. Two coroutines watch the view model state: one starts the tracking
 * service when location permission becomes granted, and the other activates recording when the
 * workout becomes started. The service's shared sessionStateFlow is written here on resume and
 * read by the location observer closure, which draws the route and moves the map camera through
 * zoomToPoint. Leaving while a workout is under way goes through a confirmation sheet, and
 * destroying the activity stops the tracking and heart rate services.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.coroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.domain.model.state.GpsTrackingSessionState
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingActivityInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingInteractor
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingLocationProviderStatusChangedReceiver
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GpsTrackerActivity : BaseActivity() {
    @Inject
    lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor

    @Inject
    lateinit var navigatorExternalDevices: NavigatorExternalDevices

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var calorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var gpsTrackingInteractor: GpsTrackingInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat

    /**
     * Not assigned in this class. zoomToPoint checks isInitialized before using it, but the
     * location observer closure calls addPolyline on it directly, so setCameraMovementAndUpdateUi
     * should only run once the map is set.
     */
    lateinit var mapView: GoogleMap

    lateinit var viewModel: GpsTrackingViewModel

    /**
     * Created by the location observer closure on the first drawable update, then reused with only
     * its points replaced on later updates.
     */
    var routePolyline: Polyline? = null

    /**
     * Non-null once setCameraMovementAndUpdateUi has launched its collector, and serves as the
     * guard against collecting the session state twice.
     */
    private var locationObserverJob: Job? = null
    /**
     * Registered in onCreate and unregistered in onDestroy; the pairing must be kept, because
     * unregistering a receiver that was never registered throws.
     */
    private val gpsTrackingLocationProviderStatusChangedReceiver =
        GpsTrackingLocationProviderStatusChangedReceiver()
    var routeDrawn = false

    @Inject
    lateinit var gpsTrackingActivityInteractor: GpsTrackingActivityInteractor

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * One sheet instance per activity, reconfigured by setup each time the stop confirmation is
     * shown.
     */
    val confirmationSheet: BottomSheetConfirmationFragment =
        BottomSheetConfirmationFragment()

    /**
     * The same MutableStateFlow object the tracking service's companion exposes, so a value
     * written here in onResume reaches every collector of it, including the location observer.
     */
    val sessionStateFlow: MutableStateFlow<GpsTrackingSessionState> =
        GpsTrackingSessionService.sessionState

    companion object

    /**
     * Stops the heart rate session, ends the club share and stops tracking, then calls
     * super.finish() directly. Calling the overridden finish() instead would show the confirmation
     * sheet again whenever the workout has left INITIAL.
     */
    fun stopServicesAndFinish() {
        BluetoothDeviceHeartRateSessionService.stop(this)
        BluetoothDeviceHeartRateSessionService.finishClubShare(this)
        GpsTrackingSessionService.stopTracking(this)
        super.finish()
    }

    /**
     * Moves the camera over a single point by building bounds that contain only that point and
     * fitting them into a box sized from the screen view. Does nothing until mapView has been
     * assigned.
     */
    fun zoomToPoint(point: GpsPoint) {
        if (!::mapView.isInitialized) return

        val bounds = LatLngBounds.Builder()
            .include(LatLng(point.latitude, point.longitude))
            .build()

        val view = findViewById<View>(R.id.gps_tracker_view)

        // Falls back to the display width in pixels only when the view with this id is not found.
        val width = view?.measuredWidth ?: application.resources.displayMetrics.widthPixels
        // Height is the width divided by 1.7 and truncated: 1080 px wide gives 635 px high.
        val mapImageSize = Size(width, (width / 1.7f).toInt())
        // 30 dp converted with the system display density and truncated, for example 82 px at
        // density 2.75.
        val padding = (30 * Resources.getSystem().displayMetrics.density).toInt()
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds,
            mapImageSize.width,
            mapImageSize.height,
            padding
        )

        // Animates over 1000 ms with no completion callback.
        mapView.animateCamera(cameraUpdate, 1000, null)
    }

    /**
     * The activity closes at once only while the workout is still INITIAL. In any other state the
     * call only shows the stop confirmation, and the activity stays open.
     */
    override fun finish() {
        if (viewModel.state.value.workoutState == GpsTrackingState.WorkoutState.INITIAL) {
            super.finish()
        } else {
            showStopTrainingConfirmationDialog()
        }
    }

    /**
     * Asks whether to discard the recording; confirming stops the services and closes the screen.
     */
    fun showStopTrainingConfirmationDialog() {
        val listener = GpsTrackerActivityShowStopTrainingConfirmationDialogListenerClosure(this)
        confirmationSheet.setup(
            title = resources.getString(R.string.discard_recording),
            subtitle = resources.getString(
                R.string.stop_open_workout_confirmation_description,
                resources.getString(R.string.finish_training)
            ),
            positiveButtonText = resources.getString(R.string.discard_recording_positive),
            negativeButtonText = resources.getString(R.string.continue_training),
            listener = listener
        )

        // Anchored on the window's content root, which exists once setContent has run in onCreate.
        confirmationSheet.showBottomSheetFragment(
            window.decorView.findViewById<View>(android.R.id.content)!!
        )
    }

    /**
     * Called when the map is ready: from then on the route line and the camera follow the
     * session's recorded points. Collecting starts once.
     */
    fun setCameraMovementAndUpdateUi() {
        if (locationObserverJob != null) return
        locationObserverJob = lifecycle.coroutineScope.launch {
            // Collecting a StateFlow delivers its current value first and then each later distinct
            // value, so the map is positioned immediately and again after every session update.
            // The job belongs to the lifecycle scope and ends with it.
            sessionStateFlow.collect(GpsTrackerActivityInitializeLocationObserversClosure(this@GpsTrackerActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result from the activity browser. Only an OK result that carries data changes the
        // selected activity; any other outcome for this code is ignored.
        if (requestCode == 31) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                val activityBrowserResult =
                    data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult

                // Only the first of the selected activity ids is passed to the view model.
                lifecycle.coroutineScope.launch {
                    viewModel.changeSelectedActivity(
                        activityBrowserResult.selection!!.activityIds
                            .first()
                    )
                }
            }
        } else {
            // Any other request code goes to the framework's default handling.
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any lateinit field below is read, otherwise reading it throws
        // UninitializedPropertyAccessException.
        InjectorActivityUI.activityComponent(this).injectGpsTrackerActivity(this)

        // A configured ZallaFenBeat supplies its own monitors URL. Otherwise the bundled string
        // resource is used.
        val zallaFenUrl: String = if (zallaFenBeat.hasProductUrl()) {
            zallaFenBeat.getProductUrl()
        } else {
            resources.getString(R.string.neo_health_heart_rate_monitors_url)
        }

        // Every session starts from a fresh INITIAL state with zeroed metrics. The only live
        // values are the heart rate device flags and the Obvador flag, which are read once at this
        // point.
        val initialState: GpsTrackingState = GpsTrackingState.DEFAULT.copy(
            activityDefinition = null,
            isLoading = true,
            bottomSheetType = GpsTrackingState.BottomSheetType.NONE,
            isHeartRateDeviceBonded = bluetoothDeviceHeartRateInteractor.isAnyDeviceConnected(),
            isAnyHeartRateDeviceSupported = bluetoothDeviceHeartRateInteractor.hasAnyDeviceAvailable(),
            isBottomSheetVisible = false,
            isLocationEnabled = false,
            confirmationViewType = GpsTrackingState.ConfirmationViewType.NONE,
            isObvadorStarted = false,
            workoutDurationSeconds = 0L,
            workoutState = GpsTrackingState.WorkoutState.INITIAL,
            locationPermissionState = GpsTrackingState.LocationPermissionState.DENIED,
            workoutDistance = Distance(0f, DistanceUnit.KM),
            workoutCalories = 0,
            workoutLastKnownSpeed = Speed(0f, SpeedUnit.KPH),
            workoutAverageSpeed = Speed(0f, SpeedUnit.KPH),
            workoutAveragePace = Pace(0.0, 0.0),
            isObvadorEnabledInClub = clubFeatures.isObvadorEnabled(),
            locationButtonHorizontalPosition = 0f,
            trackingPauses = arrayListOf(),
            attemptedToConnectHeartRate = false,
            devicePromotionShopUrl = zallaFenUrl,
        )

        // The view model is built by hand rather than by a factory, so it is created again on
        // every onCreate. The manifest has this screen take configuration changes itself, so a
        // turn of the device keeps the activity and its view model.
        viewModel = GpsTrackingViewModel(
            state = initialState,
            gpsTrackingActivityInteractor = gpsTrackingActivityInteractor,
            activityDefinitionRepository = activityDefinitionRepository,
            calorieCalculator = calorieCalculator,
            userDetails = userDetails,
            permissionRequester = permissionRequester,
            permissionChecker = permissionChecker,
            gpsTrackingInteractor = gpsTrackingInteractor,
            analyticsInteractor = analyticsInteractor,
            externalActionHandler = externalActionHandler,
            heartRateInteractor = bluetoothDeviceHeartRateInteractor,
            maxHeartRateManager = MaxHeartRateManager(userDetails)
        )

        // viewModel is assigned above this call, so it is already initialised when the content,
        // which is given this activity, runs.
        setContent {
            FitnessMaterialTheme(GpsTrackerActivityOnCreateClosure(this@GpsTrackerActivity))
        }

        // The tracking service reports locations once location is permitted (its notification
        // reopens this screen) and records the route from the workout's start on.
        lifecycle.coroutineScope.launch {
            // map, distinctUntilChanged and filter together fire once for each change into
            // GRANTED. For example, the sequence DENIED, GRANTED, GRANTED, DENIED, GRANTED starts
            // the service twice, not three times. The intent passed to the service targets this
            // activity with ACTION_MAIN.
            viewModel.state.map { it.locationPermissionState == GpsTrackingState.LocationPermissionState.GRANTED }.distinctUntilChanged().filter { it }
                .collect { GpsTrackingSessionService.startTrackingService(this@GpsTrackerActivity, Intent(this@GpsTrackerActivity, GpsTrackerActivity::class.java).setAction(Intent.ACTION_MAIN)) }
        }
        lifecycle.coroutineScope.launch {
            // Same pattern for the workout: each move into STARTED from another state passes the
            // current time to activateRecording, and staying in STARTED adds no further calls.
            viewModel.state.map { it.workoutState == GpsTrackingState.WorkoutState.STARTED }.distinctUntilChanged().filter { it }
                .collect { GpsTrackingSessionService.activateRecording(this@GpsTrackerActivity, Timestamp.Factory.now()) }
        }

        // Both location provider change broadcasts are delivered to the receiver, so switching
        // location on or off while the screen is open reaches it.
        val filter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            addAction(Intent.ACTION_PROVIDER_CHANGED)
        }

        // RECEIVER_EXPORTED and this three-argument overload exist only from API 33, so older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                gpsTrackingLocationProviderStatusChangedReceiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(gpsTrackingLocationProviderStatusChangedReceiver, filter)
        }
    }

    /**
     * Tracking and heart rate services are stopped on every destroy, which means a recording does
     * not outlive this activity; configuration changes do not destroy it (see the manifest).
     */
    override fun onDestroy() {
        BluetoothDeviceHeartRateSessionService.stop(this)
        BluetoothDeviceHeartRateSessionService.finishClubShare(this)
        GpsTrackingSessionService.stopTracking(this)
        // Pairs with the registration in onCreate.
        unregisterReceiver(gpsTrackingLocationProviderStatusChangedReceiver)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.CARDIO_TRACKING)
        // Location may have been switched on or off while the screen was in the background, so the
        // shared session state gets a fresh hasAccessToLocation on every resume. copy keeps the
        // other fields, and the write reaches the running observer.
        sessionStateFlow.value = sessionStateFlow.value.copy(
            hasAccessToLocation = LocationManagerCompat.isLocationEnabled(
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            ),
        )

        // The current grant status of each location permission is read with checkSelfPermission
        // and passed to onPermissionResult as if a request had just returned. This way, grants
        // made in the system settings take effect when the user comes back.
        val checker = viewModel.permissionChecker
        val permissions = viewModel.locationPermissions
        val grantResults = permissions.map {
            ContextCompat.checkSelfPermission(checker.context, it)
        }
        viewModel.onPermissionResult(
            PermissionResult(grantResults.toIntArray(), permissions),
            this,
            permissions
        )
    }
}
