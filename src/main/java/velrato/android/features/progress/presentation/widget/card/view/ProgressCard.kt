/*
 * A dashboard card that shows one progress metric as a value, a delta arrow and a line chart,
 * driven by an injected ProgressCardPresenter that calls back into the card's setters.
 * Construction runs setUpCard from init, which inflates the binding and injects dependencies
 * before handing the card to the presenter as its view. Data is reloaded whenever the card becomes
 * visible or setContent is called. A click opens the detail screen for the presenter's selected
 * type. Without pro access, an overlay covers the card and either blurs or tints its content.
 */
package velrato.android.features.progress.presentation.widget.card.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import velrato.androd.features.progress.databinding.WidgetProgressCardBinding
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.graph.ChartYAxisDurationFormatter
import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.widget.card.presenter.ProgressCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ProgressCard : BaseCardView, ProgressCardPresenter.View, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    enum class Destination {
        PROGRESS_OVERVIEW,
        PROGRESS_DETAIL
    }

    /**
     * Null by default; read back through presenter.view on click and passed to the detail screen.
     */
    override var prefilledDate: Timestamp? = null

    override var usePrimaryColor = false

    @Inject
    lateinit var presenter: ProgressCardPresenter

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var chartYAxisDurationFormatter: ChartYAxisDurationFormatter

    /**
     * Inflated on first access, which is setUpCard during init; NONE skips synchronisation, so
     * this relies on access from one thread.
     */
    private val binding: WidgetProgressCardBinding by lazy(LazyThreadSafetyMode.NONE) {
            WidgetProgressCardBinding.inflate(
                LayoutInflater.from(context),
                this
            )
    }

    init {
        setUpCard()
    }

    fun setUpCard() {
        setContentView(binding.root)
        binding.container.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Injection must run before the next lines, because presenter is lateinit and reading it
        // uninjected throws UninitializedPropertyAccessException.
        initViews()
        binding.chart.setTouchEnabled(false)
        setOnClickListener(this)
        presenter.view = this
    }

    fun showTimeFrame(timeFrame: TimeFrame) {
        // The start label's format depends on whether the start timestamp falls in the current
        // year, while the end label always shows the today string.
        val formattingRule = if (timeFrame.timestamp.isThisYear()) {
            DateFormatter.DateFormat._1_JAN
        } else {
            DateFormatter.DateFormat._1_JAN_70
        }

        DateFormatter().apply {
            binding.timeFrameStart.text = formatLocalized(timeFrame.timestamp, formattingRule, false)
        }
        binding.timeFrameEnd.text = resources.getString(R.string.today)
        binding.timeFrameStart.setVisible()
        binding.timeFrameEnd.setVisible()
    }

    fun setValueText(title: String) {
        binding.currentMetricValue.text = title
    }

    fun showPositiveDelta() {
        binding.deltaIcon.setVisible()
        // The same icon is flipped vertically, 1 for up and -1 for down, so one drawable serves
        // both directions.
        binding.deltaIcon.scaleY = 1f
    }

    fun showNegativeDelta() {
        binding.deltaIcon.setVisible()
        binding.deltaIcon.scaleY = -1f
    }

    fun setDeltaValue(value: String) {
        binding.deltaValue.text = value
        binding.deltaValue.setVisible()
    }

    /**
     * One colour tints the metric name, the delta icon, the delta text and the chart's line, fill
     * and points; SRC_ATOP recolours the icon's drawn pixels while keeping its transparency.
     */
    fun setAccentColor(color: Int) {
        binding.metricType.setTextColor(color)
        binding.deltaIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.deltaValue.setTextColor(color)

        binding.chart.setLineColor(color)
        binding.chart.setFillColor(color)
        binding.chart.setPointColor(color)
    }

    fun setMetricName(metricName: String) {
        binding.metricType.text = metricName
    }

    fun showProLabel() {
        binding.proLabel.setVisible()
    }

    fun updateYAxisFormatter(bodyMetricDefinition: BodyMetricDefinition) {
        // Non-duration metrics get null, so a card reused for another metric does not keep
        // duration labels on its right axis.
        if (bodyMetricDefinition.unitType == BodyMetricDefinition.UnitType.DURATION) {
            binding.chart.axisRight.valueFormatter = chartYAxisDurationFormatter
        } else {
            binding.chart.axisRight.valueFormatter = null
        }
    }

    override fun initViews() {
        InjectorProgress.getViewComponent(this).injectProgressCard(this)
    }

    override fun onVisible() {
        presenter.reloadData()
    }

    override fun onClick(v: View?) {
        // Uses the presenter's selected type and this card's own prefilledDate, since
        // presenter.view was set to this in setUpCard.
        presenter.navigator.openProgressTrackerDetail(
            presenter.selectType,
            presenter.view.prefilledDate
        )
    }

    override fun shouldShow(): Boolean {
        // Shown only when the club has the progress tracker enabled and either a coaching client
        // is selected or the user has no coaching features; a user with coaching features but no
        // client selected never sees it.
        return if (userDetails.isCoachingClientSelected() || !userDetails.hasCoachingFeatures()) {
            // Check if progress is enabled
            clubFeatures.isProgressTrackerEnabled()
        } else {
            false
        }
    }

    override fun setDisabledStateBecauseOfNonPro(useWhiteBackground: Boolean) {
        binding.proOverlay.setVisible()
        binding.deltaValue.setGone()
        binding.deltaIcon.setGone()

        // RenderEffect needs API 31 (S); there, unless a white background is requested, the
        // content is blurred with radius 10 and the overlay stays as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !useWhiteBackground) {
            val blurEffect = RenderEffect.createBlurEffect(10f, 10f, Shader.TileMode.MIRROR)
            binding.blurrablePart.setRenderEffect(blurEffect)
        } else {
            // Below API 31, or on white backgrounds, the overlay gets a background colour instead
            // of a blur.
            binding.proOverlay.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.bg_primary_light_secondary_dark,
                    null
                )
            )
        }
    }

    /** The metric type the card shows, once [setType] or a load has picked it. */
    val type: String
        get() = presenter.selectType

    /** Loads the card's metric into its texts and chart. */
    fun setContent() {
        presenter.reloadData()
    }

    /** Lets go of the shown metric while the screen is away; [setContent] loads it again. */
    fun removeContent() {
        binding.chart.clear()
    }

    fun setTargetDestination(destination: Destination) {
        presenter.destination = destination
    }

    fun setType(type: String) {
        // This only writes presenter state; nothing here redraws the card.
        presenter.selectType = type
        presenter.useFirstType = false
    }

    fun setChartData(entries: GraphDayEntries, timeFrame: TimeFrame) {
        binding.chart.showEntries(entries, timeFrame)
    }

    fun hideTimeFrameLabels() {
        // Invisible keeps the labels' space so the layout does not shift, whereas hideDeltaIcon
        // uses setGone and frees its space.
        binding.timeFrameStart.setInvisible()
        binding.timeFrameEnd.setInvisible()
    }

    fun hideDeltaIcon() {
        binding.deltaIcon.setGone()
    }

    fun hideDeltaValue() {
        binding.deltaValue.setInvisible()
    }

    fun hideProLabel() {
        binding.proLabel.setGone()
    }
}
