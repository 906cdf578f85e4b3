/*
 * A post-workout summary screen: a FrameLayout that inflates its layout, gets its services
 * injected in init, and exposes methods the caller invokes to fill each card (pace splits,
 * fitpoints, promotion, summary stats, GPS map, heart-rate graph, speed/elevation graph). Taps
 * come back through a nullable Listener, so callers should set it before the user can interact.
 * Two pieces of state are shared across methods: paceSplits, kept so refreshPaceSplits can rebuild
 * the split rows, and scrollingBlocked, set by the graph slider and read by the scroll view's
 * touch listener. For non-pro users the split list is cut to five rows and covered by a blur
 * overlay whose height is fixed after layout.
 */
package velrato.android.ui.activity.presentation.widget.cyvovan

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.PaceSplit
import velrato.android.common.data.unit.Speed
import com.google.android.gms.maps.model.LatLng
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.ui.activity.databinding.WidgetWorkoutCompletedBinding
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryOption
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryShareOptionsInteractor
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.ui.activity.presentation.widget.pacesplit.PaceSplitItemView
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import app.training.summary.TrainingSummaryClickHandler

/**
 * Takes AttributeSet in its only constructor, so it is built through layout inflation; every
 * lateinit field below is filled during init.
 */
class WorkoutCompletedView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Filled by injectWorkoutCompletedView in init; reading any of these fields before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor

    @Inject lateinit var clubFeatures: ClubFeatures

    @Inject lateinit var durationFormatter: DurationFormatter

    @Inject lateinit var networkDetector: NetworkDetector

    @Inject lateinit var promotionInteractor: PromotionInteractor

    @Inject lateinit var trainingSummaryShareOptionsInteractor: TrainingSummaryShareOptionsInteractor

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var navigator: NavigatorExternalDevices

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The full, untruncated list from the last showPaceSplits call, stored even when nothing is
     * drawn, so refreshPaceSplits can rebuild the rows from it.
     */
    private var paceSplits: List<PaceSplit> = emptyList()

    /**
     * onTriggered is shared by several targets: the heart-rate empty state, the pace split pro
     * overlay, the GPS map overlay and the graph's onSliderReset.
     */
    interface Listener {
        fun onTriggered()
        fun onLeaderboardLogoClicked()
        fun onDiscoverActivitiesButtonClicked()
    }

    /**
     * Inflated and attached to this view on first access, which happens in init; NONE skips
     * locking, so it must only be touched from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetWorkoutCompletedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Blocks touch scrolling of the screen scroll view */
    private var scrollingBlocked = false

    /** Whether touches on this view are consumed (scrolling is blocked). */
    val consumeTouches: Boolean
        get() = scrollingBlocked

    /**
     * Stays null until set, so taps before then are dropped by the ?. calls.
     */
    var listener: Listener? = null

    init {
        val viewComponent = InjectorActivityUI.viewComponent(this)
        viewComponent.injectWorkoutCompletedView(this)

        binding.screenScrollView.setWindowInsetsListener()

        // Returning true from an OnTouchListener consumes the event, so while scrollingBlocked is
        // true the scroll view receives no touches and cannot scroll.
        binding.screenScrollView.setOnTouchListener { _, _ -> scrollingBlocked }

        binding.heartRateEmptyState.setOnClickListener { listener?.onTriggered() }
    }

    /**
     * The var listener already generates a JVM setter setListener(Listener); the JvmName avoids a
     * clashing signature by exposing this function to Java as setListenerOf.
     */
    @JvmName("setListenerOf")
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setScrollingBlocked(scrollingBlocked: Boolean) {
        this.scrollingBlocked = scrollingBlocked
    }

    /**
     * Blurs the split list behind a tappable pro overlay that reports onTriggered; it is reached
     * from both showPaceSplits and updatePaceSplitsLayout for non-pro users.
     */
    fun setupBlurViews() {
        val radius = 25f
        binding.paceSplitBlurView.setBlurRadius(radius)
        binding.paceSplitBlurView.setFallbackErrorColor(Color.WHITE)

        binding.paceSplitProOverlay.setOnClickListener {
            listener?.onTriggered()
        }

        // Posted so it runs after the rows added by showPaceSplits are laid out; measured heights
        // read before layout would be 0.
        binding.paceSplitList.post { updateSplitContainerHeight() }

        binding.paceSplitProOverlay.setVisible()
    }

    /**
     * Shows split times summary list view
     */
    fun showPaceSplits(paceSplits: List<PaceSplit>) {
        // Stored before the early return so a later refresh still works on the same data.
        this.paceSplits = paceSplits

        // Don't show header and split card if only 1 pace split is given
        if (paceSplits.size <= 1) {
            return
        }

        // Limit splits to 5 when not pro.
        val isPro = userDetails.isPro()
        // Example: 8 splits for a non-pro user give 5 rows; a pro user gets all 8.
        val splits = if (isPro) {
            paceSplits
        } else {
            paceSplits.take(5)
        }
        // The smallest paceSeconds is the fastest split; it is taken from the full list, not the
        // truncated one, and the !! cannot fail because at least two splits remain here.
        val maxPaceSecond = paceSplits.minByOrNull { it -> Pace(it.distance, it.duration).paceSeconds }!!
        splits.forEachIndexed { index, pace ->
            val lastSplit = if (index == paceSplits.lastIndex) {
                paceSplits[index].duration.formatDecimalTrimmed(INTERVAL_SPLITS_DURATION_DECIMALS)
            } else {
                null
            }
            // Each row gets the same fastest-pace value as its reference for comparison.
            val maxPaceSeconds = Pace(maxPaceSecond.distance, maxPaceSecond.duration).paceSeconds
            val view = PaceSplitItemView(
                context,
                pace,
                maxPaceSeconds,
                index + 1,
                lastSplit,
            )
            // Rows are appended without clearing; calling this twice duplicates them, which is why
            // refreshPaceSplits removes all views first.
            binding.paceSplitList.addView(view)
        }

        val distanceUnit = userDetails.getDistanceUnit()
        val label =
            if (distanceUnit == DistanceUnit.KM) {
                resources.getString(R.string.distance_unit_metric)
            } else {
                resources.getString(R.string.distance_unit_imperial)
            }

        if (!userDetails.isPro()) setupBlurViews()

        binding.splitHeaderUnit.text = label.capitalize()
        binding.paceSplitCard.setVisible()
    }

    /**
     * Starts the finished animation
     */
    fun startFinishedAnimation() {
        binding.finishedAnimation.showWorkoutFinished()
    }

    /**
     * Stops the finished animation
     */
    fun stopFinishedAnimation() {
        binding.finishedAnimation.animateEntrance(false)
    }

    /**
     * Sets the calories burned value
     */
    fun setKcalBurned(kcalBurned: Int) {
        binding.kcalBurned.text = kcalBurned.toString()
    }

    fun showFitpointsValue(
        fitpoints: Int,
        isFitpointsEstimated: Boolean,
        listener: Listener,
    ) {
        // The label is the leaderboard title plus a space and either "(estimate text)" or nothing,
        // so an exact value leaves a trailing space.
        val estimateText = if (isFitpointsEstimated)
            "(${resources.getString(R.string.fitpoints_estimate)})"
        else
            ""
        val leaderboardText = resources.getString(R.string.fitpoints_leaderboard_title)
        val finalResult = "$leaderboardText $estimateText"

        binding.fitpointsCard.setVisible()
        binding.fitpointsValue.text = fitpoints.toString()
        binding.fitpointsLabel.text = finalResult
        binding.fitpointsLoader.setGone()
        // Uses the listener parameter, which shadows the listener property, so this click goes to
        // the caller-supplied Listener rather than the one set with setListener.
        binding.fitpointsIcon.setOnClickListener { listener?.onLeaderboardLogoClicked() }
        binding.fitpointsIcon.postLayoutToParent()
    }

    fun highlightMuscleGroups(items: List<MuscleGroupsView.MuscleGroupItem>) {
        // An empty list leaves the widget in its current state.
        if (items.isNotEmpty()) binding.muscleManWidget.highlightMuscleGroups(items)
    }

    fun showFitpointsLoading() {
        binding.fitpointsCard.setVisible()
        binding.fitpointsLoader.setVisible()
        // The label is left untouched; only the value is cleared while the loader shows.
        binding.fitpointsValue.text = ""
    }

    fun showFitpointsError() {
        // Card visibility is not changed here, so the card only appears if showFitpointsLoading or
        // showFitpointsValue made it visible earlier.
        binding.fitpointsLoader.setGone()
        binding.fitpointsError.setVisible()
        binding.fitpointsErrorLabel.setVisible()
        binding.fitpointsLabel.setGone()
    }

    fun showPromotion(listener: Listener) {
        binding.fitpointsPromotionCard.setVisible()
        binding.fitpointsLoader.setGone()
        binding.fitpointsPromotionAction.postLayoutToParent()
        // As in showFitpointsValue, the parameter listener shadows the property.
        binding.fitpointsPromotionAction.setOnClickListener { listener?.onDiscoverActivitiesButtonClicked() }
        binding.hidePromotionButton.postLayoutToParent()
        binding.hidePromotionButton.setOnClickListener { hidePromotion() }
    }

    fun hidePromotion() {
        binding.fitpointsPromotionCard.setGone()
        // Hiding also writes true to this preference key, recording that the promotion was shown.
        ActivitySyncCallbacks.setPreferenceBoolean(
            VelratoAppBase,
            "profile.fitpoints_training_summary_promotion_shown",
            true,
        )
    }

    // Fills the info cards with the matching training summary items
    fun updateSummaryItems(items: ArrayList<TrainingSummaryItem>) {
        // Requires a DURATION item; first throws NoSuchElementException if none exists.
        val caloriesItem = items.first { it.option == TrainingSummaryOption.DURATION }
        binding.durationValue.text = caloriesItem.valueText

        // Only these four options can fill the four info cards; cards are filled in the order
        // items arrive, not in this list's order.
        val requiredOptions = listOf(
            TrainingSummaryOption.ACTIVITIES,
            TrainingSummaryOption.DISTANCE,
            TrainingSummaryOption.WEIGHT_LIFTED,
            TrainingSummaryOption.SETS_DONE,
        )

        val statsValueText = mutableListOf<String>()
        val statsTitleText = mutableListOf<String>()
        val statsLayouts = listOf(
            binding.singleInfoCard1,
            binding.singleInfoCard2,
            binding.singleInfoCard3,
            binding.singleInfoCard4,
        )
        // Values go into the *Title views and labels into the *Subtitle views.
        val statsValues = listOf(
            binding.singleInfoCard1Title,
            binding.singleInfoCard2Title,
            binding.singleInfoCard3Title,
            binding.singleInfoCard4Title,
        )
        val statsTitles = listOf(
            binding.singleInfoCard1Subtitle,
            binding.singleInfoCard2Subtitle,
            binding.singleInfoCard3Subtitle,
            binding.singleInfoCard4Subtitle,
        )
        // Zero activities is not shown
        items.forEach { item ->
            if (item.option in requiredOptions && !(item.option == TrainingSummaryOption.ACTIVITIES && item.valueText == "0")) {
                statsValueText.add(item.valueText)
                statsTitleText.add(item.fullLabel)
            }
        }

        if (statsValueText.isEmpty()) {
            // Invisible rather than gone, so the grid still keeps its space in the layout.
            binding.infoCardGrid.setInvisible()
        } else {
            statsValueText.forEachIndexed { index, s ->
                statsValues[index].text = s
                statsTitles[index].text = statsTitleText[index]
                statsLayouts[index].setVisible()
            }
        }

    }

    /** Scrolls the screen to the card at [index], smoothly when [animate] is set, then runs [onScrolled]. */
    fun scrollToSlide(index: Int, animate: Boolean, onScrolled: () -> Unit) {
        // Reads the top of the index-th child of the scroll view's content container; if either is
        // missing, top is 0 and the screen scrolls to the top.
        val top = (binding.screenScrollView.getChildAt(0) as? ViewGroup)?.getChildAt(index)?.top ?: 0
        if (animate) binding.screenScrollView.smoothScrollTo(0, top) else binding.screenScrollView.scrollTo(0, top)
        // Posted, so onScrolled runs on a later message-queue pass instead of inside this call.
        binding.screenScrollView.post { onScrolled() }
    }

    fun refreshPaceSplits() {
        // Clears rows first, because showPaceSplits only appends.
        binding.paceSplitList.removeAllViews()
        showPaceSplits(paceSplits)
    }

    fun updateSummaryStats(
        items: ArrayList<TrainingSummaryItem>,
        isRunTracked: Boolean,
    ) {
        // Replaces the top info card with the GPS stats card.
        binding.layoutTopInfoCard.setGone()
        binding.gpsStatsCard.setVisible()

        val speedOption = if (isRunTracked) {
            TrainingSummaryOption.AVERAGE_PACE
        } else {
            TrainingSummaryOption.AVERAGE_SPEED
        }

        // A tracked run shows average pace, otherwise average speed; a missing item sets the text
        // to null, which a TextView shows as empty.
        val itemSpeed = items.firstOrNull() { it.option == speedOption }

        binding.paceSpeedAverageResult.text = itemSpeed?.fullValue
        binding.paceSpeedAverageSubtitle.text = itemSpeed?.labelText
        binding.paceDistanceResult.text = items.firstOrNull() { it.option == TrainingSummaryOption.DISTANCE }?.fullValue
        binding.paceDurationResult.text = items.firstOrNull() { it.option == TrainingSummaryOption.DURATION }?.valueText
        binding.paceCaloriesResult.text = items.firstOrNull() { it.option == TrainingSummaryOption.CALORIES_BURNED }?.valueText
    }

    fun updateGpsMap(distances: List<GpsPathPoint>, distancePoints: List<LatLng>) {
        // An empty path hides the map card entirely.
        if (distances.isNotEmpty()) {
            binding.gpsMapCard.setVisible()
            if (networkDetector.hasOnlineConnection()) {
                binding.gpsMapView.drawPathWhenMapReady(distances, distancePoints)
                binding.gpsMapClickOverlay.setOnClickListener {
                    listener?.onTriggered()
                }
            } else {
                // Offline, the path is not drawn and no click listener is set on the map; only the
                // no-network overlay is shown.
                binding.noNetworkOverlay.setVisible()
            }
        } else {
            binding.gpsMapCard.setGone()
        }
    }

    fun updateHeartRateGraph(
        values: List<HeartRate>,
        clickListener: TrainingSummaryClickHandler,
    ) {
        if (values.isEmpty()) {
            binding.heartRateGraphCard.setGone()
            // The empty state is shown only when a heart-rate device is available; its tap reaches
            // onTriggered through the listener set in init.
            if (bluetoothDeviceHeartRateInteractor.hasAvailableDevice()) {
                binding.heartRateEmptyState.setVisible()
            }
        } else {
            binding.heartRateGraphView.setupGraph(values)
            binding.heartRateEmptyState.setInvisible()
            binding.heartRateGraphCard.setVisible()
            binding.heartRateGraphCard.setOnClickListener(clickListener)
        }
    }

    fun updatePaceSplitsLayout() {
        // Pro users lose the split overlay and the minimum height set by
        // updateSplitContainerHeight; non-pro users get both graph and split blur.
        if (userDetails.isPro()) {
            binding.speedElevationGraphView.showProOverlay()
            binding.paceSplitProOverlay.setGone()
            binding.splitDataContainer.minHeight = 0
        } else {
            binding.speedElevationGraphView.setupBlurView()
            setupBlurViews()
        }
    }

    fun updatePaceElevationGraphCard(speeds: ArrayList<GpsPathPoint>, speed: Speed, isSpeedFormat: Boolean, format: String) {
        // A graph needs at least two points; with 0 or 1 the card is hidden.
        if (speeds.size <= 1) {
            binding.speedElevationGraphCard.setGone()
        } else {
            // The listener is set before setupGraph, so slider events from the new graph already
            // toggle scroll blocking.
            binding.speedElevationGraphView.setListener(object : SpeedElevationGraphView.Listener {
                // While the graph's slider is dragged the screen does not scroll.
                override fun onSliderStart() {
                    setScrollingBlocked(true)
                }

                override fun onSliderStop() {
                    setScrollingBlocked(false)
                }

                // The graph's pro overlay was tapped.
                override fun onSliderReset() {
                    listener?.onTriggered()
                }
            })
            // Blur is applied before the card is shown and the graph is drawn.
            if (!userDetails.isPro()) binding.speedElevationGraphView.setupBlurView()
            binding.speedElevationGraphCard.setVisible()
            binding.speedElevationGraphView.setupGraph(speeds, speed, isSpeedFormat, format)
        }
    }

    fun hideMuscleManCard() {
        // Invisible keeps the card's space in the layout.
        binding.muscleManCard.setInvisible()
    }

    /**
     * Sets the split container's minimum height to five rows: a 48 px first row gives 240 px, so
     * the blurred area always leaves room for five rows; with no rows it does nothing.
     */
    fun updateSplitContainerHeight() {
        val firstSplitItem = binding.paceSplitList.children.firstOrNull()
        if (firstSplitItem != null) {
            val height = firstSplitItem.measuredHeight * 5
            binding.splitDataContainer.minHeight = height
        }
    }

    companion object {
        /**
         * Number of decimals shown for the last split's duration.
         */
        private const val INTERVAL_SPLITS_DURATION_DECIMALS = 2
    }
}
