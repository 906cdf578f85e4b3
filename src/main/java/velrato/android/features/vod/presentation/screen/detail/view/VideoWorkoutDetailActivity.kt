/*
 * Runs one workout video screen: it plays a Brightcove video, shows heart rate device and club
 * sharing status, and handles full screen, Google Cast and analytics. onCreate reads a Config from
 * the intent, loads the video through a Catalog and registers player events that keep the play
 * overlay current. It then sets up casting and attaches the presenter, which drives the heart rate
 * box through the View callbacks. onResume and onPause open and cancel the heart rate session
 * subscription as a pair. finish() is intercepted so that leaving first exits full screen or asks
 * before a started recording is discarded.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

import app.video.detail.ActivityFunction

import com.android.video_on_demand.databinding.ActivityVideoWorkoutDetailBinding
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.cast.model.BrightcoveCastCustomData
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Component
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.util.Objects
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.snackbar.Snackbar

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.network.NetworkDetectorObserveNetworkOnceCallbackClosure
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.dipToPxRounded
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetFragment
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetFragment
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetFragment
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetFragment
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.pro.huxsport.R

import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class VideoWorkoutDetailActivity : BaseActivity(), VideoWorkoutDetailPresenter.View, Component {

    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var clubFeatures: ClubFeatures
    /**
     * Taken from the video view in onCreate and shared by the catalog, the cast component and
     * every player listener; onDestroy disables it.
     */
    lateinit var eventEmitter: EventEmitter
    /**
     * Created in onCreate only when still null, so one listener instance lives per activity.
     */
    var orientationSensorListener: VideoWorkoutDetailActivityStartOrientationSensorListenerClosure? = null
    lateinit var vodGoogleAnalyticsTracker: Tracker
    var isInitialized = false
    /**
     * Gates the automatic switch to full screen when the device rotates to landscape in
     * onConfigurationChanged.
     */
    var autoFullScreenEnabled = true
    /**
     * Set true only when a live heart rate value is shown; status, signal and pending-record
     * updates clear it.
     */
    var heartRateSyncPending = false
    /**
     * Keeps thirdView visible in setupVideoLayout even for local coach clients, and together with
     * isCastAvailable hides the play overlay.
     */
    var isBackVisibleForced = false
    /**
     * This flag and the next make each permission group be requested at most once per activity
     * instance; a recreated activity starts with both false again.
     */
    var hasRequestedBluetoothPermission = false
    var hasRequestedLocationPermission = false
    /**
     * Toggled only by the cast session start and end events; it drives the cast menu button and
     * the play overlay.
     */
    var isCastAvailable = false
    var isCasting = false

    @Inject lateinit var presenter: VideoWorkoutDetailPresenter
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var userDetails: UserDetails

    /**
     * The bottom sheets are created once with the activity and reused each time they are shown, so
     * their state carries over between shows.
     */
    val deviceConnectionFragment = DeviceConnectionBottomSheetFragment()
    val heartRateZoneInfoFragment = HeartRateZoneInfoBottomSheetFragment()
    val confirmationFragment = BottomSheetConfirmationFragment()
    val obvadorExplainFragment = ObvadorExplainBottomSheetFragment()
    val obvadorSelectionFragment = ObvadorSelectionBottomSheetFragment()

    companion object {}

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race; onCreate touches
     * it first through setContentView on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoWorkoutDetailBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use from the "extra_flow_data" extra; if the extra is absent or not a
     * Config, the cast throws at that first access.
     */
    val configLazy = lazy {
        intent.getSerializableExtra("extra_flow_data") as Config
    }
    val config: Config by configLazy

    enum class ActionButtonState {
        PLAN_WORKOUT, PERFORM_WORKOUT_WITH_PLANNING, FINISH_TRAINING, SUMMARY, NO_BUTTON
    }

    /**
     * Puts the heart rate box back into its active state in the accent color; the box's callback
     * re-evaluates the play overlay before invoking ActivityFunction for this activity.
     */
    override fun resetUi() {
        binding.followHrHeartRateBox.showActiveState(accentColor.resolveColor(), false) {
            updatePlayButtonVisibility()
            ActivityFunction(this, 2)()
        }
    }

    override fun showInitialState() {
        displayBackArrow(binding.toolbar)
    }

    override fun showConnecting() {
        // Bluetooth runtime permissions exist only from API 31 (S); older versions skip the
        // request. The result callback is empty, so connecting is not held up by the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasRequestedBluetoothPermission) {
            val permissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)
            permissionRequester.requestPermissions(permissions) { }
            hasRequestedBluetoothPermission = true
        }
    }

    /**
     * The permission callback forwards to presenter.onLocationPermissionGranted; the flag is set
     * right after the request, so a second reconnect never asks again.
     */
    override fun showReconnecting() {
        // request needed permissions for scanning
        if (!hasRequestedLocationPermission) {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionRequester.requestPermissions(permissions) { presenter.onLocationPermissionGranted() }
            hasRequestedLocationPermission = true
        }
    }

    override fun showEnablingBluetooth() {
        RequestBluetoothEnabledDialog(this).show()
    }

    override fun showPendingRecord() {
        binding.followHrHeartRateBox.showReconnecting()
        heartRateSyncPending = false
    }

    /**
     * May be called off the main thread, so the toolbar change is posted to the UI thread.
     */
    override fun showDeviceNotFound() {
        runOnUiThread {
            showInitialState()
        }
    }

    /**
     * Refreshes the box's max heart rate from the user's profile before showing the device name.
     */
    override fun showDeviceName(deviceName: String) {
        binding.followHrHeartRateBox.maxHeartRate = userDetails.getProfileMaxHeartRate()
        binding.followHrHeartRateBox.showStatusText(deviceName)
        heartRateSyncPending = false
    }

    /**
     * The record prompt's callback re-evaluates the play overlay and invokes ActivityFunction; the
     * box's record button state is then refreshed.
     */
    override fun showSignalStrength(signalStrength: Int) {
        binding.followHrHeartRateBox.showRecordPrompt {
            updatePlayButtonVisibility()
            ActivityFunction(this, 1)()
        }
        binding.followHrHeartRateBox.updateHeartRate(signalStrength)
        binding.followHrHeartRateBox.updateRecordButtonState()
        heartRateSyncPending = false
    }

    /**
     * A tap handler for the zone info sheet is passed only for positive values, so a reading of 0
     * passes null instead; the zone sheet is updated either way.
     */
    override fun showHeartRate(heartRate: Int) {
        binding.followHrHeartRateBox.updateHeartRate(heartRate)
        binding.followHrHeartRateBox.showHeartRateValue(
            if (heartRate > 0) {
                { heartRateZoneInfoFragment.showBottomSheetFragment(binding.relativeLayout) }
            } else null
        )
        heartRateZoneInfoFragment.updateHeartRate(heartRate)
        heartRateSyncPending = true
    }


    /**
     * Handles only request code 14, and only with RESULT_OK and non-null data; the extra is cast
     * unchecked to List<UserWeight> and handed to the presenter. Every other code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            14 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    @Suppress("UNCHECKED_CAST")
                    val selectedUsers = data.getSerializableExtra("extra_selected_users") as List<UserWeight>
                    presenter.onUsersSelected(selectedUsers)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Maps each websocket state to a club sharing button state. ACTIVE, FAILED and DISCONNECTED
     * also show a status title, while INITIAL and CONNECTING leave the title as it was.
     */
    override fun setWebsocketConnectionState(state: HeartRateSessionState.WebsocketConnectionState) {
        when (state) {
            HeartRateSessionState.WebsocketConnectionState.INITIAL -> {
                presenter.view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.DISCONNECTED)
            }
            HeartRateSessionState.WebsocketConnectionState.ACTIVE -> {
                presenter.view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.CONNECTED)
                presenter.view.setToolbarTitle(presenter.activity.getString(R.string.obvador_connect_enabled))
            }
            HeartRateSessionState.WebsocketConnectionState.CONNECTING -> {
                presenter.view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.LOADING)
            }
            HeartRateSessionState.WebsocketConnectionState.FAILED -> {
                presenter.view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.DISCONNECTED)
                presenter.view.setToolbarTitle(presenter.activity.getString(R.string.obvador_connect_failed))
            }
            HeartRateSessionState.WebsocketConnectionState.DISCONNECTED -> {
                presenter.view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.DISCONNECTED)
                presenter.view.setToolbarTitle(presenter.activity.getString(R.string.obvador_connect_disabled))
            }
        }
    }

    /**
     * The order matters: setContentView creates the binding, injection must come before
     * userDetails is read, eventEmitter must be set before loadVideo, and the presenter is
     * attached last, once the views are configured.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonInjector.get().getComponent(VideoWorkoutActivityComponent::class, this).injectDetailActivity(this)
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setStatusBarPadding()
        vodGoogleAnalyticsTracker = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXXX-X")
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        binding.thirdView.setWindowInsetsListener()
        // Local coach clients get thirdView hidden; setupVideoLayout can later show it again when
        // isBackVisibleForced is set.
        if (userDetails.hasLocalCoachClient()) {
            binding.thirdView.setGone()
        } else {
            binding.thirdView.setVisible()
        }
        binding.appCompatImage.setOnClickListener {
            binding.activityVideoWorkoutDetailVideoView.start()
        }
        binding.clubSharingButton.setListener(VideoWorkoutDetailActivityInitClubSharingButtonClosure(this))
        // Catalog.Builder in loadVideo takes this emitter, so the assignment must come before the
        // first load.
        eventEmitter = binding.activityVideoWorkoutDetailVideoView.eventEmitter
        loadVideo(false)
        setupVideoLayout()

        // In full screen the sharing button and heart rate box are removed from layout, and
        // leaving full screen rebuilds the windowed layout through setupVideoLayout.
        eventEmitter.on("didEnterFullScreen") {
            binding.secondView.setVisible()
            binding.clubSharingButton.setGone()
            binding.followHrHeartRateBox.setGone()
            updatePlayButtonVisibility()
        }
        eventEmitter.on("didExitFullScreen") {
            setupVideoLayout()
            updatePlayButtonVisibility()
        }
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the cast button follows
        // the new isCastAvailable value.
        eventEmitter.on("castSessionStarted") {
            isCastAvailable = true
            updatePlayButtonVisibility()
            invalidateOptionsMenu()
        }
        eventEmitter.on("castSessionEnded") {
            isCastAvailable = false
            updatePlayButtonVisibility()
            invalidateOptionsMenu()
        }
        eventEmitter.on("didPause") {
            updatePlayButtonVisibility()
        }
        eventEmitter.on("didPlay") {
            hideProLabel()
            updatePlayButtonVisibility()
        }
        eventEmitter.on("progress") {
            updatePlayButtonVisibility()
        }
        // Completion and stop are reported to analytics with the video id as value and no label;
        // trackAnalyticsEvent drops both for club videos.
        eventEmitter.on("completed") {
            trackAnalyticsEvent(config.videoId, AnalyticsEvent.VOD_PLAY_FINISHED.technicalName, "")
            updatePlayButtonVisibility()
        }
        eventEmitter.on("stop") {
            trackAnalyticsEvent(config.videoId, AnalyticsEvent.VOD_VIDEO_STOP.technicalName, "")
        }
        eventEmitter.on("seekbarDraggingStart") {
            updatePlayButtonVisibility()
        }
        eventEmitter.on("didSeekTo") {
            updatePlayButtonVisibility()
        }

        // Set up Google Cast with the player account, policy and event emitter
        val builder = BrightcoveCastCustomData.Builder()
        // The cast custom data carries the application context plus the same player account and
        // policy that loadVideo uses, and the cast component is bound to this activity's emitter.
        Objects.requireNonNull(this, "Context cannot be null")
        val appContext = applicationContext
        builder.a = getPlayerAccount()
        builder.b = getPlayerPolicy()
        val customData = BrightcoveCastCustomData()
        customData.a = appContext
        customData.b = builder.a
        customData.c = builder.b
        GoogleCastComponent.Builder().a = eventEmitter
        GoogleCastComponent(eventEmitter, this, customData)

        if (orientationSensorListener == null) {
            orientationSensorListener = VideoWorkoutDetailActivityStartOrientationSensorListenerClosure(this)
        }

        presenter.attachView(this)
    }

    /**
     * Rebuilds the windowed layout. Width comes from the shorter screen side minus keyline
     * margins, and height keeps 16:9; with a 1080 px short side and keyline1 at 48 px, width is
     * 984 and height is 984/16*9 = 553.5, truncated to 553.
     */
    fun setupVideoLayout() {
        binding.cardView.setVisible()
        // API 30 and up shows the system bars through WindowInsetsController; older versions reset
        // the deprecated visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        binding.toolbar.setVisible()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        if (!userDetails.hasLocalCoachClient() || isBackVisibleForced) {
            binding.thirdView.setVisible()
        }
        // Using the shorter side gives the same video size in portrait and landscape.
        val width = Math.min(metrics.widthPixels, metrics.heightPixels).toFloat()
        val keyline1 = resources.getDimension(R.dimen.keyline1)
        val adjustedWidth = width - 2 * keyline1
        val layoutParams = binding.activityVideoWorkoutDetailVideoView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = ((adjustedWidth / 16) * 9).toInt()
        layoutParams.width = adjustedWidth.toInt()
        layoutParams.setMarginEnd(resources.getDimensionPixelSize(R.dimen.keyline1))
        layoutParams.setMarginStart(resources.getDimensionPixelSize(R.dimen.keyline1))
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.keyline1_plus_8dp)
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.activityVideoWorkoutDetailVideoView.layoutParams = layoutParams

        // Clearing topToTop leaves the bottom of the video view as the only vertical anchor for
        // the heart rate box.
        binding.followHrHeartRateBox.resetToDefaultStyle()
        // update heart rate box position with reference to video view
        val params = binding.followHrHeartRateBox.layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.topToBottom = R.id.brightcove_video_view
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.leftToLeft = R.id.root
        params.topMargin = dipToPxRounded(16, this)
        params.leftMargin = dipToPxRounded(0, this)
        binding.followHrHeartRateBox.layoutParams = params

        binding.clubSharingButton.setVisible()
        binding.activityVideoWorkoutDetailScrollView.setVisible()
    }

    /**
     * Looks up the video by ID for club videos and by reference ID for VOD videos, using the
     * account and policy for that content type. A found video is added to the player and started
     * only when autoPlay is true.
     */
    fun loadVideo(autoPlay: Boolean) {
        val catalog = Catalog.Builder(eventEmitter, getPlayerAccount())
            .setPolicy(getPlayerPolicy())
            .build()
        val videoListener = object : VideoListener {
            override fun onError(errors: List<CatalogError>) {
                // Each catalog error is logged and sent to analytics with its label; afterwards
                // the code either waits for a network (when none is available) or shows the
                // fallback view.
                hideLoader()
                for (catalogError in errors) {
                    // An empty message falls back to the catalog error code, so the label always
                    // carries some text.
                    val errorMessage = if (catalogError.message.isEmpty()) catalogError.catalogErrorCode else catalogError.message
                    val videoEventLabel = String.format(Locale.getDefault(),
                        "Brightcove Player Error: video: %s, %s, %s",
                        presenter.view.config.videoId, catalogError.errorCode, errorMessage)
                    ActivitySyncCallbacks.trackErrors(errorMessage)
                    presenter.view.trackAnalyticsEvent(presenter.view.config.videoId, AnalyticsEvent.VOD_VIDEO_ERROR.technicalName, videoEventLabel)
                }
                if (!networkDetector.isNetworkAvailable()) {
                    val errorMsg = resources.getString(R.string.error_video_no_network)
                    Snackbar.make(findViewById<View>(R.id.root), errorMsg, Snackbar.LENGTH_SHORT).show()
                    // reload the video once a network becomes available again
                    val connectivityManager = networkDetector.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // The callback wraps a reload with autoPlay false, so a video restored after a
                    // network loss does not start on its own.
                    connectivityManager.registerDefaultNetworkCallback(
                        NetworkDetectorObserveNetworkOnceCallbackClosure({ loadVideo(false) }, connectivityManager, null))
                } else {
                    showVideoPlayer()
                }
            }

            override fun onVideo(video: Video?) {
                binding.activityVideoWorkoutDetailVideoView.add(video)
                if (autoPlay) {
                    binding.activityVideoWorkoutDetailVideoView.start()
                }
            }
        }
        when (config.contentType) {
            VideoWorkoutContentType.CLUB_VIDEO -> catalog.findVideoByID(config.videoId.toString(), videoListener)
            VideoWorkoutContentType.VOD_VIDEO -> catalog.findVideoByReferenceID(config.videoId.toString(), videoListener)
        }
    }

    /**
     * The emitter is disabled before super.onDestroy so that no player event reaches listeners
     * touching views of a destroyed activity.
     */
    override fun onDestroy() {
        eventEmitter.disable()
        super.onDestroy()
    }


    /**
     * Only a landscape turn can enter full screen, and only when not already full screen and
     * autoFullScreenEnabled is true. secondView is shown in landscape and hidden in portrait; any
     * other orientation value leaves it unchanged.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val isPortraitOrientation = (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        val isLandscapeOrientation = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        if (isLandscapeOrientation && !isVideoFullScreen() && autoFullScreenEnabled) {
            eventEmitter.emit("enterFullScreen")
        }
        if (isLandscapeOrientation) {
            binding.secondView.setVisible()
        }
        if (isPortraitOrientation) {
            binding.secondView.setGone()
        }
    }

    /**
     * Delete and copy appear only for club videos (clubId non-null) whose club has the activity
     * calendar enabled. The cast menu is inflated and wired only while a cast session is
     * available.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_vod_details)

        val mediaRouteMenuItem = menu.findItem(R.id.media_router_menu_item)
        val deleteVideo = menu.findItem(R.id.menu_delete_video)
        val copyVideo = menu.findItem(R.id.menu_copy_video)
        val isClubVideo = config.clubId != null
        val clubFeaturesVisible = isClubVideo && clubFeatures.isActivityCalendarEnabled
        if (isCastAvailable) {
            menuInflater.inflate(R.menu.cast_menu, menu)
            CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_router_menu_item)
        }
        mediaRouteMenuItem.isVisible = isCastAvailable
        deleteVideo.isVisible = clubFeaturesVisible
        copyVideo.isVisible = clubFeaturesVisible

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns false for every item, including the two it handles. Copy opens the month calendar at
     * the config timestamp, or now when that is null, and sends the picked day to
     * presenter.copyToDay.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete_video -> {
                presenter.onMenuDeleteClicked()
            }
            R.id.menu_copy_video -> {
                val activity = presenter.view
                val timestamp = activity.config.timestamp ?: Timestamp.now()
                val fragment = MonthCalendarBottomSheetFragment.createForDate(timestamp) { presenter.copyToDay(it) }
                fragment.showBottomSheetFragment(activity.binding.root)
            }
        }
        return false
    }

    /**
     * Pairs with onResume: the heart rate subscription is cancelled and playback paused while the
     * screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        presenter.heartRateSessionStateHelper.subscriptionJob?.cancel()
        presenter.view.pauseVideo()
    }

    /**
     * Resubscribes to heart rate session changes and reads the session state shared through the
     * presenter's companion. When the websocket is ACTIVE, the presenter is told, and with Obvador
     * enabled it also subscribes to websocket changes; the screen view is tracked each time.
     */
    override fun onResume() {
        super.onResume()
        presenter.heartRateSessionStateHelper.subscribeToHeartRateSessionChanges(presenter.view, presenter.coroutineScope)
        if (VideoWorkoutDetailPresenter.heartRateSessionState.websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
            presenter.onWebsocketActive()
            if (ClubFeatures.isObvadorEnabled()) {
                presenter.heartRateSessionStateHelper.subscribeToWebSocketSessionChanges(presenter.view, presenter.coroutineScope)
            }
        }
        presenter.trackScreen()
    }

    /**
     * Shows the equipment icon and text together; nothing here hides them again.
     */
    fun showEquipment(equipmentText: String) {
        binding.thirdBrandAwareImage.setVisible()
        binding.fourthTextView.text = equipmentText
        binding.fourthTextView.setVisible()
    }

    /**
     * Asks for a heart rate device; a connected one starts the services, see
     * [VideoWorkoutDetailActivityShowDeviceConnectionBottomSheetClosure].
     */
    fun showDeviceConnectionBottomSheet() {
        // The listener is replaced on each call, so only the latest closure receives the
        // connection result.
        deviceConnectionFragment.listener = VideoWorkoutDetailActivityShowDeviceConnectionBottomSheetClosure(this)
        deviceConnectionFragment.showBottomSheetFragment(binding.relativeLayout)
    }

    /** The workout ends here: playback stops before the activity is stored as done. */
    fun onFinishTraining() {
        pauseVideo()
    }

    fun hideProLabel() {
        binding.secondImageView.setGone()
    }

    /**
     * Shows the play overlay only when the video is not playing and not in full screen, and not
     * when back is forced while casting is available. For example, paused and windowed with
     * isBackVisibleForced and isCastAvailable both true, the overlay is hidden.
     */
    fun updatePlayButtonVisibility() {
        if (!binding.activityVideoWorkoutDetailVideoView.isPlaying && !isVideoFullScreen() && (!isBackVisibleForced || !isCastAvailable)) {
            binding.secondConstraintLayout.setVisible()
        } else {
            binding.secondConstraintLayout.setGone()
        }
    }

    fun hideLoader() {
        binding.loader.setGone()
    }

    /**
     * Sends events only for VOD videos, with category "Video". The label is added only when
     * non-empty and the value only when the id is not -1; for id 42 and an empty label, the hit
     * carries &ec, &ea and &ev "42".
     */
    fun trackAnalyticsEvent(categoryId: Long, action: String, labelText: String) {
        if (config.contentType != VideoWorkoutContentType.VOD_VIDEO) {
            return
        }
        val eventBuilder = HitBuilders.EventBuilder()
            .set("&ec", "Video")
            .set("&ea", action)
        if (labelText.isNotEmpty()) {
            eventBuilder.set("&el", labelText)
        }
        if (categoryId != -1L) {
            val idTxt = categoryId.toString()
            eventBuilder.set("&ev", idTxt)
        }
        val map = eventBuilder.build()
        Logger.log("VOD Google analytics: $map")
        vodGoogleAnalyticsTracker.send(map)
    }

    fun setClubSharingButtonState(buttonState: ClubSharingButton.ClubSharingButtonState) {
        binding.clubSharingButton.updateState(buttonState, true)
    }


    /**
     * Checks in order: full screen only exits full screen; a started recording opens the discard
     * confirmation; an active Bluetooth session stops the services, marks them not running and
     * exits; otherwise it exits. None of these branches calls super.finish itself;
     * finishWithTransition is the method that does.
     */
    override fun finish() {
        if (binding.activityVideoWorkoutDetailVideoView.isFullScreen) {
            eventEmitter.emit("exitFullScreen")
        } else if (VideoWorkoutDetailPresenter.heartRateSessionState.hasStartedRecording()) {
            val activity = presenter.view
            val listener = VideoWorkoutDetailActivityShowStopTrainingConfirmationDialogListenerClosure(activity)
            val finishTraining = activity.resources.getString(R.string.finish_training)
            val title = activity.resources.getString(R.string.discard_recording)
            val description = activity.resources.getString(R.string.stop_workout_confirmation_description, finishTraining)
            val positiveText = activity.resources.getString(R.string.discard_recording_positive)
            val negativeText = activity.resources.getString(R.string.continue_training)
            activity.confirmationFragment.setup(title, description, positiveText, negativeText, listener)
            activity.confirmationFragment.showBottomSheetFragment(activity.binding.relativeLayout)
        } else if (VideoWorkoutDetailPresenter.heartRateSessionState.bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.INITIAL) {
            presenter.stopServices()
            presenter.setHeartRateServiceRunning(false)
            presenter.exitWorkout()
        } else {
            presenter.exitWorkout()
        }
    }

    /**
     * Calls super.finish directly, skipping the checks in the override, and applies the slide-out
     * animation.
     */
    fun finishWithTransition() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Goes through the overridden finish, so the result is set even when full screen or a
     * recording keeps the activity open.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Puts the title on confirmationView and shows it; the toolbar itself is not changed.
     */
    fun setToolbarTitle(title: String) {
        binding.confirmationView.setTitle(title)
        binding.confirmationView.show()
    }

    /**
     * updateView is called last so the color, text and icon set above are applied together.
     */
    fun showTrainingCompleted() {
        val statusLabel = binding.statusLabel

        statusLabel.setStatus(StatusLabelWidget.StatusColor.POSITIVE)
        statusLabel.text = resources.getString(R.string.training_completed_title)
        statusLabel.iconRes = R.drawable.ic_check
        statusLabel.updateView()
    }

    fun isVideoFullScreen(): Boolean {
        return binding.activityVideoWorkoutDetailVideoView.isFullScreen
    }

    /**
     * Guarded so pausing an already paused or empty player does nothing.
     */
    fun pauseVideo() {
        if (binding.activityVideoWorkoutDetailVideoView.isPlaying) {
            binding.activityVideoWorkoutDetailVideoView.pause()
        }
    }

    val currentPosition: Int
        get() = binding.activityVideoWorkoutDetailVideoView.currentPosition


    /**
     * Used after a catalog error while a network is available: the player becomes invisible but
     * keeps its space, and sixthTextView is shown instead.
     */
    fun showVideoPlayer() {
        binding.sixthTextView.setVisible()
        binding.activityVideoWorkoutDetailVideoView.setInvisible()
        binding.ninthTextView.text = resources.getString(R.string.video_workout)
    }

    /**
     * Club videos and VOD videos use separate account strings; getPlayerPolicy below splits the
     * same way, and both feed the catalog and the cast data.
     */
    fun getPlayerAccount(): String {
        return if (config.contentType == VideoWorkoutContentType.CLUB_VIDEO) {
            VelratoAppBase.isProductionBuild()
            resources.getString(R.string.production_workout_video_player_account)
        } else {
            resources.getString(R.string.vod_player_account)
        }
    }

    fun getPlayerPolicy(): String {
        return if (config.contentType == VideoWorkoutContentType.CLUB_VIDEO) {
            VelratoAppBase.isProductionBuild()
            resources.getString(R.string.production_workout_video_player_policy)
        } else {
            resources.getString(R.string.vod_player_policy)
        }
    }

    /**
     * Passed in the "extra_flow_data" extra, so every field must be serializable. A non-null
     * clubId marks a club video for the menu, and a null timestamp makes copy default to now.
     */
    class Config(
        @JvmField val videoId: Long,
        @JvmField val contentType: VideoWorkoutContentType,
        @JvmField val autoPlay: Boolean,
        val isShowcase: Boolean = false,
        var timestamp: Timestamp?,
        @JvmField var selectedUsers: List<UserWeight> = emptyList(),
        var clubId: Long? = null
    ) : Serializable
}
