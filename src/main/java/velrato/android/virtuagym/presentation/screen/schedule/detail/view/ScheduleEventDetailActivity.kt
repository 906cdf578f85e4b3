/*
 * Shows one schedule event's detail screen and implements ScheduleEventDetailPresenter.View, so
 * the presenter fills the header, button bar and heart-rate box through the methods here. The
 * event arrives either as a serialized object (newIntent) or as an id with the direct-navigation
 * flag (getIntent). Layouts are bound in stages: the header stub in onPrepare, the scroll content
 * in initContent and the button bar in loadData. onCreate relies on all three being bound before
 * it wires listeners and attaches the presenter. onPause drops presenter and heart-rate
 * subscriptions and onResume renews them, while the overridden finish asks for confirmation during
 * a recording and otherwise hands the event back with RESULT_CANCELED.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetFragment
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetFragment
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetFragment
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton.ClubSharingButtonState
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.widget.bottomsheet.NotifyBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityScheduleEventDetailButtonLayoutBinding
import velrato.virtuagym.client.android.databinding.ActivityScheduleEventDetailHeaderLayoutBinding
import velrato.virtuagym.client.android.databinding.ActivityScheduleEventDetailScrollLayoutBinding
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * UI-side flags such as permission requests and menu visibility live here, while event data is
 * read from presenter, which the code reaches both directly and through presenter.view.
 */
class ScheduleEventDetailActivity : HeaderImageViewActivity(), ScheduleEventDetailPresenter.View {

    @Inject lateinit var presenter: ScheduleEventDetailPresenter

    @Inject lateinit var dialogFactory: DialogFactory

    @Inject lateinit var accentColor: AccentColor

    @Inject lateinit var dateFormatter: DateFormatter

    @Inject lateinit var permissionRequester: PermissionRequester

    @Inject lateinit var trainingNavigator: Navigator

    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Each showLoadingDialog call replaces this reference, so hideLoadingDialog dismisses only the
     * most recently shown dialog.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Read only in onPrepareOptionsMenu, so a change shows up the next time the menu is prepared.
     */
    var playMenuVisible = false

    lateinit var binding: ActivityScheduleEventDetailScrollLayoutBinding

    /**
     * Each flag limits its permission request to once per activity instance, whatever the user
     * answers.
     */
    var bluetoothPermissionRequested = false
    var locationPermissionRequested = false

    /**
     * Set from the intent in onCreate; only intents built by getIntent carry true.
     */
    var isDirectNavigation: Boolean = false

    lateinit var buttonBinding: ActivityScheduleEventDetailButtonLayoutBinding
    lateinit var headerBinding: ActivityScheduleEventDetailHeaderLayoutBinding

    /**
     * Deserialized from the intent on every access; null for intents from getIntent, which carry
     * only the id.
     */
    val event: ScheduleEvent?
        get() = intent.getSerializableExtra(EXTRA_EVENT) as? ScheduleEvent
    /**
     * Prefers the serialized event's id, else the EXTRA_EVENT_ID extra; the !! throws when the
     * intent carries neither.
     */
    val eventId: String
        get() = event?.eventId ?: intent.getStringExtra(EXTRA_EVENT_ID)!!
    /**
     * Falls back to 0 when the extra is absent.
     */
    val clubId: Long
        get() = intent.getLongExtra(EXTRA_CLUB_ID, 0)
    /**
     * The sheets are created once with the activity and reused: finish fills confirmationSheet
     * anew each time, and showHeartRate pushes every reading into heartRateZoneInfoSheet.
     */
    val deviceConnectionSheet = DeviceConnectionBottomSheetFragment()
    val heartRateZoneInfoSheet = HeartRateZoneInfoBottomSheetFragment()
    val confirmationSheet = BottomSheetConfirmationFragment()
    val obvadorExplainSheet = ObvadorExplainBottomSheetFragment()
    val obvadorSelectionSheet = ObvadorSelectionBottomSheetFragment()
    val notifySheet = NotifyBottomSheetFragment()

    val dialogCallbackListener by lazy {
        ScheduleEventDetailAction(this, 3)
    }

    override val dimensionRatio: DimensionRatio
        get() = DimensionRatio.FOUR_BY_THREE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate, so no @Inject field may be touched before this
        // line.
        Injector.getActivityComponent(this).injectScheduleEventDetailActivity(this)

        // buttonBinding and binding are lateinit, so loadData and initContent must already have
        // run by here; otherwise this access throws UninitializedPropertyAccessException.
        buttonBinding.secondaryButton.setOnClick {
            presenter.toggleUserWaitingList()
        }

        binding.clubSharingButton.setListener(
            ScheduleEventDetailActivityInitClubSharingButtonClosure(this),
        )

        // Read before the presenter is attached, so the flag is already set by the time
        // onViewAttached runs.
        isDirectNavigation = intent.getBooleanExtra(EXTRA_IS_DIRECT_NAVIGATION, false)

        presenter.onViewAttached(this)
    }

    override fun onPrepare() {
        val onHeaderInflated: (View) -> Unit = { inflated ->
            headerBinding = ActivityScheduleEventDetailHeaderLayoutBinding.bind(inflated)
        }
        // The inflate listener is the only place headerBinding is assigned, so it has to be
        // registered before inflate(); setLink, setLocation and loadData all need that binding.
        activityBinding.headerStub.layoutResource = R.layout.activity_schedule_event_detail_header_layout
        activityBinding.headerStub.setOnInflateListener { _, inflated -> onHeaderInflated(inflated) }
        activityBinding.headerStub.inflate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_class_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every selected item takes this path: it tracks the play-video action, opens the activity
     * definition's male YouTube id if every link in that chain is non-null, and always reports the
     * item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_SCHEDULE_PLAY_CUSTOM_VIDEO)
        presenter.scheduleEvent?.activityDefinition?.maleYoutubeId?.let {
            presenter.navigator.openYoutubeVideo(it)
        }
        return true
    }

    /**
     * Pairs with onResume: presenter subscriptions are cleared and the heart-rate subscription job
     * is cancelled here, and onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
        presenter.view.hideLoadingDialog()
        presenter.heartRateSessionStateHelper.subscriptionJob?.cancel()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_play).isVisible = playMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()

        // The heart-rate subscription is renewed on every resume. The web-socket subscription
        // below is renewed only when the socket is ACTIVE and the presenter asks for it; both
        // conditions must hold.
        presenter.heartRateSessionStateHelper.subscribeToHeartRateSessionChanges(
            presenter.view,
            presenter.coroutineScope,
        )

        if (presenter.heartRateSessionState().websocketSessionState == WebsocketConnectionState.ACTIVE &&
            presenter.shouldResubscribe
        ) {
            presenter.heartRateSessionStateHelper.subscribeToWebSocketSessionChanges(
                presenter.view,
                presenter.coroutineScope,
            )
        }
    }

    fun stopRefreshing() {
        activityBinding.swipeRefresh.isRefreshing = false
    }

    fun setClubSharingState(buttonState: ClubSharingButton.ClubSharingButtonState) {
        binding.clubSharingButton.updateState(buttonState, true)
    }

    /**
     * Maps each web-socket state to a sharing-button state. Only DISCONNECTED, FAILED and ACTIVE
     * replace the toolbar title, so CONNECTING and INITIAL leave the previous title showing.
     */
    override fun setWebsocketConnectionState(state: WebsocketConnectionState) {
        when (state) {
            WebsocketConnectionState.DISCONNECTED -> {
                presenter.view.setClubSharingState(ClubSharingButtonState.DISCONNECTED)
                presenter.view.setToolbarTitle(presenter.context.getString(R.string.obvador_connect_disabled))
            }

            WebsocketConnectionState.FAILED -> {
                presenter.view.setClubSharingState(ClubSharingButtonState.DISCONNECTED)
                presenter.view.setToolbarTitle(presenter.context.getString(R.string.obvador_connect_failed))
            }

            WebsocketConnectionState.ACTIVE -> {
                presenter.view.setClubSharingState(ClubSharingButtonState.CONNECTED)
                presenter.view.setToolbarTitle(presenter.context.getString(R.string.obvador_connect_enabled))
            }

            WebsocketConnectionState.CONNECTING -> {
                presenter.view.setClubSharingState(ClubSharingButtonState.LOADING)
            }

            WebsocketConnectionState.INITIAL -> {
                presenter.view.setClubSharingState(ClubSharingButtonState.DISCONNECTED)
            }
        }
    }

    /**
     * Returns the heart-rate box to its active look in the resolved accent colour; a tap then goes
     * to presenter.onHeartRateClicked.
     */
    override fun resetUi() {
        val accentColor = accentColor.resolveColor()
        binding.heartRateBox.showActiveState(accentColor, false) {
            presenter.onHeartRateClicked()
        }
    }

    /**
     * Unlike stopRefreshing, this also hides the loader view.
     */
    fun hideLoader() {
        activityBinding.swipeRefresh.isRefreshing = false
        activityBinding.loader.gone()
    }

    fun showLoadingDialog() {
        loadingDialog = LoadingDialog(this).apply {
            title = getString(R.string.please_wait)
        }
        loadingDialog?.color = accentColor.resolveColor()
        // Not cancelable, so back presses cannot close it; it is closed through hideLoadingDialog,
        // which showError and onPause also call.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun finishWithAnimation() {
        // Calls super.finish directly and skips the overridden finish below, so there is no
        // recording confirmation and no recursion; the slide transition is applied right after.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Picks the cancellation notice from cancelWithoutLossSeconds: positive gives a deadline, 0
     * means until the event starts, -1 means no refund, and any other negative value such as -5
     * gives an empty string.
     */
    fun getCancellationText(
        cancelWithoutLossSeconds: Int,
        eventStart: Timestamp,
    ): String {
        return if (cancelWithoutLossSeconds > 0) {
            // The deadline is the event start minus the allowance. For example, 7200 s becomes
            // 7,200,000 ms, so an 18:00 start gives a 16:00 deadline, which is then formatted.
            val formattedEventStart = DateFormatter().formatDateTime(
                this,
                Timestamp.Factory.fromMillis(
                    eventStart.timeInMillis - TimeUnit.SECONDS.toMillis(
                        cancelWithoutLossSeconds.toLong(),
                    ),
                ),
                false,
            )

            // Fourteen full weekday names, English and German only; the substring check below is
            // case-sensitive.
            val dayNames = DayOfWeek.entries
                .flatMap {
                    listOf(
                        it.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                        it.getDisplayName(TextStyle.FULL, Locale.GERMAN),
                    )
                }

            val containsDayOfWeek = dayNames.any { formattedEventStart.contains(it) }

            // Without a weekday name the date continues the sentence, so it starts in lower case
            val cancelEventStart = if (!containsDayOfWeek && formattedEventStart.isNotEmpty()) {
                // Only the first character changes: a formatted value like "Today 16:00" becomes
                // "today 16:00", and an already lower-case start is kept as it is.
                formattedEventStart.first().let {
                    if (it.isUpperCase()) {
                        it.lowercase()
                    } else {
                        it.toString()
                    }
                } + formattedEventStart.substring(1)
            } else {
                formattedEventStart
            }

            resources.getString(R.string.cancel_without_loss_until, cancelEventStart)
        } else if (cancelWithoutLossSeconds == 0) {
            resources.getString(R.string.cancel_without_loss_until_event_starts)
        } else if (cancelWithoutLossSeconds == -1) {
            resources.getString(R.string.no_credits_refunded_on_cancellation)
        } else {
            ""
        }
    }

    fun navigateToTrainingSession(session: TrainingSession?, autoStart: Boolean, imageUrl: String?) {
        val navigator = trainingNavigator
        // The !! means a null session throws NullPointerException; callers must pass a loaded
        // session.
        val trainingSession = session!!
        // The raw image URL is turned into the 1280×720 thumb URL before it is handed to the
        // training summary.
        val fullImageUrl = imageLoader.getThumbUrl(imageUrl, ImageQualityPath.IMAGE_1280_720)
        navigator.openTrainingSummary(
            trainingSession.guid,
            fullImageUrl,
            autoStart,
            false,
            AnalyticsScreen.SCHEDULE_EVENT_DETAIL,
        )
    }

    fun showCancelReasonPicker() {
        val cancelReasons = resources.getStringArray(R.array.schedule_event_cancel_reasons).toMutableList()
        val technicalCancelReasons =
            resources.getStringArray(R.array.schedule_event_cancel_reasons_technical).toMutableList()
        // The dialog shows the readable labels, but the tapped position indexes the technical
        // array. Picking the third label therefore sends the third technical entry, so both arrays
        // must keep the same length and order.
        dialogFactory.getOptionsDialog(
            cancelReasons,
            { _, position: Int -> presenter.cancelEvent(technicalCancelReasons[position]) },
            resources.getString(R.string.schedule_event_pick_reason),
        ).show()
    }

    fun setToolbarTitle(title: String) {
        activityBinding.toolbar.title = title
        // Invalidated so the new title is redrawn at once.
        activityBinding.toolbar.invalidate()
    }

    fun setLink(link: String) {
        // The link row is shown even for an empty link, which falls back to the generic website
        // label; taps are wired in loadData.
        headerBinding.eventLink.visible()
        if (link.isEmpty()) {
            headerBinding.eventLinkLabel.text = resources.getString(R.string.website)
        } else {
            headerBinding.eventLinkLabel.text = link
        }
    }

    /**
     * Shows or hides the button that cancels (discards) the running recording; a tap asks for
     * confirmation as leaving the screen does. While recording the button bar's secondary button
     * serves as that button.
     */
    fun displayCancel(button: View, show: Boolean) {
        if (show) {
            if (button is TextView) {
                // Only a TextView gets relabelled; any other view keeps its content and just
                // becomes visible.
                button.setText(R.string.cancel)
            }
            button.visible()
            // This finish() is the override below, so a running recording triggers the discard
            // confirmation.
            button.setOnClick { finish() }
        } else {
            button.gone()
        }
    }

    fun setLocation(location: String) {
        // Icon and text are made visible together and are never hidden again in this code.
        headerBinding.eventLocationIcon.visible()
        headerBinding.eventLocation.visible()
        headerBinding.eventLocation.text = location
    }

    fun showError(errorMessage: String?) {
        // Returns early on a destroyed activity so no dialog is shown against it.
        if (isDestroyed) {
            return
        }
        hideLoadingDialog()
        var message = errorMessage
        // Null and empty messages both get the generic try-again text.
        if (message.isNullOrEmpty()) {
            message = resources.getString(R.string.error_something_wrong_try_again)
        }

        try {
            dialogFactory.getMessageDialogWithTitle(
                resources.getString(R.string.error),
                message,
            ).show()
        } catch (throwable: Throwable) {
            // If building or showing the dialog throws, the message goes to
            // ActivitySyncCallbacks.logException instead of reaching the user.
            ActivitySyncCallbacks.logException(message)
        }
    }

    override fun showReconnecting() {
        if (!locationPermissionRequested) {
            // The empty callback ignores the result, and the flag is set right after asking, not
            // after the answer.
            permissionRequester.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ), {},
            )
            locationPermissionRequested = true
        }
    }

    override fun showSignalStrength(signalStrength: Int) {
        binding.heartRateBox.showRecordPrompt {
            presenter.onStartRecordingClicked()
        }
        binding.heartRateBox.updateHeartRate(signalStrength)
        binding.heartRateBox.updateRecordButtonState()
    }

    override fun showPendingRecord() {
        binding.heartRateBox.showReconnecting()
    }

    override fun showConnecting() {
        // Runs only on Android 12 (API 31) and later; on older versions the flag stays false and
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !bluetoothPermissionRequested) {
            permissionRequester.requestPermissions(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                ),
                {},
            )
            bluetoothPermissionRequested = true
        }
    }

    override fun showEnablingBluetooth() {
        // A new dialog is created on every call.
        RequestBluetoothEnabledDialog(this).show()
    }

    override fun showDeviceName(deviceName: String) {
        // The maximum heart rate is set before the status text, so the box uses the user's current
        // effective value.
        binding.heartRateBox.maxHeartRate = userDetails.getEffectiveMaxHeartRate()
        binding.heartRateBox.showStatusText(deviceName)
    }

    override fun showDeviceNotFound() {
        // runOnUiThread runs the runnable at once when already on the main thread; otherwise it
        // posts it there.
        runOnUiThread(BluetoothNotInRangeRunnable(this))
    }

    override fun showHeartRate(heartRate: Int) {
        binding.heartRateBox.updateHeartRate(heartRate)
        // The value becomes tappable only for a positive reading; 0 or a negative value passes
        // null.
        val onHeartRateClicked: ((View) -> Unit)? = if (heartRate > 0) {
            { presenter.onHeartRateValueClicked() }
        } else {
            null
        }
        binding.heartRateBox.showHeartRateValue(onHeartRateClicked)

        heartRateZoneInfoSheet.updateHeartRate(heartRate.toInt())
    }

    override fun loadData() {
        // buttonBinding is assigned inside the inflate callback, so the lines below may use it
        // only after this call.
        inflateHeaderStub(R.layout.activity_schedule_event_detail_button_layout) { inflated ->
            buttonBinding = ActivityScheduleEventDetailButtonLayoutBinding.bind(inflated)
        }
        buttonBinding.buttonBar.setWindowInsetsListener()

        headerBinding.eventLinkBackground.setOnClick {
            presenter.onLinkClicked()
        }

        // The 1500 ms value is passed to setOnClickListenerWithDelay along with the start action.
        buttonBinding.primaryButton.setOnClickListenerWithDelay(1500) {
            presenter.startEvent()
        }
    }

    override fun initContent() {
        val scrollView = activityBinding.scrollView
        scrollView.visible()
        // Attached directly to the scroll view (true), so binding.root sits inside it; finish
        // anchors the confirmation sheet on that root.
        binding = ActivityScheduleEventDetailScrollLayoutBinding.inflate(
            layoutInflater,
            scrollView,
            true,
        )
    }

    override fun finish() {
        // While a recording has started, leaving is replaced by a discard confirmation, and the
        // activity stays open.
        if (presenter.heartRateSessionState().hasStartedRecording()) {
            val view = presenter.view
            // The comparison is in whole seconds. A 10:00:00 start with now at 10:05:00 counts as
            // started and gets the longer subtitle naming the finish-training label, while a start
            // still ahead gets the short one. The !! throws if no event is loaded.
            val isWorkoutStarted =
                presenter.scheduleEvent!!.startTimestamp.toSeconds() < Timestamp.Factory.now().toSeconds()
            view.confirmationSheet.setup(
                title = view.resources.getString(R.string.discard_recording),
                subtitle = if (isWorkoutStarted) {
                    view.resources.getString(
                        R.string.stop_workout_confirmation_description,
                        view.resources.getString(R.string.finish_training),
                    )
                } else {
                    view.resources.getString(R.string.stop_workout_confirmation_description_short)
                },
                positiveButtonText = view.resources.getString(R.string.discard_recording_positive),
                negativeButtonText = view.resources.getString(R.string.continue_training),
                listener = ScheduleEventDetailActivityShowStopTrainingConfirmationDialogListenerClosure(view),
            )

            view.confirmationSheet.showBottomSheetFragment(view.binding.root)
        } else {
            val scheduleEvent = presenter.scheduleEvent
            if (scheduleEvent != null) {
                val view = presenter.view
                val bundle = Bundle()
                // The loaded event goes back in a bundle under EXTRA_FLOW_DATA on this activity's
                // own intent. setResult must come before finishWithAnimation for the caller to
                // receive it.
                bundle.putSerializable(EXTRA_EVENT, scheduleEvent)
                view.intent.putExtra(EXTRA_FLOW_DATA, bundle)
                view.setResult(Activity.RESULT_CANCELED, view.intent)
                view.finishWithAnimation()

                // Heart-rate streaming is stopped and Bluetooth recording disabled after
                // finishing, but only once the Bluetooth session has left INITIAL.
                if (presenter.heartRateSessionState().bluetoothSessionState != BluetoothSessionState.INITIAL) {
                    presenter.stopHeartRate()
                    presenter.setBluetoothRecordingEnabled(false)
                }
            } else {
                // With no event loaded the activity just closes, and no result is set here.
                presenter.view.finishWithAnimation()
            }
        }
    }

    companion object {
        private const val EXTRA_EVENT = "extra_event"
        private const val EXTRA_EVENT_ID = "extra_event_id"
        private const val EXTRA_CLUB_ID = "extra_club_id"
        private const val EXTRA_IS_DIRECT_NAVIGATION = "extra_is_direct_navigation"
        private const val EXTRA_FLOW_DATA = "extra_flow_data"
        private const val EXTRA_SCHEDULE_NAME = "extra_schedule_name"

        /**
         * Opens an event already loaded in the schedule list; the schedule (category) name, when
         * known, is shown with the event.
         */
        fun newIntent(
            context: Context,
            event: ScheduleEvent,
            clubId: Long,
            scheduleName: String?,
        ): Intent {
            return Intent(context, ScheduleEventDetailActivity::class.java).apply {
                putExtra(EXTRA_EVENT, event)
                putExtra(EXTRA_CLUB_ID, clubId)
                putExtra(EXTRA_SCHEDULE_NAME, scheduleName)
            }
        }

        /**
         * Carries only the id and marks direct navigation, so event is null and eventId reads
         * EXTRA_EVENT_ID.
         */
        fun getIntent(
            context: Context,
            eventId: String,
            clubId: Long,
        ): Intent {
            return Intent(context, ScheduleEventDetailActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_CLUB_ID, clubId)
                putExtra(EXTRA_IS_DIRECT_NAVIGATION, true)
            }
        }
    }
}
