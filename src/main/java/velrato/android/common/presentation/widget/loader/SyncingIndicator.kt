/*
 * Shows a status banner that moves its inflated content 88dp vertically and switches between a
 * syncing look and an error look. slideIn and slideOut animate the content's translationY in and
 * out, and hide the view at the end. showSyncing snaps the content back in place. showError shakes
 * the content, then drops and hides it after three seconds.
 */
package velrato.android.common.presentation.widget.loader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.features.common.databinding.SyncingIndicatorBinding
import velrato.android.virtuagym.pro.huxsport.R

class SyncingIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding = SyncingIndicatorBinding.inflate(LayoutInflater.from(context), this)

    fun slideIn() {
        setVisible()
        with(binding.root) {
            // The start offset is set before animating, so every slideIn begins 88dp down, even if
            // an earlier animation stopped somewhere else.
            translationY = dipToPx(88, context).toFloat()
            animate()
                    .translationY(0f)
                    .setInterpolator(OvershootInterpolator(1f))
                    .setDuration(400L)
                    .setStartDelay(0L)
                    .start()
        }
    }

    fun slideOut() {
        with(binding.root) {
            animate()
                    .translationY(dipToPx(88, context).toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(400L)
                    .setStartDelay(500L)
                    .withEndAction {
                        // Runs only when the slide finishes, not when a later animate() call on
                        // the same view cancels it.
                        setGone()
                    }
                    .start()
        }
    }

    fun showSyncing() {
        binding.background.background = ResourcesCompat.getDrawable(context.resources, R.drawable.syncing_indicator_background, null)
        binding.syncingText.text = context.resources.getString(R.string.sync_status_syncing)
        binding.progressBar.setVisible()
        with(binding.root) {
            // Snaps the offset to zero with no animation and leaves visibility unchanged.
            translationY = 0f
        }
    }

    fun showError() {
        binding.background.background = ResourcesCompat.getDrawable(context.resources, R.drawable.syncing_indicator_background_error, null)
        with(binding.root) {
            val shake = ObjectAnimator.ofFloat(this, "translationX", 0f, 10f)
            // With a target of 10, CycleInterpolator(2f) swings translationX between +10 and -10
            // pixels twice and ends at 0, taking 250 ms after a 100 ms delay.
            shake.interpolator = CycleInterpolator(2f)
            shake.duration = 250L
            shake.startDelay = 100L
            val down = ObjectAnimator.ofFloat(this, "translationY", 0f, dipToPx(88, context).toFloat())
            down.interpolator = AccelerateInterpolator()
            down.duration = 100L
            // The drop runs from 3000 ms to 3100 ms, well after the shake ends at 350 ms.
            down.startDelay = 3000L
            AnimatorSet().apply {
                playTogether(shake, down)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The AnimatorSet ends only once both animators are done, so the banner
                        // hides at about 3100 ms.
                        binding.root.setGone()
                    }
                })
            }.start()
        }
    }

    fun setSyncingText(text: String) {
        binding.syncingText.text = text
    }
}
