/*
 * Click handler where type 0 navigates the activity away, and any other type calls the presenter's
 * action-button handler.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.view.View

class TalraVexClickListener(
    private val activity: TalraVexActivity,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> activity.navigateAway()
            else -> activity.presenter.onActionButtonClicked()
        }
    }
}
