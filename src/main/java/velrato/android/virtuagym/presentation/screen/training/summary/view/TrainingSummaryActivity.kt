/*
 * Shows a finished training's summary screen and acts as the view for TrainingSummaryPresenter.
 * onCreate wires every button, toggle and slider to presenter calls, injects dependencies and then
 * calls presenter.onViewCreated. The presenter calls back into showResults, showMuscleGroups,
 * setMuscleOverviewVisible and the other View methods. Those methods share the items list, the GPS
 * point lists and the map/image flags held as fields. onResume and onPause start and tear down the
 * shared audio player.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import app.training.summary.TrainingSummaryExtrasProvider
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetFragment
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryOption
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.training.summary.presenter.TrainingSummaryPresenter
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityTrainingSummaryBinding
import velrato.virtuagym.client.android.databinding.WidgetTrainingSummaryImageItemBinding
import velrato.virtuagym.client.android.databinding.WidgetTrainingSummaryImageMuscleItemBinding
import javax.inject.Inject

class TrainingSummaryActivity : BaseActivity(), TrainingSummaryPresenter.View, ImagePickerController.ActivityStarter {

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var activityAudioPlayer: ActivityAudioPlayer

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var navigator: Navigator

    /**
     * Only set inside the map branch of showResults, so it keeps its earlier value when that
     * branch is skipped.
     */
    var hasNoDistanceMarkers = false

    @Inject
    lateinit var presenter: TrainingSummaryPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var imagePickerController: ImagePickerController

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Shared summary item list: setMuscleOverviewVisible edits it, while showMuscleGroups and
     * updateMaxStatisticIndicator read the selected flags from it.
     */
    var items = ArrayList<TrainingSummaryItem>()

    /**
     * sliderOptions and subtitle are Lazy objects rather than delegated properties, so callers
     * read them through .value; each hard cast throws if the extra has another type.
     */
    val sliderOptions: Lazy<String> = lazy { TrainingSummaryExtrasProvider(this, 1).invoke() as String }

    val imageUrl: String by lazy { TrainingSummaryExtrasProvider(this, 2).invoke() as String }
    val subtitle: Lazy<Boolean> = lazy { TrainingSummaryExtrasProvider(this, 3).invoke() as Boolean }
    val tablet: Boolean by lazy { TrainingSummaryExtrasProvider(this, 4).invoke() as Boolean }

    /**
     * The safe cast falls back to TRAINING_SUMMARY when the extra is absent or is not an
     * AnalyticsScreen.
     */
    val screen: AnalyticsScreen by lazy {
        intent.getSerializableExtra("extra_source_screen") as? AnalyticsScreen ?: AnalyticsScreen.TRAINING_SUMMARY
    }

    /**
     * Unsynchronized lazy: the binding is first touched on the main thread by setContentView in
     * onCreate and inflated there once.
     */
    val binding: ActivityTrainingSummaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrainingSummaryBinding.inflate(layoutInflater)
    }

    var points: List<GpsPathPoint> = emptyList()
    var distanceMarkerPoints: List<LatLng> = emptyList()

    /**
     * Starts true and is cleared only by showMapLayout.
     */
    var showImage = true

    /** Which background the share image uses; set by the background slider. */
    var isMapBackgroundSelected = false
    var isMapOverlayHidden = false

    override fun isTablet() = tablet

    override fun setZoneHighlighted(fitpoints: Int, isEstimated: Boolean) {
        // A new TrainingSummaryActivityInitListenerClosure is built on every call rather than
        // reusing the one set in onCreate.
        binding.cyvoVanView.showFitpointsValue(fitpoints, isEstimated, TrainingSummaryActivityInitListenerClosure(this))
    }

    override fun showPictureOverlay() {
        binding.image.setVisible()
    }

    /**
     * Created together with the activity, so it exists before onCreate runs.
     */
    val heartRateZoneInfoFragment = HeartRateZoneInfoBottomSheetFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        supportActionBar?.run {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
        }
        binding.toolbar.setStatusBarPadding()
        binding.scrollView.bindScrollListener(binding.toolbar)
        binding.scrollView.setWindowInsetsListener()
        // The nav bar height is added to the margin, and the params are assigned back so the
        // button is laid out again with the new margin.
        with(binding.shareResultsButton.layoutParams as ConstraintLayout.LayoutParams) {
            bottomMargin += getNavigationBarHeight(this@TrainingSummaryActivity)
            binding.shareResultsButton.layoutParams = this
        }
        binding.shareResultsButton.setOnClick { presenter.onShareResultsClicked() }
        binding.changeImageButton.setOnClick { presenter.showChooseImageDialog() }
        with(binding.shareButton.layoutParams as ConstraintLayout.LayoutParams) {
            bottomMargin += getNavigationBarHeight(this@TrainingSummaryActivity)
            binding.shareButton.layoutParams = this
        }
        binding.shareButton.setOnClick { presenter.onShareClicked() }

        // Offers one slider entry per BackgroundOption, in enum declaration order, taken from each
        // option's nameResId.
        binding.imageSliderView.populateOptions(
            0,
            TrainingSummaryPresenter.BackgroundOption.values().map { it.nameResId }
        )
        binding.imageSliderView.setListener(TrainingSummaryActivityInitSliderClosure(this))
        // Tapping the row flips the switch, and the switch's listener is what forwards the new
        // state to the presenter.
        binding.mapMarkerToggleRoot.setOnClickListener { binding.mapMarkerToggleSwitch.toggle() }
        binding.mapMarkerToggleSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.enableMapMarkers(isChecked) }
        binding.muscleToggleRoot.setOnClickListener { binding.muscleToggleSwitch.toggle() }
        binding.muscleToggleSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.enableMuscleGroups(isChecked) }
        binding.cyvoVanView.setListener(TrainingSummaryActivityInitListenerClosure(this))

        // Injection runs after the listeners are set. This works because the lambdas read
        // presenter only when they fire, but any listener firing before this line would hit an
        // uninitialized lateinit. onViewCreated needs the injected presenter, so it must come
        // after.
        Injector.getActivityComponent(this).injectTrainingSummaryActivity(this)
        presenter.onViewCreated(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
        // Speech is set up again on every resume because onPause shuts it down.
        activityAudioPlayer.initSpeech { }
    }

    fun animateIn(view: View) {
        // Only has a visible effect if the view's alpha was lowered beforehand.
        view.animate().alpha(1F).setDuration(300L).setInterpolator(AccelerateDecelerateInterpolator()).start()
    }

    override fun setMuscleOverviewVisible(visible: Boolean) {
        // If a MUSCLE_OVERVIEW item already exists, its selected state is set to `visible`.
        // Otherwise a newly inserted item takes `visible` as its selected state, and it is
        // added at index 0 so it comes first.
        items.firstOrNull { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW }?.let { it.selected = visible }
            ?: items.add(0, TrainingSummaryItem(TrainingSummaryOption.MUSCLE_OVERVIEW, "", "", "", visible))
    }

    fun scrollToSlide(index: Int, animate: Boolean) {
        // The share-results button fades in only after the scroll callback fires.
        binding.cyvoVanView.scrollToSlide(index, animate) { showShareResultsButton() }
    }

    fun showShareResultsButton() {
        binding.shareResultsButton.fadeIn(200L)
    }

    override fun resetSlider() {
        binding.cyvoVanView.startFinishedAnimation()
    }

    /**
     * Switches to the picture layout: the map and the marker toggle are hidden, while the image
     * and its change button are shown.
     */
    override fun showMapLayout() {
        showImage = false
        binding.changeImageButton.setVisible()
        binding.mapMarkerToggleRoot.setGone()
        binding.gpsShareMap.setGone()
        binding.image.setVisible()
    }

    override fun setSliderPosition(index: Int) {
        // Forwards the slider index to setKcalBurned unchanged.
        binding.cyvoVanView.setKcalBurned(index)
    }

    override fun showResults(gpsPoints: ArrayList<GpsPathPoint>, distanceMarkerPoints: List<LatLng>) {
        this.points = gpsPoints
        this.distanceMarkerPoints = distanceMarkerPoints
        // The map is used only when there are points and the network is connected. Otherwise the
        // image layout replaces it.
        if (gpsPoints.isNotEmpty() && networkDetector.isConnected()) {
            hasNoDistanceMarkers = this.distanceMarkerPoints.isEmpty()

            // The path is drawn here with no markers. Markers go only to cyvoVanView, and
            // the toggle decides whether they are shown.
            binding.gpsShareMap.drawPathWhenMapReady(gpsPoints, emptyList())

            if (hasNoDistanceMarkers.not()) {
                // We have marker data, display the toggle
                binding.mapMarkerToggleRoot.setVisible()
            }

            binding.cyvoVanView.updateGpsMap(gpsPoints, this.distanceMarkerPoints)
        } else {
            // No valid network connection or no gps data available.
            // Hide the gps layout and show image only.
            (binding.divider.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            binding.divider.setInvisible()
            binding.imageSliderView.setGone()
            showMapLayout()
            // cyvoVanView receives the same points and markers in both branches, even when the
            // list is empty.
            binding.cyvoVanView.updateGpsMap(gpsPoints, this.distanceMarkerPoints)
        }
    }

    override fun showMuscleGroups(muscleGroups: List<MuscleGroupsView.MuscleGroupItem>) {
        // Only selected items become tiles, in list order.
        val selectedItems = items.filter { it.selected }.toMutableList()
        var isMuscleOverViewVisible = selectedItems.any { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW }
        // On tablets the muscle flag only changes row weights. A selected MUSCLE_OVERVIEW item is
        // still inflated as a muscle tile below.
        if (tablet) {
            isMuscleOverViewVisible = false
        }
        // Rebuilt from scratch on every call. With no selected items the holder stays empty.
        binding.imageDataHolder.removeAllViews()
        // Rows are filled from the end, so only the first row can be incomplete
        selectedItems.asReversed().chunked(3).reversed().forEach { chunk ->
            val rowItems = chunk.reversed()

            val rowView = LayoutInflater.from(binding.imageDataHolder.context).inflate(
                R.layout.widget_training_summary_image_row,
                binding.imageDataHolder,
                false
            ) as LinearLayout
            if (isMuscleOverViewVisible) {
                // With this fixed sum, a row holding fewer than three items leaves the remaining
                // weight empty.
                rowView.weightSum = 3f // 3 items -> 1 muscle map + 2 stats
            } else {
                // chunked(3) never yields more than three, so this is the row's item count, e.g. 2
                // for the row A,B.
                rowView.weightSum = rowItems.size.coerceAtMost(3).toFloat()
            }

            // Inflated unattached and added here, so the row gets the holder's layout params
            // before its tiles are added.
            binding.imageDataHolder.addView(rowView)

            rowItems.forEach { item ->
                val imageItem: LinearLayout = when (item.option) {
                    TrainingSummaryOption.MUSCLE_OVERVIEW -> {
                        WidgetTrainingSummaryImageMuscleItemBinding.inflate(
                            layoutInflater,
                            binding.imageDataHolder,
                            false
                        ).apply {
                            musclesWidget.showOutlines()
                            musclesWidget.setColor(Color.WHITE)
                            musclesWidget.highlightMuscleGroups(muscleGroups)
                        }.root
                    }
                    else -> {
                        WidgetTrainingSummaryImageItemBinding.inflate(
                            layoutInflater,
                            binding.imageDataHolder,
                            false
                        ).apply {
                            // Non-muscle tiles show the item's valueText above its fullLabel.
                            titleView.text = item.valueText
                            subtitleView.text = item.fullLabel
                        }.root
                    }
                }
                rowView.addView(imageItem)
            }
        }

    }

    fun updateMaxStatisticIndicator() {
        // The muscle overview item never counts toward the cap of six statistics.
        val statisticItems = items.filter { it.option != TrainingSummaryOption.MUSCLE_OVERVIEW }
        // With six or fewer statistic items the indicator is hidden and the list items' enabled
        // state is left untouched.
        if (statisticItems.size <= 6) {
            binding.maxStatisticIndicator.setGone()
        } else {
            val selectedCount = statisticItems.count { it.selected }
            val textColor: Int
            // Example: 8 statistic items with 6 selected shows "6/6" in the primary color and
            // disables every list item. With 4 selected it shows "4/6" in the secondary color and
            // enables them.
            if (selectedCount >= 6) {
                setListItemsEnabled(false)
                textColor = R.color.fg_text_primary
            } else {
                setListItemsEnabled(true)
                textColor = R.color.fg_text_secondary
            }
            binding.maxStatisticIndicator.text = "$selectedCount/6"
            binding.maxStatisticIndicator.setTextColor(resources.getColor(textColor))
        }
    }

    fun setListItemsEnabled(enabled: Boolean) {
        // Every child of shareCustomizeOptions must be a TrainingSummaryListItemView, because the
        // cast throws for any other view.
        binding.shareCustomizeOptions.children.forEach { view ->
            if (enabled) {
                (view as TrainingSummaryListItemView).enable()
            } else {
                (view as TrainingSummaryListItemView).disable()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes the picker owns are routed to it. All others go to the superclass.
        if (imagePickerController.isRequest(requestCode)) {
            imagePickerController.onActivityResult(
                requestCode,
                resultCode,
                data,
                object : ImagePickerController.Listener {
                    override fun onBitmapReady(bitmap: Bitmap) {
                        // A picked image reaches the presenter as a Bitmap. A picker error leads
                        // to no presenter call.
                        presenter.onImageChanged(bitmap)
                    }

                    override fun onError() {
                    }
                })
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses these slide animations.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onPause() {
        super.onPause()
        // The player field is cleared after release so later code sees null rather than a released
        // player.
        activityAudioPlayer.mediaPlayer?.release()
        activityAudioPlayer.mediaPlayer = null
        ActivityAudioPlayer.textToSpeech?.let { textToSpeech ->
            ActivityAudioPlayer.textToSpeech = null
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
    }

    companion object
}
