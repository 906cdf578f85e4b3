/*
 * Shows one row per heart rate zone and pulses the row that matches the current heart rate.
 * setupZones runs from init, injects userDetails, then builds the rows from the user's effective
 * maximum heart rate. showHeartRate and stopPulses find those rows again by scanning contentView's
 * children. So the rows must exist before either method is called.
 */
package velrato.android.features.heartrate.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import velrato.android.common.domain.UserDetails
import velrato.android.common.injection.CommonInjector
import velrato.android.features.heartrate.databinding.FragmentHeartRateZoneInfoContentBinding
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.features.heartrate.injection.HeartRateViewComponent
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class HeartRateZoneInfoBottomSheetContent : FrameLayout {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The layout is inflated into this view on first access. Lazy access is unsynchronised, so it
     * must only be touched on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHeartRateZoneInfoContentBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Recomputed on every access by filtering contentView's children, so only
     * HeartRateZoneInfoItem rows are visited and any other child views are skipped.
     */
    private val zoneViews: Sequence<HeartRateZoneInfoItem>
        get() = binding.contentView.children.filterIsInstance<HeartRateZoneInfoItem>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // Runs during construction, so injection and row creation are done before any caller can
        // use this view.
        setupZones()
    }

    fun setupZones() {
        // Injection has to come first, because userDetails is lateinit and the next line reads it.
        // Calling setupZones again would add a second set of rows.
        CommonInjector.getViewComponentStore()
            .getComponent(HeartRateViewComponent::class, this)
            .injectHeartRateZoneInfoBottomSheet(this)
        val maxHr = userDetails.getEffectiveMaxHeartRate()
        // Rows are added in reverse enum order, so the last declared zone appears at the top.
        HeartRateZone.entries.reversed().forEach { zone ->
            val item = HeartRateZoneInfoItem(context, zone, maxHr)
            binding.contentView.addView(item)
        }
    }

    fun stopPulses() {
        zoneViews.forEach { it.stopPulse() }
    }

    fun showHeartRate(heartRate: Int, lifecycleScope: CoroutineScope) {
        val maxHr = userDetails.getEffectiveMaxHeartRate()
        val zone = HeartRateZone.zoneForHeartRate(heartRate, maxHr)
        // Only the row whose zone equals the computed zone pulses. All other rows are stopped, so
        // a previously pulsing zone goes quiet when the rate changes zone.
        zoneViews.forEach { view ->
            if (view.zone == zone) {
                view.startPulse(heartRate, lifecycleScope)
            } else {
                view.stopPulse()
            }
        }
    }
}
