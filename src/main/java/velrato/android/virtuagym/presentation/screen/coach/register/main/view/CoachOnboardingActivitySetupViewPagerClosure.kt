/*
 * Keeps the presenter's step and page indexes in line with the onboarding pager and drives the
 * visuals for each page. The phone image slides out on the first page and slides in only when
 * moving from page 0 to page 1. On the last page, the next button's text is replaced by the
 * get-started label.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator

import androidx.viewpager.widget.ViewPager

import velrato.android.virtuagym.pro.huxsport.R

class CoachOnboardingActivitySetupViewPagerClosure(val activity: CoachOnboardingActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val presenter = activity.presenter
        // stepIndex follows every scroll callback, so the next-button listener advances from
        // whatever page the pager last reported.
        presenter.stepIndex = position
        if (position != 0) {
            presenter.view.pageViews.forEach {
                it.alpha = 0f
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val presenter = activity.presenter

        if (position == 0) {
            val view = presenter.view
            view.binding.phoneImage.clearAnimation()
            val animationFadeOut = AnimationUtils.loadAnimation(view, R.anim.coach_phone_slide_out)
            view.binding.phoneImage.animation = animationFadeOut
        }

        // pageIndex still holds the previous page here because it is only updated below, so going
        // from page 2 back to page 1 does not replay the slide-in.
        if (position == 1 && presenter.pageIndex == 0) {

            val view = presenter.view
            view.binding.phoneImage.clearAnimation()
            view.binding.phoneImage.visibility = View.VISIBLE
            val animationFadeIn = AnimationUtils.loadAnimation(view, R.anim.coach_phone_slide_in)
            animationFadeIn.interpolator = OvershootInterpolator(0.9f)
            view.binding.phoneImage.animation = animationFadeIn
        }

        presenter.pageIndex = position

        val view = presenter.view

        view.setOnboardingStep(position)

        if (position != view.lastPageIndex) {
            view.setNextButtonLabel()
        } else {
            val getStarted = view.getString(R.string.get_started)
            view.binding.onboardingNextButton.text = getStarted
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
