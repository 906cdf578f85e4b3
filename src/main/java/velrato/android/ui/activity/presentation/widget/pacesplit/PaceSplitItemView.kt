/*
 * Builds one row of a pace-split list. After field injection, it derives the split's pace in
 * seconds from its distance and duration, formats that pace, and fills the pace, iteration and
 * distance labels. A progress bar tinted with the injected primary color compares the fastest
 * split's seconds with this split's pace. Injection must finish before any injected field is read.
 */
package velrato.android.ui.activity.presentation.widget.pacesplit

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.PaceSplit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.features.ui.activity.databinding.ViewPaceSplitItemBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class PaceSplitItemView(
    context: Context,
    val paceSplit: PaceSplit,
    val fastestSplitDurationInSeconds: Long,
    val iteration: Int,
    val remainder: String?
) : LinearLayout(context) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * The layout is inflated with attachToRoot false and then added explicitly, so it becomes this
     * view's only child. Its first access happens in init.
     */
    private val binding: ViewPaceSplitItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pace_split_item, this, false)
        addView(view)

        ViewPaceSplitItemBinding.bind(view)
    }

    init {
        // This must run before the next line reads durationFormatter, because reading an unset
        // lateinit field throws.
        InjectorActivityUI.viewComponent(this).injectPaceSplitItemView(this)
        val time = durationFormatter.formatDuration(Duration(Pace(paceSplit.distance, paceSplit.duration).paceSeconds, TimeUnit.SECONDS))
        // A non-null remainder replaces the iteration number in the label.
        val iterationDisplayed = remainder ?: iteration.toString()
        // The label shows paceSplit.index with a meters suffix for KM users and a feet suffix for
        // all other units.
        val distance = if (userDetails.distanceUnit == DistanceUnit.KM) {
            paceSplit.index.toString() + resources.getString(R.string.length_metric_meters_veryshort)
        } else {
            paceSplit.index.toString() + resources.getString(R.string.length_imperial_feet_veryshort)
        }

        binding.paceText.text = time
        binding.iterationText.text = iterationDisplayed
        binding.elevationText.text = distance

        binding.progressBar.progressTintList = ColorStateList.valueOf(primaryColor.resolveColor())

        val iterationSplit = Pace(paceSplit.distance, paceSplit.duration).paceSeconds
        // The bar shows the fastest pace as a percentage of this split's pace. For example,
        // fastest 240 and this split 300 gives 240/300*100 = 80.
        val progress = if (fastestSplitDurationInSeconds != iterationSplit) {
            (fastestSplitDurationInSeconds.toDouble() / iterationSplit.toDouble() * 100.0).toInt()
        } else {
            100
        }
        binding.progressBar.progress = progress

    }
}
