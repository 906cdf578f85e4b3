/*
 * Handles onboarding clicks by caseIndex. Case 0 shows the primary button and initialises the
 * current fragment's content when the fragment wants a breadcrumb, and hides the button otherwise.
 * Any index other than 0 or 1 forwards to the presenter's back handling.
 */
package app.onboarding

import android.view.View
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity

// Click callbacks of the onboarding screen; caseIndex selects the action.
class OnboardingClickHandler(private val activity: OnboardingActivity, private val caseIndex: Int) :
  Function1<View, Unit> {
  override fun invoke(view: View) {
    when (caseIndex) {
      0 -> {
        run {
          val presenter = activity.presenter
          // The !! throws if no current fragment exists.
          val fragment = presenter.view.getCurrentFragment()!!
          if (fragment.shouldShowBreadCrumb()) {
            presenter.view.showPrimaryButton()
            fragment.initContent()
          } else {
            presenter.view.hidePrimaryButton()
          }
        }
      }

      1 -> {
        run {
          activity.presenter.view.getCurrentFragment()
        }
      }

      else -> {
        run {
          activity.presenter.onBackPressed()
        }
      }
    }
  }
}
