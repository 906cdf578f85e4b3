/*
 * Handles back and exit on the coach onboarding screen. attachView stores the activity and listens
 * on RegisterNewCoachBus for back and exit events. goBack either steps back through the pager or
 * plays a slide-out animation, and trackScreen reports the current onboarding step to analytics.
 * attachView must be called first, because goBack and trackScreen read the lateinit view. An exit
 * event sets isExiting, which switches goBack from pager navigation to stepping stepIndex
 * backward.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import android.view.animation.AnimationUtils
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.settings.reusable_components.ActionInvoker
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivityAnimateCoachRegistionOutClosure
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivityExitActivityClosure
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingRevealAction
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class CoachOnboardingPresenter @Inject constructor() : ScreenPresenter() {

    interface View

    @JvmField
    @Inject
    var navigator: Navigator? = null

    lateinit var view: CoachOnboardingActivity

    @Inject
    lateinit var registerNewCoachBus: RegisterNewCoachBus

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Used by goBack only while exiting; it is decremented only while above 0, so it stops at 0.
     */
    var stepIndex = 0
    var pageIndex = 0
    var isAnimating = false
    var isExiting = false

    fun attachView(coachRegisterView: CoachOnboardingActivity) {
        this.view = coachRegisterView
        registerNewCoachBus.subscribe(RegisterNewCoachBus.backEvents, coroutineScope) { goBack() }
        registerNewCoachBus.subscribe(RegisterNewCoachBus.exitEvents, coroutineScope) {
            // This is set before anything else, so any back event after an exit takes the
            // stepIndex branch of goBack.
            isExiting = true
            view.binding.registerCoachViewPager.clearAnimation()
            val registerClubAnimationEnd =
                AnimationUtils.loadAnimation(view, R.anim.coach_slide_register_card_out)
            registerClubAnimationEnd.setAnimationListener(
                CoachOnboardingActivityAnimateCoachRegistionOutClosure(view)
            )
            view.binding.registerCoachViewPager.setAnimation(registerClubAnimationEnd)

            // The reveal action runs on a 150 ms computation-scheduler timer after the slide-out
            // animation is set on the pager, and take(1) limits it to one run per exit event.
            val revealAction = CoachOnboardingRevealAction(view, 0)
            RxJavaExtensionsUtils.subscribeWith(
                RxJavaExtensionsUtils.applySchedulers(
                    Observable.timer(
                        150L,
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    ).take(1)
                ),
                { ActionInvoker(revealAction, 5).invoke() }
            ).apply { view.subscriptions.add(this) }

            // This runs immediately, before the delayed reveal fires.
            view.setOnboardingStep(0)
        }
    }

    fun goBack() {
        // Once exiting, back presses only move through stepIndex pages and never animate the pager
        // out or change onboardingStep.
        if (isExiting) {
            // if exiting, go back to the previous onboarding step
            if (stepIndex > 0) {
                stepIndex--
                view.goToPage(stepIndex)
            }
        } else {
            // On the first page there is no earlier page, so the pager gets the slide-out
            // animation with CoachOnboardingActivityExitActivityClosure as its listener.
            if (view.registerCoachPager.currentItem == 0) {
                view.binding.registerCoachViewPager.clearAnimation()
                val backButtonAnimationEnd =
                    AnimationUtils.loadAnimation(view, R.anim.coach_slide_register_card_out)
                backButtonAnimationEnd.setAnimationListener(
                    CoachOnboardingActivityExitActivityClosure(view)
                )
                view.binding.registerCoachViewPager.setAnimation(backButtonAnimationEnd)
            } else {
                view.registerCoachPager.setCurrentItem(view.registerCoachPager.currentItem - 1)
                view.updateBackButtonIcon()
                // Page 0 maps to CLUB_INFO and any other page to SURVEY; for example, stepping
                // back from page 2 to page 1 gives SURVEY. This must happen before trackScreen,
                // which reads onboardingStep.
                view.onboardingStep = when (view.binding.registerCoachViewPager.currentItem) {
                    0 -> CoachOnboardingActivity.OnboardingSteps.CLUB_INFO
                    else -> CoachOnboardingActivity.OnboardingSteps.SURVEY
                }
                view.presenter.trackScreen()
            }
        }
    }

    fun trackScreen() {
        // Each named step has its own analytics screen; any step not listed here falls through to
        // COACH_ONBOARDING_EXPLAIN_STEP_4.
        val analyticsScreen = when (view.onboardingStep) {
            CoachOnboardingActivity.OnboardingSteps.CLUB_INFO ->
                AnalyticsScreen.COACH_ONBOARDING_BASIC_INFO

            CoachOnboardingActivity.OnboardingSteps.SURVEY ->
                AnalyticsScreen.COACH_ONBOARDING_SURVEY

            CoachOnboardingActivity.OnboardingSteps.EXPLAINER_1 ->
                AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_1

            CoachOnboardingActivity.OnboardingSteps.EXPLAINER_2 ->
                AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_2

            CoachOnboardingActivity.OnboardingSteps.EXPLAINER_3 ->
                AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_3

            else -> AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_4
        }
        analyticsInteractor.trackScreenView(analyticsScreen)
    }
}
