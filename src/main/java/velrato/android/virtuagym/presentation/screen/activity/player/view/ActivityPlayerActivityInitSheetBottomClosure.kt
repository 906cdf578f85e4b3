/*
 * Fades the player controls as the bottom sheet slides. The overlay's alpha falls as the expanded
 * controls' alpha rises, both following slideOffset linearly. The shadow stays at half opacity
 * until the final part of the slide.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.view.View
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import kotlin.math.max
import kotlin.math.min

class ActivityPlayerActivityInitSheetBottomClosure(
    private val activity: ActivityPlayerActivity
) : ThreePhaseBottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Logger.log("Percentage : $slideOffset")
        activity.bindingControls.apply {
            fadeOverlay.alpha = 1f - slideOffset
            expandedControls.alpha = slideOffset
            // The shadow stays at half opacity and fades out towards the end of the slide, past 80%.
            val shadowviewAlpha = min(max(1 - (slideOffset - 0.8f) / 0.2f, 0f), 0.5f)
            Logger.log("Shadow alpha : $shadowviewAlpha")
            // Worked values: below 0.8 the formula exceeds 1 and is capped at 0.5. At 0.9 it gives
            // 0.5, at 0.95 it gives 0.25, and at 1 it gives 0.
            shadowView.alpha = shadowviewAlpha
        }
    }
}
