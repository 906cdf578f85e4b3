/*
 * Shows a training-details onboarding screen: the content cannot scroll, the next button plays a
 * swipe hint on a sample item, and the get-started button closes the screen. Injection runs after
 * the layout is set and before the presenter attaches the view. The presenter's analytics
 * interactor also records a screen view on every resume. The consumeTouches flag stays raised for
 * the whole two-leg hint and drops only when the second leg ends.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityTrainingDetailsOnboardingBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class TrainingDetailsOnboardingActivity : BaseActivity(), TrainingDetailsOnboardingPresenter.View {
    @Inject
    lateinit var presenter: TrainingDetailsOnboardingPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Built on first access without locking, so it must only be read on the main thread;
     * setContentView in onCreate is that first access.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTrainingDetailsOnboardingBinding.inflate(layoutInflater) }
    private val lazyTrainingDetails by lazy { binding.activityItem }

    /**
     * Both slider drag callbacks set this to true, and nothing shown resets it to false.
     */
    private var displayDensityChanged = false

    /** True while the swipe hint plays; touches on the item are swallowed meanwhile (ViewTouchListener). */
    var consumeTouches = false

    override fun finish() {
        super.finish()
        // Called after super.finish so the screen leaves with the right-slide animation pair
        // instead of the default one.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Fills presenter and imageLoader; both are lateinit and must be set before attachView and
        // onResume read them.
        Injector.getActivityComponent(this).injectTrainingDetailsOnboardingActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        with(binding) {
            // Scrolling is blocked while the onboarding is shown
            scrollView.setOnTouchListener { _, _ -> true }
            // Only drag start and end are tracked; the density value itself is ignored.
            displayDensitySelector.setListener(object : ActivityListDisplayDensitySelectorView.Listener {
                override fun onSliderDragStart() {
                    displayDensityChanged = true
                }

                override fun onSliderDragEnd() {
                    displayDensityChanged = true
                }

                override fun onDisplayDensityChanged(displayDensity: DisplayDensity) {}
            })

            nextButton.setWindowInsetsPadding()
            nextButton.setOnClickListener { startEntranceAnimation() }
            getStartedButton.setWindowInsetsPadding()
            getStartedButton.setOnClickListener { finish() }
        }

        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.TRAINING_DETAILS_ONBOARDING)
    }

    /**
     * With ITEM_MARGIN 8, translationX is 16dp + 4dp = 20dp. In the first leg the hand moves to
     * +20dp and the item to +80dp. The second leg starts from the first leg's end action and
     * animates to the negated targets, -20dp and -80dp. Each leg waits 1200 ms and runs for 200
     * ms, so touches are consumed for about 2800 ms after the tap.
     */
    fun startEntranceAnimation() {
        val translationX = calculateTranslationX()
        consumeTouches = true
        animateViews(
            translationX,
            { binding.gestureSwipeRightIcon.visibility = View.VISIBLE },
            { animateViews(-translationX, {}, { consumeTouches = false }) }
        )
    }

    private fun calculateTranslationX(): Float {
        return dipToPx(32, this) / 2.0f + dipToPx(ITEM_MARGIN, this) / 2.0f
    }

    /**
     * Targets are absolute translations, not offsets. Only the hand's animator carries the
     * callbacks, and the item moves in step with it because both share the same delay, duration
     * and interpolator.
     */
    fun animateViews(translationX: Float, animationStartClosure: () -> Unit, animationEndClosure: () -> Unit) {
        with(binding) {
            activityItem.animate()
                .translationX(4.0f * translationX)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setStartDelay(FOCUS_OVERLAY_ANIMATION_DELAY)
                .setDuration(FOCUS_OVERLAY_ANIMATION_DURATION)
                .start()

            gestureAnimationHand
                .animate()
                .translationX(translationX)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setStartDelay(FOCUS_OVERLAY_ANIMATION_DELAY)
                .setDuration(FOCUS_OVERLAY_ANIMATION_DURATION)
                .withStartAction { animationStartClosure.invoke() }
                .withEndAction { animationEndClosure.invoke() }
                .start()
        }
    }

    companion object {
        /**
         * In dp; converted to pixels in calculateTranslationX.
         */
        private const val ITEM_MARGIN = 8
        private const val FOCUS_OVERLAY_ANIMATION_DURATION = 200L
        private const val FOCUS_OVERLAY_ANIMATION_DELAY = 1200L
    }
}
