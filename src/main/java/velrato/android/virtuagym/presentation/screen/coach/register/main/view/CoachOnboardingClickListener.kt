package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.view.View

import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus

// Kind 0 publishes to the register bus; any other kind advances the onboarding or finishes it on the last page.
class CoachOnboardingClickListener(
    val activity: CoachOnboardingActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 ends here and never touches the step index.
        if (kind == 0) {
            // Fails fast when the bus was not injected into the presenter.
            activity.presenter.registerNewCoachBus
            CoroutineBus.publish(RegisterNewCoachBus.backEvents, Unit, null)
            return
        }

        val presenter = activity.presenter
        val stepIndex = presenter.stepIndex
        val onboardingView = presenter.view
        // Tapping on the last page tracks the onboarding as viewed and leaves for home instead of
        // advancing.
        if (stepIndex == onboardingView.lastPageIndex) {
            presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_FREEMIUM_ONBOARDING_VIEWED)
            presenter.navigator?.openHomeOrCoachHome()
        } else {
            // Incremented before goToPage so the pager lands on the next step; onPageScrolled then
            // keeps the index in sync.
            presenter.stepIndex++
            onboardingView.goToPage(presenter.stepIndex)
        }
    }
}
