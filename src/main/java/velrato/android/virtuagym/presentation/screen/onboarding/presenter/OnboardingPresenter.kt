/*
 * Drives the onboarding pager screen: back presses step the pager to the previous page or, on the
 * first page, ask whether to skip onboarding, and the primary and secondary buttons hand off to
 * the current page or the activity. attachView must run first, because it sets the view that every
 * other method reads. With zero pages, attachView routes straight to the post-intake screen and
 * closes the activity. With one page, it hides the page indicator. In every case it records a
 * start time and sends an intake-start analytics event carrying the page count.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.presenter

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivityShowSkipOnboardingDialogClosure
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class OnboardingPresenter @Inject constructor() : Presenter() {

    interface View {
        fun finish()
    }

    /**
     * Set only by attachView, so calling any handler before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: OnboardingActivity

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var postIntakeNavigator: PostIntakeNavigator

    /**
     * Milliseconds captured in attachView; stays 0 until then.
     */
    var startTime: Long = 0

    fun onBackPressed() {
        // Going back from page 1 lands on page 0, which has no earlier page, so the back button is
        // hidden first.
        if (view.getCurrentPageIndex() == 1) {
            view.binding.backButton.setGone()
        }
        if (view.getCurrentPageIndex() != 0) {
            // For example, on page 3 this scrolls smoothly to page 2.
            val previousPage = view.binding.viewPager.currentItem - 1
            try {
                view.binding.viewPager.setCurrentItem(previousPage, true)
            } catch (e: IndexOutOfBoundsException) {
                Logger.recordException(e)
            }
        } else {
            // On the first page there is nothing to go back to, so the user is asked whether to
            // skip onboarding, and the closure gets the view to act on the choice.
            val promptDialog = view.dialogFactory.getPromptDialogWithTitleAndButtons(
                null,
                R.string.onboarding_not_finished,
                R.string.skip,
                R.string.skip_onboarding
            )
            promptDialog.listener = OnboardingActivityShowSkipOnboardingDialogClosure(
                view
            )
            promptDialog.show()
        }
    }

    /** The primary button saves the current page's input and moves on (each page's initContent). */
    fun handleOnPrimaryButtonPressed() {
        view.getCurrentFragment()?.initContent()
    }

    /** The secondary button skips the current page without saving it. */
    fun handleOnSecondaryButtonPressed() {
        view.onDoneClicked()
    }

    fun handleOnBackPressed() {
        onBackPressed()
    }

    fun attachView(view: OnboardingActivity) {
        this.view = view

        // With no pages there is nothing to show, so post-intake routing runs with the habit check
        // on. goToPostIntake suspends, so the rest of attachView carries on before the coroutine
        // finishes.
        if (view.fragmentClasses.size == 0) {
            coroutineScope.launch {
                postIntakeNavigator.goToPostIntake(skipHabitCheck = false)
                // Finishing after the routing has started a new screen closes this empty
                // onboarding.
                this@OnboardingPresenter.view.finish()
            }
        } else if (this.view.fragmentClasses.size == 1) {
            this.view.binding.pageIndicator.setGone()
        }

        startTime = ActivitySyncCallbacks.getCurrentMillis(Timestamp.factory)

        // The page count goes out as text, e.g. 3 pages gives "3" and no pages gives "0".
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(
            AnalyticsParameterEvent.VIEW_MODE,
            this.view.fragmentClasses.size.toString()
        )
        analyticsInteractor.trackActionWithBuilder(
            AnalyticsEvent.ACTION_INTAKE_START,
            builder
        )
    }
}
