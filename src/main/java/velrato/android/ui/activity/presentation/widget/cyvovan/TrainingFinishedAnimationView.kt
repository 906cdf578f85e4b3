/*
 * Shows the screen's finishing touches: one method reveals a workout-finished marker, and the
 * other runs a delayed pop-in of a stars image and a "great job" text, coloured by whether the
 * session is offline. The layout is inflated and attached the first time `binding` is read. The
 * injected fields are filled in `init`, before either method can run.
 */
package velrato.android.ui.activity.presentation.widget.cyvovan

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.setVisible
import velrato.android.features.ui.activity.databinding.WidgetTrainingFinishedAnimationBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject

class TrainingFinishedAnimationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * `LazyThreadSafetyMode.NONE` skips locking, so the binding is expected to be first read on
     * the UI thread.
     */
    private val binding: WidgetTrainingFinishedAnimationBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetTrainingFinishedAnimationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer
    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var accentColor: AccentColor

    init {
        // Fills the `lateinit` fields here. Reading any of them before this line would throw
        // `UninitializedPropertyAccessException`.
        InjectorActivityUI.viewComponent(this).injectTrainingFinishedAnimationView(this)
    }

    fun showWorkoutFinished() {
        binding.workoutFinished.setVisible()
    }

    fun animateEntrance(isOffline: Boolean) {
        // Offline uses white text, turns off `tint` and filters the stars with the accent colour.
        // Online turns on `tint` and uses the primary colour. `SRC_ATOP` paints the colour only
        // over the image's non-transparent pixels.
        if (isOffline) {
            binding.greatJob.setTextColor(Color.WHITE)
            binding.stars.tint = false
            binding.stars.setColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        } else {
            binding.stars.tint = true
            binding.stars.setColorFilter(primaryColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        }

        // Resets both views to hidden and zero size on every call, so a repeated entrance starts
        // from nothing again.
        binding.stars.scaleX = 0f
        binding.stars.scaleY = 0f
        binding.stars.alpha = 0f
        binding.greatJob.scaleX = 0f
        binding.greatJob.scaleY = 0f
        binding.greatJob.alpha = 0f
        // After 1000 ms the stars grow from 0 to 1 over 300 ms. Tension 3 makes them overshoot
        // past full size before settling, a stronger bounce than the text's tension 2.
        binding.stars
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator(3f))
            .setStartDelay(1000L)
            .setDuration(300L)
            .start()
        binding.greatJob
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator(2f))
            .setStartDelay(1000L)
            .setDuration(300L)
            .start()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
