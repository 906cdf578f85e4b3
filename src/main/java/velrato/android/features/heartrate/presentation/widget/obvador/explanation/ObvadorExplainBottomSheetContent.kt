/*
 * A FrameLayout for an explanation sheet that pairs a sample club-sharing button with a heart-rate
 * box. Both constructors fix the button in its pulsing CONNECTED state with taps turned off.
 * start, stop, setHeartRateZone and setZoneTitle pass straight through to the heart-rate box.
 * setListener reveals the action button and routes its tap to the caller.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.explanation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import velrato.android.common.extensions.setVisible
import velrato.android.features.heartrate.databinding.ObvadorExplainContentBinding
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton

class ObvadorExplainBottomSheetContent : FrameLayout {
    private val binding: ObvadorExplainContentBinding by lazy(LazyThreadSafetyMode.NONE) { ObvadorExplainContentBinding.inflate(LayoutInflater.from(context), this) }

    constructor(context: Context) : super(context) {
        // The first use of binding inflates the layout. The sample button injects its own
        // lifecycle as it is constructed, and updateState launches the pulse job on that
        // lifecycle.
        binding.clubShareButton.updateState(ClubSharingButton.ClubSharingButtonState.CONNECTED, true)
        // Passing null makes the sample button display-only.
        binding.clubShareButton.setListener(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.clubShareButton.updateState(ClubSharingButton.ClubSharingButtonState.CONNECTED, true)
        binding.clubShareButton.setListener(null)
    }

    internal fun stop() {
        binding.heartRateBox.stop(null)
    }

    internal fun start(coroutineScope: LifecycleCoroutineScope) {
        // The caller's scope bounds the box's work, so it stops when that scope is cancelled.
        binding.heartRateBox.start(coroutineScope)
    }

    internal fun setHeartRateZone(percentage: Int) {
        binding.heartRateBox.setHeartRateZone(percentage)
    }

    internal fun setZoneTitle(text: String) {
        binding.heartRateBox.setZoneTitle(text)
    }

    /**
     * The action button stays in its layout state until a listener is given; only then is it shown
     * and wired.
     */
    fun setListener(listener: Listener) {
        binding.actionButton.setVisible()
        binding.actionButton.setOnClickListener { listener.onClick() }
    }

    interface Listener {
        fun onClick()
    }
}
