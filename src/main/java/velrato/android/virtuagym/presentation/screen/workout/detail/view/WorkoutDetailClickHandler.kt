/*
 * Handles three actions on the workout detail screen, chosen by the type given at construction.
 * Type 0 builds the button layout binding from the view it receives and stores that binding on the
 * activity. Type 1 goes through coach-client selection when an upsell is required, and otherwise
 * opens scheduling directly. Any other type hands off to the presenter's schedule button handler.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.view.View
import androidx.viewbinding.ViewBindings
import velrato.android.virtuagym.pro.huxsport.R

class WorkoutDetailClickHandler(private val activity: WorkoutDetailActivity, private val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                // Binds the button layout from the given view, failing on the first missing child view
                var binding_actionButton = R.id.action_button
                val binding_actionButton_view: velrato.android.common.presentation.widget.button.BrandAwareRaisedButton? = ViewBindings.findChildViewById(it, binding_actionButton)
                if (binding_actionButton_view != null) {
                    val binding_rootView = it as androidx.constraintlayout.widget.ConstraintLayout
                    var binding_fabButton = R.id.fab_button
                    val binding_fabButton_view: velrato.android.common.presentation.widget.fab.BrandAwareFab? = ViewBindings.findChildViewById(it, binding_fabButton)
                    if (binding_fabButton_view != null) {
                        this.activity.buttonBinding = velrato.virtuagym.client.android.databinding.WorkoutDetailButtonLayoutBinding(binding_rootView, binding_actionButton_view, binding_rootView, binding_fabButton_view)
                        return
                    }
                    // Points the id variable at the fab button, so the exception below names the
                    // fab when only that child is missing.
                    binding_actionButton = binding_fabButton
                }
                // Reached when either child is missing. The message names the action button, or
                // the fab when the action button was found.
                throw NullPointerException("Missing required view with ID: ".plus(it.getResources().getResourceName(binding_actionButton)))
            }
            1 -> {
                val presenter = this.activity.presenter
                if (presenter.isUpsellRequired()) {
                    // Sets the presenter's plan-scheduled callback before navigating to
                    // coach-client selection.
                    presenter.onPlanScheduledCallback = velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenterCallback(presenter, 3)
                    presenter.navigator.openSelectCoachClient()
                    return
                }
                // Without an upsell, scheduling opens at once with a one-element list holding the
                // user's effective weight.
                presenter.openScheduleScreen(listOf(presenter.userDetails.effectiveWeight))
            }
            else -> {
                this.activity.presenter.onScheduleButtonClicked()
            }
        }
    }

}
