/*
 * Shows a waiting screen during onboarding: two image views spin in opposite directions while a
 * text switcher cycles through three subtitles, then the activity moves to the post-intake screen
 * and finishes. The injected presenter receives this activity as its view at the end of onCreate.
 * onLoadingComplete sets the flag that the subtitle coroutine polls. The coroutine leaves its loop
 * only once both flags are true, so navigation waits for at least one full pass of subtitles even
 * if loading ends first. Back presses are ignored, so the user cannot leave while loading.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.view

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.PostIntakeNavigator
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityIntakeLoadingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class LoadingIntakeActivity : BaseActivity(),
LoadingIntakePresenter.View
{
    @Inject
    lateinit var presenter: LoadingIntakePresenter

    @Inject
    lateinit var navigator: PostIntakeNavigator

    // Inflated on first access with no synchronization; every shown access happens on the main
    // thread, in onCreate or in the lifecycleScope coroutine.
    private val binding: ActivityIntakeLoadingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIntakeLoadingBinding.inflate(layoutInflater)
    }
    var loadingComplete = false

    /** Lets the subtitle loop end once every subtitle was shown. */
    fun onLoadingComplete() {
        loadingComplete = true
    }
    // Set by the coroutine once the last subtitle has been shown; together with loadingComplete it
    // ends the loop.
    var subtitlesComplete = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must run before the coroutine and presenter.onViewCreated below, because both
        // read the injected fields.
        Injector.getActivityComponent(this).injectLoadingIntakeActivity(this)
        val firstAnimationSet = AnimationSet(false)
        // A pivot of 0.5 relative to self spins the image around its centre; REVERSE repeat swings
        // it from 0 to 720 degrees and back, 4 seconds each way, while the second image mirrors it
        // at -720.
        val firstRotation =
            RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        firstRotation.duration = 4000L
        firstRotation.repeatCount = Animation.INFINITE
        firstRotation.repeatMode = Animation.REVERSE
        firstAnimationSet.addAnimation(firstRotation)

        val secondAnimationSet = AnimationSet(false)
        val secondRotation =
            RotateAnimation(0f, -720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        secondRotation.duration = 4000L
        secondRotation.repeatCount = Animation.INFINITE
        secondRotation.repeatMode = Animation.REVERSE

        secondAnimationSet.addAnimation(secondRotation)

        binding.firstImageView.animation = firstAnimationSet
        binding.secondImageView.animation = secondAnimationSet


        binding.textSwitcher.setInAnimation(applicationContext, android.R.anim.slide_in_left)
        binding.textSwitcher.setOutAnimation(applicationContext, android.R.anim.slide_out_right)
        // The first subtitle appears without the slide-in animation.
        binding.textSwitcher.setAnimateFirstView(false)

        // Cycles the subtitles until all were shown once and loading has completed, then moves on.
        lifecycleScope.launch {
            val strings = listOf(
                resources.getString(R.string.intake_loading_subtitle_1),
                resources.getString(R.string.intake_loading_subtitle_2),
                resources.getString(R.string.intake_loading_subtitle_3),
            )
            var i = 0
            while (!subtitlesComplete || !loadingComplete) {
                binding.textSwitcher.setText(strings[i] + "...")
                i++
                if (i >= strings.size) {
                    subtitlesComplete = true
                    i = 0
                }
                // Both flags are rechecked only after each 2-second delay, so navigation can
                // follow completion by up to that long.
                delay(2000)
            }
            // Because the loop runs in lifecycleScope, it is cancelled if the activity is
            // destroyed first, and this call is then never reached.
            navigator.goToPostIntake(false)
            finish()
        }

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        presenter.onViewCreated(this)
    }

    override fun onBackPressed() {
        // noop: Don't allow the user to leave this screen.
    }

    companion object {
    }
}
