/*
 * Shows a speed-or-pace and elevation line chart for a recorded path, with two headline titles
 * above it and a two-option slider that chooses which series is emphasised. The slider index picks
 * a GraphDisplayOption, and updateGraphColors then fills and colours that series with the injected
 * primary colour while greying the other. setupGraph must run after construction: it fixes speed
 * or pace mode, writes the overall titles, wires chart point selection to highlighted titles and a
 * tap anywhere back to overall ones, then loads the points. Slider drag events and taps on the
 * overlay are forwarded to the optional Listener.
 */
package velrato.android.ui.activity.presentation.widget.speedelevationgraph

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.utils.ColorTemplate
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.features.ui.activity.databinding.ViewSpeedElevationGraphBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

class SpeedElevationGraphView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflated and attached during construction, before the init block runs, so every binding
     * child exists when init configures the slider.
     */
    private val binding = ViewSpeedElevationGraphBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * Each option carries two labels: the average label for overall titles, and the plain label
     * shown while a chart point is highlighted, which also names the first slider option.
     */
    enum class UnitDisplayOption(@StringRes val subtitleResId: Int, @StringRes val selectedSubtitleResId: Int) {
        SPEED(R.string.average_speed, R.string.speed),
        PACE(R.string.average_pace, R.string.pace)
    }
    /**
     * Set from setupGraph's isPaceSelected; decides whether updateSpeedTitle formats a pace or a
     * speed.
     */
    private var unitDisplayOption = UnitDisplayOption.PACE

    /**
     * Declaration order must match the slider options, because the slider index is used as the
     * ordinal: 0 is speed or pace, 1 is elevation.
     */
    enum class GraphDisplayOption {
        SPEED_PACE,
        ELEVATION
    }
    private var graphDisplayOption = GraphDisplayOption.SPEED_PACE

    init {
        // The first slider label is taken from the default PACE option and is refreshed when
        // setupGraph sets the unit option.
        val unitOption = listOf(unitDisplayOption.selectedSubtitleResId, R.string.elevation)
        binding.graphHighlightSlider.populateOptions(DEFAULT_INDEX, unitOption)
        binding.graphHighlightSlider.setListener(object : SliderView.Listener {
            override fun onOptionSelected(index: Int) {
                // Only indexes 0 and 1 map to a value; any other index would throw here.
                graphDisplayOption = GraphDisplayOption.values()[index]
                updateGraphColors()
            }

            override fun onDragStarted() {
                listener?.onSliderStart()
            }

            override fun onDragSettled() {
                listener?.onSliderStop()
            }
        })

        // The lateinit fields are only set here; the slider callbacks above fire on later user
        // input, and any member using those fields before this line would throw.
        InjectorActivityUI.viewComponent(this).injectSpeedElevationGraphView(this)
    }

    fun showProOverlay() {
        binding.proOverlay.setGone()
    }

    fun setupGraph(
        points: ArrayList<GpsPathPoint>,
        speed: Speed,
        isPaceSelected: Boolean,
        elevationText: String
    ) {
        unitDisplayOption = if (isPaceSelected) UnitDisplayOption.PACE else UnitDisplayOption.SPEED
        // Re-populating keeps the current selection through its ordinal while relabelling the
        // first option as speed or pace.
        binding.graphHighlightSlider.populateOptions(
            graphDisplayOption.ordinal,
            listOf(unitDisplayOption.selectedSubtitleResId, R.string.elevation)
        )
        updateSpeedTitle(speed, false)
        updateElevationTitle(elevationText, false)
        // Tapping the view outside a chosen point restores the overall titles; passing false to
        // highlightValue clears the highlight without invoking the chart's selection callback.
        onClick {
            updateSpeedTitle(speed, false)
            updateElevationTitle(elevationText, false)
            binding.speedElevationGraph.highlightValue(null, false)
        }
        binding.speedElevationGraph.setListener(
            object : SpeedElevationLineGraph.Listener {
                override fun onPointSelected(
                    speedPoint: Entry,
                    elevationPoint: Entry
                ) {
                    // Entry y values are converted from m/s into the speed unit of the user's
                    // distance unit; any unit other than miles uses kilometres per hour.
                    when (userDetails.getDistanceUnit()) {
                        DistanceUnit.MILES -> {
                            updateSpeedTitle(Speed(speedPoint.y * 2.23694f, SpeedUnit.MPH), true) // This converts m/s to MPH
                        }
                        else -> {
                            updateSpeedTitle(Speed(speedPoint.y * 3.6f, SpeedUnit.KPH), true) // This converts m/s to KPH
                        }
                    }

                    // The value is joined to its unit label with one space so that
                    // updateElevationTitle can split it back apart.
                    val (elevationValue, unitTextId) = when (userDetails.getDistanceUnit()) {
                        DistanceUnit.MILES -> {
                            Pair(elevationPoint.y, R.string.length_imperial_feet_veryshort)
                        }
                        else -> {
                            Pair(elevationPoint.y, R.string.length_metric_meters_veryshort)
                        }
                    }

                    updateElevationTitle(
                        text = "${elevationValue.roundToInt()} ${resources.getString(unitTextId)}",
                        isHighlight = true
                    )
                }
            }
        )

        // Colours are applied before the points are loaded and the 2500 ms x-axis animation
        // starts.
        updateGraphColors()
        binding.speedElevationGraph.animateX(2500)
        binding.speedElevationGraph.setPoints(points)
    }

    /**
     * Tapping the overlay reports onSliderReset; the blur uses white as its fallback error colour.
     */
    fun setupBlurView() {
        binding.blurView.setBlurRadius(25f)
        binding.blurView.setFallbackErrorColor(Color.WHITE)
        binding.proOverlay.onClick { listener?.onSliderReset() }
        binding.proOverlay.setVisible()
    }

    /**
     * Builds a "value unit" string, then splits it: the first part goes to the value label and the
     * second, padded, to the unit label.
     */
    fun updateSpeedTitle(speed: Speed, isHighlight: Boolean) {
        val speedString: String
        if (unitDisplayOption == UnitDisplayOption.PACE) {
            // Any unit other than KPH gets the imperial pace label.
            val paceUnitText = if (speed.unit == SpeedUnit.KPH) {
                R.string.pace_unit_metric_short
            } else {
                R.string.pace_unit_imperial_short
            }

            speedString = "${durationFormatter.formatDuration(Duration(Pace(3600.0, speed.value.toDouble()).paceSeconds, TimeUnit.SECONDS))} ${resources.getString(paceUnitText)}"
        } else {
            speedString = "${speed.roundedValue.formatDecimalTrimmed(1)} ${resources.getString(speed.unit.nameResId)}"
        }

        // The string needs at least one space or arr[1] throws; anything after a second space is
        // not shown.
        val arr = speedString.split(" ")
        val valueText = arr[0]
        val unitText = arr[1]
        binding.graphSpeedTitleValue.text = valueText
        binding.graphSpeedTitleUnit.text = unitText.padWithSpaces(valueText)

        // A highlighted point shows the plain label, while the overall value shows the average
        // label.
        val titleText = if (isHighlight) {
            resources.getString(unitDisplayOption.selectedSubtitleResId)
        } else {
            resources.getString(unitDisplayOption.subtitleResId)
        }
        binding.graphSpeedSubtitle.text = titleText
    }

    fun updateElevationTitle(text: String, isHighlight: Boolean) {
        // Same split rule as updateSpeedTitle: "120 m" gives "120" and a padded "m", and text
        // without a space makes arr[1] throw.
        val arr = text.split(" ")
        val valueText = arr[0]
        val unitText = arr[1]
        binding.graphElevationTitleValue.text = valueText
        binding.graphElevationTitleUnit.text = unitText.padWithSpaces(valueText)

        // The overall title reads as elevation gain, and a highlighted point reads as elevation.
        val titleResId = if (isHighlight) {
            R.string.elevation
        } else {
            R.string.elevation_gain
        }
        binding.graphElevationSubtitle.text = resources.getString(titleResId)
    }

    fun updateGraphColors() {
        // Both branches mirror each other: the emphasised set is filled and takes the primary
        // colour, and the other is unfilled and takes the chart's grid colour.
        val color = primaryColor.resolveColor()
        if (graphDisplayOption == GraphDisplayOption.SPEED_PACE) {
            binding.speedElevationGraph.speedDataSet.apply {
                setDrawFilled(true)
            }

            binding.speedElevationGraph.elevationDataSet.apply {
                setDrawFilled(false)
            }

            binding.speedElevationGraph.speedDataSet.color = color
            binding.speedElevationGraph.elevationDataSet.color = binding.speedElevationGraph.gridColor

            // The fill fades from the primary colour at alpha 100 of 255 at the top to transparent
            // at the bottom.
            binding.speedElevationGraph.speedDataSet.fillDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(ColorTemplate.colorWithAlpha(color, 100), Color.TRANSPARENT)
                )

            // The emphasised set is listed last, so the chart draws it over the greyed one.
            val data = LineData(
                binding.speedElevationGraph.elevationDataSet,
                binding.speedElevationGraph.speedDataSet
            )
            // A new LineData is set on each call, and invalidate redraws the chart with the new
            // colours.
            binding.speedElevationGraph.setData(data)
            binding.speedElevationGraph.invalidate()
        } else {
            binding.speedElevationGraph.elevationDataSet.apply {
                setDrawFilled(true)
            }

            binding.speedElevationGraph.speedDataSet.apply {
                setDrawFilled(false)
            }

            binding.speedElevationGraph.elevationDataSet.color = color
            binding.speedElevationGraph.speedDataSet.color = binding.speedElevationGraph.gridColor

            binding.speedElevationGraph.elevationDataSet.fillDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(ColorTemplate.colorWithAlpha(color, 100), Color.TRANSPARENT)
                )

            val data = LineData(
                binding.speedElevationGraph.speedDataSet,
                binding.speedElevationGraph.elevationDataSet
            )

            binding.speedElevationGraph.setData(data)
            binding.speedElevationGraph.invalidate()
        }
    }

    /**
     * Optional; every forward to it uses ?., so events are dropped while it is null.
     */
    var listener: Listener? = null
    interface Listener {
        fun onSliderStart()
        fun onSliderStop()
        fun onSliderReset()
    }

    /**
     * The property's own JVM setter already has the signature setListener(Listener), so this
     * function needs another JVM name to avoid a clash.
     */
    @JvmName("setListenerOf")
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        // Prefixes the string with (2 * stringInFront.length + 2) spaces.
        private fun String.padWithSpaces(stringInFront: String): String {
            var text = this
            // The range 0..(2n+1) is inclusive, so a four-character value such as "12.5" prepends
            // ten spaces.
            for (i in 0..(stringInFront.length * 2 + 1)) {
                text = " $text"
            }
            return text
        }

        /**
         * Initial slider index: the first option, speed or pace.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * A tap on the view outside a point (setupGraph's click): the overall titles come back and
         * the graph highlight goes.
         */
        fun resetHighlight(view: SpeedElevationGraphView, speed: Speed?, elevationText: String?, clicked: android.view.View) {
            // A null speed or elevation text leaves that title unchanged; the chart highlight is
            // cleared either way.
            speed?.let { view.updateSpeedTitle(it, false) }
            elevationText?.let { view.updateElevationTitle(it, false) }
            view.binding.speedElevationGraph.highlightValue(null, false)
        }
    }
}
