/*
 * A FrameLayout widget that shows a round share button whose icon, colours, border and animation
 * follow one of four enum states. Each constructor requests injection of a Lifecycle, which
 * updateState uses to schedule a delayed pulse animation. Each updateState call first cancels any
 * pending pulse job and clears every animation. It then applies the state's border width, tints
 * and icon, starts that state's animation and shows the container. setListener only switches
 * whether the button reacts to taps.
 */
package velrato.android.features.heartrate.presentation.widget.clubsharingbutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import velrato.android.common.extensions.dipToPxRounded
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.features.heartrate.databinding.WidgetClubSharingButtonBinding
import velrato.android.features.heartrate.injection.HeartRateViewComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClubSharingButton : FrameLayout {
    /**
     * The layout is inflated on first access with this view as its parent, so its children attach
     * here. The lazy holds no lock, so the first access must come from a single thread.
     */
    private val binding: WidgetClubSharingButtonBinding by lazy(LazyThreadSafetyMode.NONE) { WidgetClubSharingButtonBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Set by injectDependencies during construction. The CONNECTED pulse job launches on this
     * lifecycle's coroutineScope, so it is cancelled when that lifecycle is destroyed.
     */
    @Inject lateinit var lifecycle: Lifecycle

    /**
     * Holds the delayed start of the inner ring. It is kept so that the next updateState can
     * cancel it before any new animation begins.
     */
    private var pulseJob: Job? = null

    constructor(context: Context) : super(context) {
        injectDependencies()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        injectDependencies()
    }

    fun injectDependencies() {
        CommonInjector.get().getComponent(HeartRateViewComponent::class, this).injectClubSharingButton(this)
    }

    internal fun updateState(state: ClubSharingButtonState, isAnimating: Boolean) {
        // Reset all animations and hide all pulse circles
        pulseJob?.cancel()
        pulseJob = null
        binding.shareIcon.animation = null
        binding.innerCircle.setInvisible()
        binding.innerCircle.animation = null
        binding.outerCircle.setInvisible()
        binding.outerCircle.animation = null

        // INVISIBLE carries zero resource ids. Returning here means the colour and drawable
        // lookups below never run for it, and the container is taken out of layout.
        if (state == ClubSharingButtonState.INVISIBLE) {
            binding.container.setGone()
            return
        }

        // For example, DISCONNECTED and LOADING give a 1 dp border, while CONNECTED gives 0, so
        // that state has no border.
        binding.shareButton.strokeWidth = dipToPxRounded(state.strokeWidth, context)
        binding.shareButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(state.buttonColorResId))
        binding.shareIcon.setImageDrawable(ContextCompat.getDrawable(context, state.iconResId))
        binding.shareIcon.imageTintList = ColorStateList.valueOf(resources.getColor(state.iconColorResId))

        when (state) {
            ClubSharingButtonState.LOADING -> {
                val animationSet = AnimationSet(false)
                // The pivot sits at 0.5 of the icon's own width and height, so the icon spins
                // about its centre. It makes two full turns every 4000 ms and restarts endlessly.
                val rotationAnimation = RotateAnimation(0f, 720f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 4000
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }
                animationSet.addAnimation(rotationAnimation)
                binding.shareIcon.animation = animationSet
            }
            ClubSharingButtonState.CONNECTED -> {
                // When isAnimating is false, CONNECTED shows only the static green button, and
                // both rings stay hidden from the reset above.
                if (isAnimating) {
                    // Fades from 0 to 1 in 1000 ms and then back out, so one full inner pulse
                    // lasts 2000 ms.
                    val innerCircleAnimation = AlphaAnimation(0f, 1f).apply {
                        duration = 1000
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    // Fades from 0.6 to 0 in 800 ms after a 200 ms start offset, then reverses, so
                    // one outer cycle lasts about 1600 ms.
                    val outerCircleAnimation = AlphaAnimation(0.6f, 0f).apply {
                        duration = 800
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                        startOffset = 200
                        interpolator = DecelerateInterpolator()
                    }
                    binding.innerCircle.setVisible()
                    // The outer ring starts at once and begins fading at 200 ms. The inner ring
                    // starts at 400 ms, so the two cycles of 1600 ms and 2000 ms drift apart.
                    binding.outerCircle.startAnimation(outerCircleAnimation)
                    binding.outerCircle.setVisible()
                    // Starts the inner circle 400 ms after the outer one so the two rings are out
                    // of step; the job runs on the injected lifecycle and the next call cancels it.
                    pulseJob = lifecycle.coroutineScope.launch {
                        delay(400)
                        binding.innerCircle.startAnimation(innerCircleAnimation)
                    }
                }
            }
            else -> {}
        }

        // Every state except INVISIBLE reaches this line, which undoes an earlier setGone.
        binding.container.setVisible()
    }

    internal fun setListener(listener: Listener?) {
        // A null listener only turns clickability off and does not remove a listener set earlier.
        if (listener == null) {
            binding.shareButton.isClickable = false
        } else {
            binding.shareButton.isClickable = true
            binding.shareButton.setOnClickListener { listener.onClick() }
        }
    }

    /**
     * Each state bundles an icon, a button tint, an icon tint and a border width in dp.
     * INVISIBLE's zeros are never read because updateState returns before using them.
     */
    enum class ClubSharingButtonState(
        @DrawableRes val iconResId: Int,
        @ColorRes val buttonColorResId: Int,
        @ColorRes val iconColorResId: Int,
        val strokeWidth: Int
    ) {
        INVISIBLE(0, 0, 0, 0),
        DISCONNECTED(R.drawable.ic_share_heart_rate_disabled, com.brightcove.player.R.color.white, R.color.medium_grey, 1),
        CONNECTED(R.drawable.ic_share_heart_rate, R.color.light_green, R.color.green, 0),
        LOADING(R.drawable.ic_loading_spinner_small, com.brightcove.player.R.color.white, R.color.medium_grey, 1),
    }

    interface Listener {
        fun onClick()
    }
}
