/*
 * Shows a heart-rate session as a line chart with a zone legend and summary labels. setupGraph
 * picks the chart's top value, the larger of the user's effective maximum and the session peak,
 * and stores it in maxHeartRate. It then calls setHeartRateZones, which reads that value to set
 * minHeartRate, the axis labels, the rest-zone height and each zone's percentage. Both bounds are
 * then passed to the chart, so maxHeartRate must be assigned before setHeartRateZones runs.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.widget.graph.GraphEntry
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.features.ui.activity.databinding.ViewHeartRateGraphBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class HeartRateGraphView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var primaryColor: PrimaryColor

    var maxHeartRate: Int = 0
    var minHeartRate: Int = 0

    /**
     * On first access this inflates the layout without attaching it, adds it as a child, then
     * binds it; NONE skips locking, so access must stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewHeartRateGraphBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_heart_rate_graph, this, false).also { addView(it) }
        )
    }

    init {
        // Injection runs during construction, so userDetails and primaryColor are set before
        // setupGraph can use them.
        InjectorActivityUI.viewComponent(this).injectHeartRateGraphView(this)
    }

    private fun setHeartRateZones(heartRateValues: List<Int>) {
        val restLimit = (maxHeartRate * 0.5).roundToInt()
        // The axis starts at half the maximum unless a reading lies lower; with maximum 190, the
        // limit is 95, and a lowest reading of 80 gives 80.
        val graphLowerLimit = min(restLimit, heartRateValues.min())
        minHeartRate = graphLowerLimit
        if (graphLowerLimit < restLimit) {
            // Stretch the rest zone so it covers the values below half of the maximum heart rate
            val heartRateRange = maxHeartRate * 0.5 - graphLowerLimit
            // One zone height stands for 10% of the maximum; with maximum 190 and lower limit 80,
            // the range is 95.0 - 80 = 15, so the rest zone is 15/19 of a zone height.
            val heightOfRest = context.resources.getDimension(R.dimen.heart_rate_zone_height) * heartRateRange / (maxHeartRate * 0.1)
            (binding.sideZoneZero.layoutParams as ConstraintLayout.LayoutParams).height = heightOfRest.toInt()
        }

        // With maximum 190, 142.5 rounds to 143.
        val midLimit = (maxHeartRate * 0.75).roundToInt()

        binding.graphLabelMin.text = minHeartRate.toString()
        binding.graphLabelMid.text = midLimit.toString()
        binding.graphLabelMax.text = maxHeartRate.toString()

        val zoneCounts = heartRateValues.groupingBy {
            HeartRateZone.zoneForHeartRate(it, maxHeartRate)
        }.eachCount()
        // Each zone's share is rounded on its own, so the shares can add up to 99 or 101.
        val zonePercentages = zoneCounts.mapValues {
            (100f / heartRateValues.size * it.value).roundToInt()
        }
        // Zones with no readings have no entry in the map and show 0%.
        val percentageText = { zone: HeartRateZone -> "${zonePercentages[zone] ?: 0}%" }
        with(binding) {
            legendZoneZeroLabel.text = percentageText(HeartRateZone.REST)
            legendZoneOneLabel.text = percentageText(HeartRateZone.EASY)
            legendZoneTwoLabel.text = percentageText(HeartRateZone.LIGHT)
            legendZoneThreeLabel.text = percentageText(HeartRateZone.MODERATE)
            legendZoneFourLabel.text = percentageText(HeartRateZone.HIGH)
            legendZoneFiveLabel.text = percentageText(HeartRateZone.MAX)
        }
    }

    fun setupGraph(heartRateSession: List<HeartRate>) {

        val graphEntries = heartRateSession.map { GraphEntry(it.value.toFloat(), it.timestamp) }
        // Sorting puts the session peak last; an empty session makes last() throw.
        val heartRateValues = heartRateSession.map { it.value }.sorted()

        val averageHeartRate = heartRateValues.average().toInt()
        val heartRateMax = heartRateValues.last()
        val maxHeartRateForSession = userDetails.getEffectiveMaxHeartRate()

        // The chart top is never below the session peak, so every reading fits under it.
        maxHeartRate = if (maxHeartRateForSession > heartRateMax) {
            maxHeartRateForSession
        } else {
            heartRateMax
        }

        // Must follow the assignment above, because zone limits and minHeartRate derive from
        // maxHeartRate.
        setHeartRateZones(heartRateValues)

        val color = primaryColor.resolveColor()
        binding.heartRateGraph.animateX(2500)
        binding.heartRateGraph.setLineColor(color)
        binding.heartRateGraph.setFillColor(color)
        binding.heartRateGraph.setPointColor(color)
        binding.heartRateGraph.setPinchZoom(false)
        binding.heartRateGraph.setTouchEnabled(false)
        // minHeartRate here is the lower limit just computed by setHeartRateZones.
        binding.heartRateGraph.setSessionData(graphEntries.toList(), minHeartRate, maxHeartRate)

        binding.graphBpmAverageTitle.text = context.resources.getString(R.string.x_bpm, averageHeartRate)
        binding.graphBpmAverageSubtitle.text = context.resources.getString(R.string.average)
        binding.graphBpmMaxTitle.text = context.resources.getString(R.string.x_bpm, heartRateMax)
        binding.graphBpmMaxSubtitle.text = context.resources.getString(R.string.max)
    }

    companion object
}
