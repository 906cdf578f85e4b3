/*
 * Builds one row for a single heart rate zone: a colour indicator, the zone's name, its BPM range
 * and a pulse view. The range comes from the zone and the maximum heart rate passed in at
 * construction. startPulse and stopPulse only forward to the pulse view.
 */
package velrato.android.features.heartrate.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import velrato.android.features.heartrate.databinding.FragmentHeartRateZoneInfoItemBinding
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * The only constructor takes a zone and a maximum heart rate. This view is built in code and
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class HeartRateZoneInfoItem(
    context: Context,
    val zone: HeartRateZone,
    val maxHeartRate: Int
) : FrameLayout(context) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The item layout is inflated without attaching, then added by hand. The binding is built
        // from the inflated child.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_heart_rate_zone_info_item, this, false)
        addView(view)
        FragmentHeartRateZoneInfoItemBinding.bind(view)
    }

    /**
     * Reading binding here forces the lazy inflation, so the layout exists before any field is
     * set.
     */
    init {
        val zoneColor = ContextCompat.getColor(context, zone.colorResId)
        binding.zoneIndicator.backgroundTintList = ColorStateList.valueOf(zoneColor)
        binding.zoneName.text = context.getString(zone.nameResId)
        val bpmAcronym = context.getString(R.string.bpm_acronym)
        // REST shows only an upper bound. For example, an end of 100 with acronym "bpm" gives "<
        // 100 bpm"; other zones give "start - end bpm". Locale.ENGLISH fixes how the numbers are
        // formatted, whatever the device locale.
        binding.zoneRange.text = if (zone == HeartRateZone.REST) {
            "< %d %s".format(Locale.ENGLISH, zone.getRangeEndBPM(maxHeartRate), bpmAcronym)
        } else {
            "%d - %d %s".format(Locale.ENGLISH, zone.getRangeStartBPM(maxHeartRate), zone.getRangeEndBPM(maxHeartRate), bpmAcronym)
        }
        binding.pulse.setZone(zone)
    }

    fun startPulse(heartRate: Int, lifecycleScope: CoroutineScope) {
        // The rate is set before the animation starts. The ripple runs in the caller's scope.
        binding.pulse.setHeartRate(heartRate)
        binding.pulse.startRippleAnimation(HeartRatePulseView.PulseShape.ROUNDED_RECTANGLE, lifecycleScope)
    }

    fun stopPulse() {
        binding.pulse.stopRippleAnimation()
    }
}
