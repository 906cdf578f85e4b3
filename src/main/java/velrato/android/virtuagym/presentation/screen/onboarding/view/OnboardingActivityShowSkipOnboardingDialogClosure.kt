/*
 * Handles the two buttons of the skip-onboarding confirmation dialog. OK dismisses the dialog,
 * tracks the exit, loads the current page's content, closes onboarding and opens the home or
 * coach-home screen. Cancel only dismisses the dialog, leaving onboarding where it was.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.app.Dialog
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class OnboardingActivityShowSkipOnboardingDialogClosure(
    private val activity: OnboardingActivity,
) : OkCancelDialog.Listener {

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        activity.presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_INTAKE_EXIT)
        val fragment: BreadCrumbFragment? = activity.presenter.view.getCurrentFragment()
        fragment?.loadContent()
        activity.presenter.view.closeActivity()
        activity.presenter.navigator.openHomeOrCoachHome()
    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
